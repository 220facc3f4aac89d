/*
 * Handles the two buttons of an OK/cancel dialog shown from the create-room fragment, branching on
 * whether the player was matching. Cancel tells the fragment's presenter to leave either the match
 * or the created room. Confirm resets the shared game data from playInfo, opens the next screen
 * and finishes the fragment.
 */
package com.caltevex.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate;
import com.elronor.wego_component.lorrador.LorraDorGamePresenter;
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager;
import com.elronor.wego_core.lorrador.bean.SUDGameData;
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo;

import app.clicklisteners.ArouterNavigator;

public final class CreateRoomExitDelegate implements OkCancelDialogFragmentDelegate {
    public final SUDGamePlayInfo playInfo;
    public final boolean isMatching;
    public final LorradorGameCreateRoomFragment fragment;

    public CreateRoomExitDelegate(SUDGamePlayInfo playInfo, boolean isMatching, LorradorGameCreateRoomFragment fragment) {
        this.playInfo = playInfo;
        this.isMatching = isMatching;
        this.fragment = fragment;
    }

    @Override
    public void okCancelDialogFragmentOnCancel() {
        if (this.isMatching) {
            this.fragment.getMvpPresenter().lorradorGameMatchEscape(this.playInfo);
            return;
        }
        LorraDorGamePresenter mvpPresenter = this.fragment.getMvpPresenter();
        String lookRoomId = this.playInfo.getLookRoomId();
        // A missing look room id is sent to the presenter as an empty string rather than null.
        if (lookRoomId == null) {
            lookRoomId = "";
        }
        mvpPresenter.lorradorGameCreateExit(lookRoomId);
    }

    @Override
    public void okCancelDialogFragmentOnConfirm() {
        // The shared SUDGameDataManager state is rebuilt from playInfo before either route opens.
        SUDGameDataManager.INSTANCE.resetSUDGameData(SUDGameData.Companion.init(this.playInfo));
        if (this.isMatching) {
            // While matching, the mini details screen opens with playInfo attached as a
            // Parcelable. Otherwise the prepare screen opens with no extras.
            ARouter.getInstance().build("/lorrador/game/activity/details/mini").withParcelable("SUDStartInfo", this.playInfo).navigation();
        } else {
            ArouterNavigator.navigate("/lorrador/game/activity/prepare");
        }
        // Runs after navigation is requested, on both branches.
        this.fragment.finish();
    }
}
