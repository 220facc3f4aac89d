/*
 * Binds the reset-password screen: a toolbar, two password fields each with an eye icon, and a
 * submit button. inflate creates the root and calls bind. bind looks up the six views in a fixed
 * order and throws, using the exception built by missing, at the first one that is absent. Only
 * bind calls the private constructor, so every instance has passed these checks. Nothing here is
 * annotated for nullability, but once bind returns no field holds null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.qualerix.androidx.widget.AppToolBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;

/**
 * View binding of layout activity_input_reset_pwd: the root and the views its screen looks up.
 */
public final class InputResetPwdBinding implements ViewBinding {
    /**
     * The root is the layout's top-level LinearLayout, and getRoot returns it.
     */
    public final LinearLayout root;
    public final AppToolBar toolbar;
    public final EditText newPasswordEditText;
    public final ImageView newPasswordEye;
    public final EditText confirmPasswordEditText;
    public final ImageView confirmPasswordEye;
    public final Button submitButton;

    /**
     * The constructor is private, so instances can only come from bind or inflate, never from
     * unchecked views.
     */
    private InputResetPwdBinding(LinearLayout rootView, AppToolBar toolbar, EditText newPasswordEditText, ImageView newPasswordEye, EditText confirmPasswordEditText, ImageView confirmPasswordEye, Button submitButton) {
        this.root = rootView;
        this.toolbar = toolbar;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordEye = newPasswordEye;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordEye = confirmPasswordEye;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static InputResetPwdBinding inflate(LayoutInflater inflater) {
        // Forwards with no parent and no attach, leaving the root's layout_* attributes
        // unresolved.
        return inflate(inflater, null, false);
    }

    public static InputResetPwdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params here. The attach happens below, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_input_reset_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static InputResetPwdBinding bind(View rootView) {
        // The explicit cast means a view of another class under this id throws ClassCastException.
        // A null result passes the cast and reaches the check below.
        AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
        if (toolbar == null) {
            // Checks run toolbar, new password, its eye, confirm password, its eye, then submit.
            // Only the first missing view in that order is named.
            throw missing(rootView, R.id.toolbar);
        }
        EditText newPasswordEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.new_password_edit_text);
        if (newPasswordEditText == null) {
            throw missing(rootView, R.id.new_password_edit_text);
        }
        ImageView newPasswordEye = (ImageView) ViewBindings.findChildViewById(rootView, R.id.new_password_eye);
        if (newPasswordEye == null) {
            throw missing(rootView, R.id.new_password_eye);
        }
        EditText confirmPasswordEditText = (EditText) ViewBindings.findChildViewById(rootView, R.id.confirm_password_edit_text);
        if (confirmPasswordEditText == null) {
            throw missing(rootView, R.id.confirm_password_edit_text);
        }
        ImageView confirmPasswordEye = (ImageView) ViewBindings.findChildViewById(rootView, R.id.confirm_password_eye);
        if (confirmPasswordEye == null) {
            throw missing(rootView, R.id.confirm_password_eye);
        }
        Button submitButton = (Button) ViewBindings.findChildViewById(rootView, R.id.submit_button);
        if (submitButton == null) {
            throw missing(rootView, R.id.submit_button);
        }
        // The root is cast to LinearLayout only after all six lookups have passed.
        return new InputResetPwdBinding((LinearLayout) rootView, toolbar, newPasswordEditText, newPasswordEye, confirmPasswordEditText, confirmPasswordEye, submitButton);
    }

    /**
     * The exception is returned rather than thrown, so each call site writes throw itself. The
     * compiler then sees that control does not continue past a failed check.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
