/*
 * Handles the two buttons of the SSL error dialog that ActivityWebViewClient shows. Each instance
 * holds the paused SslErrorHandler, the activity whose loadFlag it updates, and an action code
 * selecting which button it serves.
 */
package com.elronor.wego_web.activity;

import android.view.View;
import android.webkit.SslErrorHandler;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import java.util.List;

public final class SslDialogClickListener implements OnDialogButtonClickListener {

    public final int action;

    public final BaseWebViewActivity activity;

    public final SslErrorHandler handler;


    public SslDialogClickListener(BaseWebViewActivity activity2, SslErrorHandler handler2, int action2) {

        this.action = action2;

        this.activity = activity2;

        this.handler = handler2;

    }


    // Action 0 proceeds past the SSL error and remembers the choice; any other action cancels the load.
    @Override

    public final boolean onClick(BaseDialog dialog, View v) {

        int action = this.action;

        SslErrorHandler handler = this.handler;

        BaseWebViewActivity activity = this.activity;

        switch (action) {

            case 0: {

                List<String> list = BaseWebViewActivity.schemes;

                // Setting loadFlag makes ActivityWebViewClient proceed past later SSL errors in
                // this activity without showing the dialog again.
                activity.loadFlag = true;

                handler.proceed();

                return false;

            }

            default: {

                List<String> list = BaseWebViewActivity.schemes;

                // Resetting loadFlag means the next SSL error in this activity shows the dialog
                // again.
                activity.loadFlag = false;

                handler.cancel();

                return false;

            }

        }

    }

}
