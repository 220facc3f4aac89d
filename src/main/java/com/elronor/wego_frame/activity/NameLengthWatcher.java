/*
 * Tracks a name input. After each edit it enables confirm only when the trimmed text has at least
 * one character, and it shows the trimmed length out of 20.
 */
package com.elronor.wego_frame.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import app.binding2.CounterInputBinding;

public final class NameLengthWatcher implements TextWatcher {
    /**
     * Both branches of the switch behave the same, so this value does not change the outcome.
     */
    public final int mode;
    public final CounterInputBinding binding;

    public NameLengthWatcher(CounterInputBinding binding, int i) {
        this.mode = i;
        this.binding = binding;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String string;
        CharSequence trimmed;
        int i = this.mode;
        CounterInputBinding counterInputBinding = this.binding;
        switch (i) {
            case 0:
                // Null text becomes "", which disables confirm and shows 0/20. For "  ab " the
                // trimmed string is "ab", which gives 2/20 and enables the button.
                if (editable == null || (trimmed = kotlin.text.StringsKt.trim(editable)) == null || (string = trimmed.toString()) == null) {
                    string = "";
                }
                counterInputBinding.confirmTextView.setEnabled(string.length() >= 1);
                break;
            default:
                if (editable == null || (trimmed = kotlin.text.StringsKt.trim(editable)) == null || (string = trimmed.toString()) == null) {
                    string = "";
                }
                counterInputBinding.confirmTextView.setEnabled(string.length() >= 1);
                break;
        }
        // This runs after either branch and reuses the trimmed string that decided the button, so
        // the counter excludes leading and trailing spaces.
        TextView textView = counterInputBinding.lengthTextView;
        StringBuilder sb = new StringBuilder();
        sb.append(string.length());
        sb.append("/20");
        textView.setText(sb.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
