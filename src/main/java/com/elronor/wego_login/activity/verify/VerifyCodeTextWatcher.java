/*
 * Enables the SMS login button only when two fields both hold at least five characters. Each edit
 * re-checks the text that just changed plus one other field named by the kind: the phone number
 * field for kind 0, and the verify number field otherwise.
 */
package com.elronor.wego_login.activity.verify;

import android.text.Editable;
import android.text.TextWatcher;

import app.databinding.VerifyCodeLoginBinding;

public final class VerifyCodeTextWatcher implements TextWatcher {
  public final VerifyCodeLoginActivity activity;

  public final int kind;
  public VerifyCodeTextWatcher(VerifyCodeLoginActivity verifyCodeLoginActivity, int kind) {
    this.kind = kind;
    this.activity = verifyCodeLoginActivity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable editable) {
    int kind = this.kind;
    VerifyCodeLoginActivity verifyCodeLoginActivity = this.activity;
    // Starts true and is cleared by either length check, so the button state follows the most
    // recent edit.
    boolean enabled = true;
    switch (kind) {
      case 0:
        {
          VerifyCodeLoginBinding binding = verifyCodeLoginActivity._binding;
          // A missing binding raises NullPointerException before any length is read.
          if (binding == null) {
            throw null;
          }
          // A null editable counts as length 0, which disables the button; for example, four typed
          // characters give 4 < 5 and disable it even if the other field is full.
          int length = editable != null ? editable.length() : 0;
          if (length < 5) {
            enabled = false;
          } else {
            VerifyCodeLoginBinding currentBinding = verifyCodeLoginActivity._binding;
            if (currentBinding == null) {
              throw null;
            } else if (currentBinding.phoneNumberEditText.length() < 5) {
              enabled = false;
            }
          }
          binding.smsLoginTextView.setEnabled(enabled);
          return;
        }
      default:
        {
          VerifyCodeLoginBinding binding = verifyCodeLoginActivity._binding;
          if (binding == null) {
            throw null;
          }
          int length = editable != null ? editable.length() : 0;
          if (length < 5) {
            enabled = false;
          } else {
            VerifyCodeLoginBinding currentBinding = verifyCodeLoginActivity._binding;
            if (currentBinding == null) {
              throw null;
            } else if (currentBinding.verifyNumberEditText.length() < 5) {
              enabled = false;
            }
          }
          binding.smsLoginTextView.setEnabled(enabled);
          return;
        }
    }
  }
}
