/*
 * Answers the two buttons of the SSL error dialog by settling the pending SslErrorHandler: the
 * button type fixed at construction picks proceed or cancel when the user taps.
 */
package com.elronor.wego_web.dialog;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.webkit.SslErrorHandler;

import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

public final class SslErrorDialogClickListener implements OnDialogButtonClickListener {
    /**
     * 0 for the continue button and 1 for cancel, as set by GamesWebViewClient.
     */
    public final int buttonType;
    public final SslErrorHandler handler;

    public SslErrorDialogClickListener(SslErrorHandler sslErrorHandler, int i) {
        this.buttonType = i;
        this.handler = sslErrorHandler;
    }

    // Button type 0 continues loading despite the SSL error, any other type cancels it
    @Override
    public final boolean onClick(BaseDialog baseDialog, View v) {
        SslErrorHandler handler = this.handler;
        // The WebView's load waits on this handler until proceed or cancel is called; both
        // branches return false after settling it.
        switch (this.buttonType) {
            case 0: {
                MessageDialog dialog = (MessageDialog) baseDialog;
                int i = GamesBottomSheetDialogFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(handler, "$handler");
                handler.proceed();
                return false;
            }
            default: {
                MessageDialog dialog = (MessageDialog) baseDialog;
                int i = GamesBottomSheetDialogFragment.defaultPosition;
                Intrinsics.checkNotNullParameter(handler, "$handler");
                handler.cancel();
                return false;
            }
        }
    }
}
