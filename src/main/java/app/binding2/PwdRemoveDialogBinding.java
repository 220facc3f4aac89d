/*
 * Binds the password removal dialog layout, whose ConstraintLayout root holds cancel and confirm
 * DrawableTextViews and several text views, including the password text. inflate builds the layout
 * detached from any parent and hands it to bind, which checks five ids in turn and throws a
 * NullPointerException naming the first absent one. Only after all checks pass does bind cast the
 * root to ConstraintLayout and store it with the three exposed views.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

public final class PwdRemoveDialogBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout, so bind requires the layout root to be one; getRoot still returns
     * it as a plain View.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final DrawableTextView cancelText;

    @NonNull
    public final DrawableTextView confirmText;

    @NonNull
    public final AppCompatTextView passwordText;

    public PwdRemoveDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull DrawableTextView cancelText, @NonNull DrawableTextView confirmText,
            @NonNull AppCompatTextView passwordText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.passwordText = passwordText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PwdRemoveDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent and false attachToRoot leave adding the dialog content to a window or
        // container to the caller.
        return bind(inflater.inflate(R.layout.dialog_layout_pwd_remove, null, false));
    }

    @NonNull
    public static PwdRemoveDialogBinding bind(@NonNull View rootView) {
        int id;
        // Any break lands on the error code after the block; the id set just before the failed
        // lookup is what gets reported.
        missingId: {
            id = R.id.cancel_text_view;
            DrawableTextView cancelText = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.cancel_text_view);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.confirm_text_view;
            DrawableTextView confirmText = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.confirm_text_view);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.lock_tips_text_view;
            AppCompatTextView lockTipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lock_tips_text_view);
            if (lockTipsTextView == null) {
                break missingId;
            }

            id = R.id.password_text_view;
            AppCompatTextView passwordText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.password_text_view);
            if (passwordText == null) {
                break missingId;
            }

            id = R.id.unlock_title_text_view;
            AppCompatTextView unlockTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.unlock_title_text_view);
            if (unlockTitleTextView == null) {
                break missingId;
            }

            // The root cast runs only after every child is found, so a wrong root type shows up as
            // ClassCastException even when all ids exist.
            return new PwdRemoveDialogBinding((ConstraintLayout) rootView, cancelText, confirmText,
                    passwordText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
