/*
 * Binds the password prompt's layout to typed fields. inflate builds the view tree with no parent,
 * and bind looks up both required children by id, returning a holder whose getRoot is the layout's
 * ConstraintLayout. If either child is absent, binding stops with a NullPointerException that
 * names the missing id.
 */
package com.calvenor.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvenor.android.R;
import com.elronor.wego_frame.activity.PasswordInputView;

/**
 * View binding of dialog_layout_input_pwd for the locked-room password prompt: the box row and
 * the edit text that takes the typed digits.
 */
public final class DialogLayoutInputPwdBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PasswordInputView passwordView;

    @NonNull
    public final EditText etPwd;

    private DialogLayoutInputPwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull PasswordInputView passwordView, @NonNull EditText etPwd) {
        this.rootView = rootView;
        this.passwordView = passwordView;
        this.etPwd = etPwd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLayoutInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the caller attaches the root itself, and the
        // root's own layout attributes are not resolved against any parent.
        return bind(inflater.inflate(R.layout.dialog_layout_input_pwd, null, false));
    }

    @NonNull
    public static DialogLayoutInputPwdBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block runs the lookups in order. A failed lookup breaks out with id still
        // holding the id it was looking for, which the message below reports.
        missingId: {
            id = R.id.password_view;
            PasswordInputView passwordView = ViewBindings.findChildViewById(rootView, id);
            if (passwordView == null) {
                break missingId;
            }

            id = R.id.et_pwd;
            EditText etPwd = ViewBindings.findChildViewById(rootView, id);
            if (etPwd == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException.
            return new DialogLayoutInputPwdBinding((ConstraintLayout) rootView, passwordView, etPwd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
