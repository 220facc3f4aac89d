/*
 * Answers an OK/cancel dialog in a game create flow for the race activity. Confirm stores fresh
 * game data built from the play info and leaves for the next game screen. Cancel asks the
 * presenter to leave either the match or the created game.
 */
package com.caltevex.activity.create;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate;
import com.elronor.wego_component.lorrador.LorraDorGamePresenter;
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager;
import com.elronor.wego_core.lorrador.bean.SUDGameData;
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo;

import app.clicklisteners.ArouterNavigator;

public final class LorradorRaceCreateDelegate implements OkCancelDialogFragmentDelegate {
    public final SUDGamePlayInfo playInfo;
    /**
     * Selects the match branch in both callbacks instead of the created-room branch.
     */
    public final boolean matchMode;
    public final BaseLorradorGameCreateRaceActivity activity;

    public LorradorRaceCreateDelegate(SUDGamePlayInfo playInfo, boolean matchMode, BaseLorradorGameCreateRaceActivity activity) {
        this.playInfo = playInfo;
        this.matchMode = matchMode;
        this.activity = activity;
    }

    @Override // com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate
    public final void okCancelDialogFragmentOnConfirm() {
        // Game data is reset before navigating, so the shared manager already holds it when the
        // next screen opens.
        SUDGameDataManager.INSTANCE.resetSUDGameData(SUDGameData.Companion.init(this.playInfo));
        // Match mode opens the mini details route with the play info under the SUDStartInfo key;
        // otherwise the prepare route opens with no extras, and either way the activity finishes.
        if (this.matchMode) {
            ARouter.getInstance().build("/lorrador/game/activity/details/mini").withParcelable("SUDStartInfo", this.playInfo).navigation();
            this.activity.finish();
            return;
        }
        ArouterNavigator.navigate("/lorrador/game/activity/prepare");
        this.activity.finish();
    }

    @Override // com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate
    public final void okCancelDialogFragmentOnCancel() {
        String roomId;
        if (this.matchMode) {
            ((LorraDorGamePresenter) this.activity.getMvpPresenter()).lorradorGameMatchEscape(this.playInfo);
            return;
        }
        LorraDorGamePresenter lorraDorGamePresenter = (LorraDorGamePresenter) this.activity.getMvpPresenter();
        String lookRoomId = this.playInfo.getLookRoomId();
        // A null look room id is sent as an empty string, so lorradorGameCreateExit never receives
        // null.
        if (lookRoomId == null) {
            roomId = "";
        } else {
            roomId = lookRoomId;
        }
        lorraDorGamePresenter.lorradorGameCreateExit(roomId);
    }
}
