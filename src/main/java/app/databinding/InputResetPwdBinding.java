package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

/**
 * View binding for activity_input_reset_pwd.xml. Every field is non-null after bind.
 */
public final class InputResetPwdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatEditText confirmPasswordEditText;

    @NonNull
    public final AppCompatImageView confirmPasswordEye;

    @NonNull
    public final AppCompatEditText newPasswordEditText;

    @NonNull
    public final AppCompatImageView newPasswordEye;

    @NonNull
    public final AppCompatTextView submitButton;

    @NonNull
    public final AppToolBar toolbar;

    public InputResetPwdBinding(@NonNull ConstraintLayout root, @NonNull AppCompatEditText confirmPasswordEditText, @NonNull AppCompatImageView confirmPasswordEye, @NonNull AppCompatEditText newPasswordEditText, @NonNull AppCompatImageView newPasswordEye, @NonNull AppCompatTextView submitButton, @NonNull AppToolBar toolbar) {
        this.root = root;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordEye = confirmPasswordEye;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordEye = newPasswordEye;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InputResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_input_reset_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputResetPwdBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.confirm_password_edit_text;
            AppCompatEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEditText == null) {
                break missingId;
            }
            id = R.id.confirm_password_eye;
            AppCompatImageView confirmPasswordEye = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEye == null) {
                break missingId;
            }
            id = R.id.new_password_edit_text;
            AppCompatEditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEditText == null) {
                break missingId;
            }
            id = R.id.new_password_eye;
            AppCompatImageView newPasswordEye = ViewBindings.findChildViewById(rootView, id);
            if (newPasswordEye == null) {
                break missingId;
            }
            id = R.id.submit_button;
            AppCompatTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }
            id = R.id.toolbar;
            AppToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new InputResetPwdBinding((ConstraintLayout) rootView, confirmPasswordEditText, confirmPasswordEye, newPasswordEditText, newPasswordEye, submitButton, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
