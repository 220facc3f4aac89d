/*
 * Updates the login trouble feedback form as the user types, asking LoginTroubleFeedbackActivity
 * to recompute its submit state after every edit. Each watcher holds the activity and an int type.
 * Type 0 also rewrites the description counter as the trimmed length over 200; type 1 and any
 * other value only refresh the submit state. The two empty callbacks are there only to satisfy
 * TextWatcher.
 */
package com.elronor.wego_login.activity.feedback;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.LoginTroubleFeedbackBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class FeedbackTextWatcher implements TextWatcher {
    // 0: description field, which also updates the character counter
    public final int type;
    public final LoginTroubleFeedbackActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
        LoginTroubleFeedbackActivity activity = this.activity;
        switch (type) {
            case 0:
                LoginTroubleFeedbackActivity.updateSubmitState(activity);
                LoginTroubleFeedbackBinding loginTroubleFeedbackBinding = activity._binding;
                // The binding is read after updateSubmitState has already run. If it is still
                // null, the Kotlin helper throws UninitializedPropertyAccessException, so the
                // throw null below is never reached.
                if (loginTroubleFeedbackBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // The count uses trimmed text, so "  abc " gives 3 and the counter shows 3/200. A
                // null Editable becomes the string "null" through String.valueOf and gives 4/200.
                int length = String.valueOf(editable == null ? null : StringsKt.trim(editable)).length();
                loginTroubleFeedbackBinding.loginTroubleDescribeNumTextView.setText(length + "/200");
                return;
            // Type 1 and the default branch do the same thing; they differ only in the number
            // passed at construction.
            case 1:
                LoginTroubleFeedbackActivity.updateSubmitState(activity);
                return;
            default:
                LoginTroubleFeedbackActivity.updateSubmitState(activity);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public FeedbackTextWatcher(LoginTroubleFeedbackActivity loginTroubleFeedbackActivity, int i) {
        this.type = i;
        this.activity = loginTroubleFeedbackActivity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
