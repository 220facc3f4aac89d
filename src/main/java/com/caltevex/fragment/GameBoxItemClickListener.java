/*
 * Opens the game a player picks from the more-games dialog, then closes that dialog.
 */
package com.caltevex.fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_core.lorrador.bean.SUDGameInfo;
import com.caltevex.adapter.OnItemClickListener2;

import java.util.List;

public final class GameBoxItemClickListener implements OnItemClickListener2 {
    public final List<SUDGameInfo> games;
    public final CustomDialog dialog;
    public final LorradorGameBoxFragment fragment;

    public GameBoxItemClickListener(List<SUDGameInfo> list, CustomDialog customDialog, LorradorGameBoxFragment lorradorGameBoxFragment) {
        this.games = list;
        this.dialog = customDialog;
        this.fragment = lorradorGameBoxFragment;
    }

    @Override
    public final void onItemClick(int i) {
        // i must be a valid index into games, the same list the dialog's adapter is built from.
        SUDGameInfo gameInfo = this.games.get(i);
        boolean hasRoute = false;
        // An empty route means there is no screen to open and only the dismiss below runs; a route
        // of "" has length 0, so hasRoute stays false.
        if (gameInfo.getRoute().length() > 0) {
            hasRoute = true;
        }
        if (hasRoute) {
            // The postcard is built here with the game attached, but it goes to the fragment's
            // checkRoomAndNavigate rather than being navigated directly.
            Postcard withParcelable = ARouter.getInstance().build(gameInfo.getRoute()).withParcelable("SUDGameInfo", gameInfo);
            this.fragment.checkRoomAndNavigate(withParcelable);
        }
        // The dialog is dismissed whether or not a route existed.
        this.dialog.dismiss();
    }
}
