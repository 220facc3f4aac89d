/*
 * Enables the save control of a password settings dialog only while the watched text is exactly
 * four characters long; the type given at construction picks a branch in afterTextChanged, and
 * both branches apply the same rule.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding2.PwdSettingsDialogBinding;

public final class ButtonEnableWatcher implements TextWatcher {

    public final int type;

    public final PwdSettingsDialogBinding binding;

    public ButtonEnableWatcher(PwdSettingsDialogBinding pwdSettingsDialogBinding, int type) {
        this.type = type;
        this.binding = pwdSettingsDialogBinding;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        int type = this.type;
        PwdSettingsDialogBinding pwdSettingsDialogBinding = this.binding;
        switch (type) {
            case 0:
                // The length is counted on String.valueOf of the editable, untrimmed: "12" gives 2
                // and disables save, while "1234" gives 4 and enables it.
                pwdSettingsDialogBinding.savePwdText.setEnabled(String.valueOf(editable).length() == 4);
                return;
            default:
                pwdSettingsDialogBinding.savePwdText.setEnabled(String.valueOf(editable).length() == 4);
                return;
        }
    }

    /**
     * Only afterTextChanged reacts to edits, so this callback does nothing.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
