/*
 * Enables the verify button on the forgot password screen only while both the phone number field
 * and the verification code field hold at least 5 characters. Each field has its own watcher. The
 * edited field's length comes from the Editable, and the other field is read from
 * ForgetPwdActivity.binding. The check runs again on every change, so deleting below 5 characters
 * disables the button again.
 */
package com.elronor.wego_login.activity.forget;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.ForgetPwdBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ForgetInputWatcher implements TextWatcher {
    public final ForgetPwdActivity activity;
    // Selects which of the two inputs the other field is checked against
    public final int type;

    @Override
    public final void afterTextChanged(Editable s) {
        int type = this.type;
        ForgetPwdActivity activity = this.activity;
        switch (type) {
            case 0: {
                ForgetPwdBinding forgetPwdBinding = activity.binding;
                boolean enabled = false;
                // A null binding makes the Kotlin helper throw
                // UninitializedPropertyAccessException before the button is touched.
                if (forgetPwdBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // Example: if the edited field has 5 characters and the other has 4, enabled stays
                // false; 5 and 5 sets it true. A null Editable counts as length 0, so the button
                // is disabled.
                if ((s == null ? 0 : s.length()) >= 5) {
                    ForgetPwdBinding currentBinding = activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    // Type 0 measures the edited text against verifyNumberEditText.
                    if (currentBinding.verifyNumberEditText.length() >= 5) {
                        enabled = true;
                    }
                }
                // The button is set on every call, to true or false, so it always reflects the
                // latest pair of lengths.
                forgetPwdBinding.forgetPwdVerifyTextView.setEnabled(enabled);
                return;
            }
            default: {
                ForgetPwdBinding forgetPwdBinding = activity.binding;
                boolean enabled = false;
                if (forgetPwdBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // This mirrors type 0 with the fields swapped: here the other field checked is
                // phoneNumberEditText.
                if ((s == null ? 0 : s.length()) >= 5) {
                    ForgetPwdBinding currentBinding = activity.binding;
                    if (currentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    if (currentBinding.phoneNumberEditText.length() >= 5) {
                        enabled = true;
                    }
                }
                forgetPwdBinding.forgetPwdVerifyTextView.setEnabled(enabled);
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public ForgetInputWatcher(ForgetPwdActivity forgetPwdActivity, int i) {
        this.type = i;
        this.activity = forgetPwdActivity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
