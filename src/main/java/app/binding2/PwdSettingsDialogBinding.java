/*
 * Binds the password settings dialog layout: a ConstraintLayout root with an OtpView for entering
 * the password, tip and title texts and a save text view. inflate creates the layout with no
 * parent and passes it to bind, which checks four ids in order and throws a NullPointerException
 * with the first missing id's resource name. When all are found, the root is cast to
 * ConstraintLayout and stored with the input and save views.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mukeshsolanki.OtpView;
import com.calvenor.android.R;

public final class PwdSettingsDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final OtpView lockInputPwdEditText;

    @NonNull
    public final AppCompatTextView savePwdText;

    public PwdSettingsDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull OtpView lockInputPwdEditText, @NonNull AppCompatTextView savePwdText) {
        this.rootView = rootView;
        this.lockInputPwdEditText = lockInputPwdEditText;
        this.savePwdText = savePwdText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PwdSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_layout_pwd_settings, null, false));
    }

    @NonNull
    public static PwdSettingsDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lock_input_pwd_edit_text;
            // The lookup casts to the imported OtpView class, so the layout must declare that
            // class under this id.
            OtpView lockInputPwdEditText = (OtpView) ViewBindings.findChildViewById(rootView, R.id.lock_input_pwd_edit_text);
            if (lockInputPwdEditText == null) {
                break missingId;
            }

            id = R.id.lock_tips_text_view;
            AppCompatTextView lockTipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lock_tips_text_view);
            if (lockTipsTextView == null) {
                break missingId;
            }

            // Each failed check leaves id at the value set above it, so the error names exactly
            // the first view not found.
            id = R.id.lock_title_text_view;
            AppCompatTextView lockTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lock_title_text_view);
            if (lockTitleTextView == null) {
                break missingId;
            }

            id = R.id.save_input_pwd_text_view;
            AppCompatTextView savePwdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.save_input_pwd_text_view);
            if (savePwdText == null) {
                break missingId;
            }

            // The root is cast last; a root of another type fails with ClassCastException after
            // the children were found.
            return new PwdSettingsDialogBinding((ConstraintLayout) rootView, lockInputPwdEditText,
                    savePwdText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
