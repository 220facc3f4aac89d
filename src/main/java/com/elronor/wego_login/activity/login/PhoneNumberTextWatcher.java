/*
 * Re-evaluates the phone login button after every edit of a watched field by calling
 * PhoneNumberLoginActivity.updateLoginButtonState. The kind given at construction does not change
 * the result, because both branches make the same call, and the before-change and on-change
 * callbacks do nothing.
 */
package com.elronor.wego_login.activity.login;

import android.text.Editable;
import android.text.TextWatcher;

public final class PhoneNumberTextWatcher implements TextWatcher {
  public final PhoneNumberLoginActivity activity;

  public final int kind;
  public PhoneNumberTextWatcher(PhoneNumberLoginActivity phoneNumberLoginActivity, int kind) {
    this.kind = kind;
    this.activity = phoneNumberLoginActivity;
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
    PhoneNumberLoginActivity phoneNumberLoginActivity = this.activity;
    switch (kind) {
      case 0:
        PhoneNumberLoginActivity.updateLoginButtonState(phoneNumberLoginActivity);
        return;
      default:
        PhoneNumberLoginActivity.updateLoginButtonState(phoneNumberLoginActivity);
        return;
    }
  }
}
