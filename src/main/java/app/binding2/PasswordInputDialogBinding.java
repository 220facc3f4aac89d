/*
 * Wraps the password input dialog: inflate builds dialog_layout_input_pwd with no parent, and bind
 * verifies five children before returning a holder of just the OtpView and the save text view. The
 * three lock text views are required for bind to succeed but are not kept, so a caller that needs
 * them must look them up on the root. The root is cast to ConstraintLayout only after every lookup
 * passes.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mukeshsolanki.OtpView;
import com.calvenor.android.R;

public final class PasswordInputDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OtpView otpView;

    @NonNull
    public final AppCompatTextView saveInputPwdTextView;

    public PasswordInputDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull OtpView otpView, @NonNull AppCompatTextView saveInputPwdTextView) {
        this.rootView = rootView;
        this.otpView = otpView;
        this.saveInputPwdTextView = saveInputPwdTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_layout_input_pwd, null, false));
    }

    @NonNull
    public static PasswordInputDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lock_error_pwd_tips_text_view;
            AppCompatTextView lockErrorPwdTipsTextView = ViewBindings.findChildViewById(rootView, id);
            if (lockErrorPwdTipsTextView == null) {
                break missingId;
            }

            // The id lock_input_pwd_edit_text resolves to an OtpView, and a view of any other
            // class at this id fails with ClassCastException on assignment.
            id = R.id.lock_input_pwd_edit_text;
            OtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.lock_tips_text_view;
            AppCompatTextView lockTipsTextView = ViewBindings.findChildViewById(rootView, id);
            if (lockTipsTextView == null) {
                break missingId;
            }

            id = R.id.lock_title_text_view;
            AppCompatTextView lockTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (lockTitleTextView == null) {
                break missingId;
            }

            id = R.id.save_input_pwd_text_view;
            AppCompatTextView saveInputPwdTextView = ViewBindings.findChildViewById(rootView, id);
            if (saveInputPwdTextView == null) {
                break missingId;
            }

            // Because the cast comes last, a root that is not a ConstraintLayout passes all five
            // lookups and then fails with ClassCastException rather than with the missing-view
            // message.
            return new PasswordInputDialogBinding((ConstraintLayout) rootView, otpView,
                    saveInputPwdTextView);
        }
        // id holds the first id whose lookup returned null. For example, if lock_tips_text_view is
        // absent, the message names it even when later views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
