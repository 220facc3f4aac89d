/*
 * Handles dismissal of DialogX custom dialogs, with extra work chosen by the type given at
 * construction. The library calls the BaseDialog overload, which casts the dialog to CustomDialog
 * and forwards to the CustomDialog overload. Type 0 clears focus from the custom view first. Type
 * 1 requires a non-null dialog and opens the login route after the base dismiss. Any other type
 * only runs the base dismiss.
 */
package app.dialog;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback;
import kotlin.jvm.internal.Intrinsics;

import app.clicklisteners.ArouterNavigator;

public final class DialogDismissCallback extends DialogLifecycleCallback {

    public final int type;

    public DialogDismissCallback(int type) {
        this.type = type;
    }

    public final void onDismiss(CustomDialog customDialog) {
        int type = this.type;
        if (type == 0) {
            // The dialog and its custom view may both be null here, so each one is checked before
            // focus is cleared.
            if (customDialog != null) {
                View customView = customDialog.getCustomView();
                if (customView != null) {
                    customView.clearFocus();
                }
            }
            super.onDismiss(customDialog);
            return;
        }
        if (type != 1) {
            if (type == 2) {
                super.onDismiss(customDialog);
                return;
            } else {
                super.onDismiss(customDialog);
                return;
            }
        }
        // A null dialog throws here, so neither the dismissal nor the navigation runs.
        Intrinsics.checkNotNullParameter(customDialog, "dialog");
        super.onDismiss(customDialog);
        // Navigation starts only after the base dismiss handling has returned.
        ArouterNavigator.navigate("/login/activity/main");
    }

    @Override // com.kongzue.dialogx.interfaces.DialogLifecycleCallback
    public final void onDismiss(BaseDialog baseDialog) {
        int type = this.type;
        if (type == 0) {
            // Every branch does the same cast, which throws ClassCastException if the library
            // passes a dialog that is not a CustomDialog.
            onDismiss((CustomDialog) baseDialog);
            return;
        }
        if (type == 1) {
            onDismiss((CustomDialog) baseDialog);
            return;
        }
        if (type == 2) {
            onDismiss((CustomDialog) baseDialog);
        } else {
            onDismiss((CustomDialog) baseDialog);
        }
    }
}
