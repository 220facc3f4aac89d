/*
 * Adapts a Kotlin no-argument callback to a View click listener that runs it once per click,
 * keeping an integer action type beside it. The callback runs whatever the type, and the clicked
 * View is not passed to it.
 */
package com.caltevex.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LorradorActionClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor and never changed; any int is accepted.
     */
    public final int actionType;

    /**
     * Invoked on each click with its Unit result discarded.
     */
    public final Function0<Unit> action;

    public LorradorActionClickListener(
            @NonNull Function0<Unit> action,
            int actionType
    ) {
        this.actionType = actionType;
        this.action = action;
    }

    @Override
    public void onClick(View target) {
        // Fields are copied into locals before the switch; the target View is never read.
        int actionType = this.actionType;
        Function0<Unit> action = this.action;
        // noinspection EnhancedSwitchMigration
        switch (actionType) {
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
            // Type 4 and above, including unknown values, read LorradorPlayerViewHolder's static
            // field before running the action. Types 0 to 3 never touch that class.
            case 4: {
                // Forces initialization of LorradorPlayerViewHolder
                int defaultValue = LorradorPlayerViewHolder.STABILITY;
                action.invoke();
                return;
            }
            case 5: {
                int defaultValue = LorradorPlayerViewHolder.STABILITY;
                action.invoke();
                return;
            }
            case 6: {
                int defaultValue = LorradorPlayerViewHolder.STABILITY;
                action.invoke();
                return;
            }
            // Negative values also land here, so they take the same path as types 4 to 6.
            default: {
                int defaultValue = LorradorPlayerViewHolder.STABILITY;
                action.invoke();
                return;
            }
        }
    }
}
