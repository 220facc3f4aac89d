package app.password;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.elronor.wego_login.activity.reset.InputResetPwdActivity;

/**
 * The eye button beside a password field of the reset screen (index 0 the new password, 1 the
 * confirmation): each tap shows or hides that field's text and marks the eye selected while shown.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final View eye;
    public final InputResetPwdActivity activity;
    public final int index;

    public ButtonClickListener(View eye, InputResetPwdActivity activity, int index) {
        this.eye = eye;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        EditText editText = this.index == 0 ? this.activity._binding.newPasswordEditText : this.activity._binding.confirmPasswordEditText;
        boolean shown = !this.eye.isSelected();
        this.eye.setSelected(shown);
        editText.setTransformationMethod(shown ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        editText.setSelection(editText.getText().length());
    }
}
