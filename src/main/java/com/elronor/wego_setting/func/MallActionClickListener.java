/*
 * Handles taps on buttons of a DressUpSendOrPurchaseDialog. Every branch disables the tapped view
 * first and posts a DelayedEnableRunnable on it 500 ms later. Types 0 and 1 only dismiss the
 * dialog. Any other type checks the selection first. With no adapter selection it shows a
 * please_choice toast and keeps the dialog open. With a null dressUpInfo or selectUserInfo it does
 * nothing. Otherwise it passes transaction, dressUpType, item and user to the stored callback, if
 * one exists, and then dismisses.
 */
package com.elronor.wego_setting.func;

import com.blankj.utilcode.util.ToastUtils;
import android.view.View;

import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_core.dressUp.DressUpInfo;
import com.elronor.wego_core.dressUp.SelectUserInfo;
import com.elronor.wego_main.adapter.DelayedEnableRunnable;

import kotlin.reflect.KProperty;

public final class MallActionClickListener implements View.OnClickListener {
    public final int type;
    public final View view;
    public final DressUpSendOrPurchaseDialog dialog;

    public MallActionClickListener(View view, DressUpSendOrPurchaseDialog dressUpSendOrPurchaseDialog, int i) {
        this.type = i;
        this.view = view;
        this.dialog = dressUpSendOrPurchaseDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        DressUpSendOrPurchaseDialog dialog;
        switch (this.type) {
            case 0:
                ViewsKt.disabled(this.view);
                dialog = this.dialog;
                dialog.dismiss();
                this.view.postDelayed(new DelayedEnableRunnable(this.view, 27), 500L);
                return;
            case 1:
                ViewsKt.disabled(this.view);
                dialog = this.dialog;
                dialog.dismiss();
                this.view.postDelayed(new DelayedEnableRunnable(this.view, 28), 500L);
                return;
            default:
                ViewsKt.disabled(this.view);
                DressUpSendOrPurchaseDialog dressUpSendOrPurchaseDialog = this.dialog;
                // -1 is the adapter's no-selection index.
                if (dressUpSendOrPurchaseDialog.adapter.getSelectIndex() == -1) {
                    ToastUtils.showShort(R.string.please_choice);
                } else {
                    DressUpInfo dressUpInfo = dressUpSendOrPurchaseDialog.dressUpInfo;
                    if (dressUpInfo != null) {
                        SelectUserInfo selectUserInfo = dressUpSendOrPurchaseDialog.selectUserInfo;
                        if (selectUserInfo != null) {
                            // The callback is read through the dialog's first delegated property.
                            // A null callback skips confirm, but the dialog is still dismissed.
                            KProperty<Object> kProperty = DressUpSendOrPurchaseDialog.delegates[0];
                            MallTransactionCallback mallTransactionCallback = (MallTransactionCallback) dressUpSendOrPurchaseDialog.delegate.getValue(dressUpSendOrPurchaseDialog, kProperty);
                            if (mallTransactionCallback != null) {
                                mallTransactionCallback.confirm(dressUpSendOrPurchaseDialog.transaction, dressUpSendOrPurchaseDialog.dressUpType, dressUpInfo, selectUserInfo);
                            }
                            dressUpSendOrPurchaseDialog.dismiss();
                        }
                    }
                }
                this.view.postDelayed(new DelayedEnableRunnable(this.view, 29), 500L);
                return;
        }
    }
}
