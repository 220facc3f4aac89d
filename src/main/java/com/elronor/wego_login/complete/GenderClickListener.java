/*
 * Click listener that reports a gender choice to its activity. A genderFlag of 0 calls
 * updateGenderSelection(false), and any other value calls updateGenderSelection(true).
 */
package com.elronor.wego_login.complete;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class GenderClickListener implements View.OnClickListener {
    public final int genderFlag;
    public final CompleteInfoStepGenderActivity activity;

    public GenderClickListener(CompleteInfoStepGenderActivity activity, int genderFlag) {
        this.genderFlag = genderFlag;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the false branch, so any other flag, including negatives, selects true.
        // Each branch throws NullPointerException first if the activity is null.
        switch (this.genderFlag) {
            case 0:
                int i2 = CompleteInfoStepGenderActivity.DEFAULT_FLAG3;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateGenderSelection(false);
                return;
            default:
                int i3 = CompleteInfoStepGenderActivity.DEFAULT_FLAG3;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.updateGenderSelection(true);
                return;
        }
    }
}
