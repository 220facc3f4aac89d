package com.caltevex.adapter;

import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;

/**
 * The host passed into the seat click callbacks: the lobby screen, which opens the dialogs that a
 * seat tap asks for.
 */
public interface GamePrepareHost {
    void showInviteDialog(LorradorUserInfo lorradorUserInfo);

    void showShareDialog();

    void showUserInfoDialog(LorradorUserInfo lorradorUserInfo);
}
