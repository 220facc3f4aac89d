/*
 * Keeps the report screen's description counter and submit button in step with what the user
 * types. After each edit, afterTextChanged counts the characters and writes them as a count out of
 * 200 into the activity's current binding. It then enables submit on the reportBinding given to
 * the constructor, but only if the trimmed text is non-empty.
 */
package com.elronor.wego_frame.activity;

import kotlin.jvm.internal.Intrinsics;
import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.ReportFrameBinding;

public final class DescriptionLengthWatcher implements TextWatcher {
    public final RoomFrameReportActivity activity;
    public final ReportFrameBinding reportBinding;

    public DescriptionLengthWatcher(RoomFrameReportActivity roomFrameReportActivity, ReportFrameBinding reportFrameBinding) {
        this.activity = roomFrameReportActivity;
        this.reportBinding = reportFrameBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int length;
        // Null and empty text both give length 0. Otherwise the count is the raw character count,
        // so "ab " shows 3/200.
        if (editable != null) {
            Editable nonEmptyEditable = editable;
            if (!(editable.toString().length() > 0)) {
                nonEmptyEditable = null;
            }
            String obj = nonEmptyEditable != null ? nonEmptyEditable.toString() : null;
            length = obj != null ? obj.length() : 0;
        } else {
            length = 0;
        }
        RoomFrameReportActivity roomFrameReportActivity = this.activity;
        // The activity's _binding is read on every call instead of the constructor's binding, so
        // the watcher must not fire before the activity has set it.
        ReportFrameBinding reportFrameBinding = roomFrameReportActivity._binding;
        if (reportFrameBinding != null) {
            reportFrameBinding.descriptionLimitTextView.setText(length + "/200");
            // Submit is enabled only when the trimmed text is non-empty; the counter above does not
            // trim.
            this.reportBinding.submitTextView.setEnabled(kotlin.text.StringsKt.trim(String.valueOf(editable)).toString().length() > 0);
            return;
        }
        // If throwUninitializedPropertyAccessException returns, throw null raises a NullPointerException, so a null binding never ends
        // normally.
        Intrinsics.throwUninitializedPropertyAccessException("_binding");
        throw null;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
