/*
 * Lifecycle observer that dismisses the given DialogX CustomDialog when its owner reaches ON_STOP
 * and ignores every other event.
 */
package com.caltevex.dialog;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.kongzue.dialogx.dialogs.CustomDialog;

public final class DialogDismissObserver implements LifecycleEventObserver {

    public final CustomDialog dialog;

    public DialogDismissObserver(
            @NonNull CustomDialog dialog
    ) {
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(
            @NonNull LifecycleOwner source,
            @NonNull Lifecycle.Event event
    ) {
        // The observer stays registered after dismissing, so every later ON_STOP calls dismiss on
        // the same dialog again.
        if (event != Lifecycle.Event.ON_STOP) return;
        this.dialog.dismiss();
    }
}
