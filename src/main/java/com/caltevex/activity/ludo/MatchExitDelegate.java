/*
 * Supplies the cancel and confirm actions of an OK/cancel dialog for the ludo race create
 * activity, using the play info and the openDetails flag given at construction. Cancel tells the
 * presenter to leave, by match escape when openDetails is true or by create exit otherwise.
 * Confirm resets the shared game data from the info, opens the next route and finishes the
 * activity.
 */
package com.caltevex.activity.ludo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvovo.core.mvp.base.AbstractMvpActivity;
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate;
import com.elronor.wego_component.lorrador.LorraDorGamePresenter;
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager;
import com.elronor.wego_core.lorrador.bean.SUDGameData;
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo;

import app.clicklisteners.ArouterNavigator;

public final class MatchExitDelegate implements OkCancelDialogFragmentDelegate {
    public final SUDGamePlayInfo info;
    public final boolean openDetails;
    public final GameLudoRaceCreateActivity activity;

    public MatchExitDelegate(SUDGamePlayInfo info, boolean openDetails, GameLudoRaceCreateActivity activity) {
        this.info = info;
        this.openDetails = openDetails;
        this.activity = activity;
    }

    @Override
    public final void okCancelDialogFragmentOnCancel() {
        boolean openDetails = this.openDetails;
        SUDGamePlayInfo info = this.info;
        AbstractMvpActivity activity = this.activity;
        // The presenter must be a LorraDorGamePresenter, or either cast in this method throws
        // ClassCastException.
        if (openDetails) {
            ((LorraDorGamePresenter) activity.getMvpPresenter()).lorradorGameMatchEscape(info);
        } else {
            LorraDorGamePresenter mvpPresenter = (LorraDorGamePresenter) activity.getMvpPresenter();
            String lookRoomId = info.getLookRoomId();
            // A null look room id becomes an empty string before it is passed to the presenter.
            if (lookRoomId == null) {
                lookRoomId = "";
            }
            mvpPresenter.lorradorGameCreateExit(lookRoomId);
        }
    }

    @Override
    public final void okCancelDialogFragmentOnConfirm() {
        SUDGameDataManager manager = SUDGameDataManager.INSTANCE;
        SUDGamePlayInfo info = this.info;
        // The reset runs before either navigation and before finish, so the shared data already
        // holds this info when the route is requested.
        manager.resetSUDGameData(SUDGameData.Companion.init(info));
        // True opens the mini details route with the info as the SUDStartInfo parcelable; false
        // opens the prepare route.
        if (openDetails) {
            ARouter.getInstance().build("/lorrador/game/activity/details/mini").withParcelable("SUDStartInfo", info).navigation();
        } else {
            ArouterNavigator.navigate("/lorrador/game/activity/prepare");
        }
        activity.finish();
    }
}
