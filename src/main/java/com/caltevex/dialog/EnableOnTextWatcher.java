/*
 * Keeps the join dialog's joinText view enabled only while the watched text holds at least one
 * character; only afterTextChanged acts.
 */
package com.caltevex.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import lorrador.binding.JoinInputDialogBinding;

public final class EnableOnTextWatcher implements TextWatcher {

    public final JoinInputDialogBinding binding;

    public EnableOnTextWatcher(
            @NonNull JoinInputDialogBinding binding
    ) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(
            CharSequence s,
            int start,
            int count,
            int after
    ) {
        // NO-OP
    }

    @Override
    public void onTextChanged(
            CharSequence s,
            int start,
            int before,
            int count
    ) {
        // NO-OP
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only length is checked, so a single space counts as text and enables the view; a null
        // Editable counts as empty.
        boolean isEmpty = s == null || s.length() == 0;
        this.binding.joinText.setEnabled(!isEmpty);
    }
}
