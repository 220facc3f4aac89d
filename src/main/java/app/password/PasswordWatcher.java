package app.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.elronor.wego_login.activity.reset.InputResetPwdActivity;

import app.databinding.InputResetPwdBinding;
import app.permissions.PermissionRegistry;

/**
 * Watches the new (index 0) and the confirmation (index 1) password field of the reset screen:
 * submit is enabled while the new password matches the password rule and both fields agree.
 */
public final class PasswordWatcher implements TextWatcher {
    public final InputResetPwdActivity activity;
    public final int index;

    public PasswordWatcher(InputResetPwdActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void afterTextChanged(Editable s) {
        InputResetPwdBinding binding = this.activity._binding;
        String password = binding.newPasswordEditText.getText().toString();
        String confirm = binding.confirmPasswordEditText.getText().toString();
        binding.submitButton.setEnabled(PermissionRegistry.passwordRegex.matches(password) && password.equals(confirm));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
