/*
 * Wraps a Kotlin no-argument callback as a View click listener that runs it once per click. The
 * stored action type picks a switch branch, but every branch makes the same call.
 */
package com.caltevex.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LorradorSimpleClickListener implements View.OnClickListener {

    /**
     * Any int is accepted; values outside 0 to 3 reach the default label, which shares case 0's
     * body.
     */
    public final int actionType;

    public final Function0<Unit> action;

    public LorradorSimpleClickListener(
            @NonNull Function0<Unit> action,
            int actionType
    ) {
        this.actionType = actionType;
        this.action = action;
    }

    @Override
    public void onClick(View target) {
        int actionType = this.actionType;
        Function0<Unit> action = this.action;
        // noinspection EnhancedSwitchMigration
        switch (actionType) {
            default:
            case 0:
                action.invoke();
                return;
            case 1:
                action.invoke();
                return;
            case 2:
                action.invoke();
                return;
            case 3:
                action.invoke();
                return;
        }
    }
}
