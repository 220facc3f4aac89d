package com.elronor.wego_login.complete;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * genderFlag picks the selection. 0 passes false to updateGenderSelection, and every other value,
 * negative ones included, passes true.
 */
public final class GenderClickListener implements View.OnClickListener {
    public final int genderFlag;
    public final CompleteInfoStepGenderActivity activity;

    public GenderClickListener(CompleteInfoStepGenderActivity completeinfostepgenderactivity, int genderFlag) {
        this.genderFlag = genderFlag;
        this.activity = completeinfostepgenderactivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.genderFlag;
        CompleteInfoStepGenderActivity completeinfostepgenderactivity = this.activity;
        // Each branch returns right after the update, so one click changes the selection once.
        switch (i) {
            case 0:
                int i2 = CompleteInfoStepGenderActivity.DEFAULT_FLAG3;
                Intrinsics.checkNotNullParameter(completeinfostepgenderactivity, "this$0");
                completeinfostepgenderactivity.updateGenderSelection(false);
                return;
            default:
                int i3 = CompleteInfoStepGenderActivity.DEFAULT_FLAG3;
                Intrinsics.checkNotNullParameter(completeinfostepgenderactivity, "this$0");
                completeinfostepgenderactivity.updateGenderSelection(true);
                return;
        }
    }
}
