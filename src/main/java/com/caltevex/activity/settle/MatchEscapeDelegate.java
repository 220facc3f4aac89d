/*
 * Answers the two buttons of an OK/cancel dialog on the settle screen, with behaviour split by
 * whether the game came from matching. Cancel tells the presenter to escape the match or to exit
 * the created room. Confirm resets shared game data from playInfo, opens the next game screen and
 * finishes the activity.
 */
package com.caltevex.activity.settle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate;
import com.elronor.wego_component.lorrador.LorraDorGamePresenter;
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager;
import com.elronor.wego_core.lorrador.bean.SUDGameData;
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo;

import app.clicklisteners.ArouterNavigator;

public final class MatchEscapeDelegate implements OkCancelDialogFragmentDelegate {
    public final SUDGamePlayInfo playInfo;
    public final boolean matchMode;
    public final LorradorGameSettleResultActivity activity;

    public MatchEscapeDelegate(SUDGamePlayInfo playInfo, boolean matchMode, LorradorGameSettleResultActivity activity) {
        this.playInfo = playInfo;
        this.matchMode = matchMode;
        this.activity = activity;
    }

    @Override
    public final void okCancelDialogFragmentOnCancel() {
        // The activity's presenter must be a LorraDorGamePresenter, or both casts in this method
        // fail.
        if (matchMode) {
            ((LorraDorGamePresenter) activity.getMvpPresenter()).lorradorGameMatchEscape(playInfo);
            return;
        }

        LorraDorGamePresenter mvpPresenter = (LorraDorGamePresenter) activity.getMvpPresenter();

        String lookRoomId = playInfo.getLookRoomId();
        // A null look room id is sent as an empty string rather than null.
        if (lookRoomId == null) {
            lookRoomId = "";
        }

        mvpPresenter.lorradorGameCreateExit(lookRoomId);
    }

    @Override
    public final void okCancelDialogFragmentOnConfirm() {
        // The reset runs before either route opens, and the activity finishes only after
        // navigation is requested.
        SUDGameDataManager.INSTANCE.resetSUDGameData(SUDGameData.Companion.init(playInfo));

        if (matchMode) {
            ARouter.getInstance().build("/lorrador/game/activity/details/mini").withParcelable("SUDStartInfo", playInfo).navigation();
        } else {
            ArouterNavigator.navigate("/lorrador/game/activity/prepare");
        }

        activity.finish();
    }
}
