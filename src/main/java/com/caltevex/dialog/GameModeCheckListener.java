/*
 * Switches the Jackaroo mode rules dialog between its classic and complex rule layouts as the
 * radio selection changes. Each change shows one layout and calls setGone on the other.
 */
package com.caltevex.dialog;

import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.elronor.wego_component.ext.ViewsKt;
import com.calvenor.android.R;

import lorrador.binding.JackarooModeRulesDialogBinding;

public final class GameModeCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final JackarooModeRulesDialogBinding binding;

    public GameModeCheckListener(
            @NonNull JackarooModeRulesDialogBinding binding
    ) {
        this.binding = binding;
    }

    @Override
    public void onCheckedChanged(
            RadioGroup group,
            int checkId
    ) {
        JackarooModeRulesDialogBinding binding = this.binding;
        // Any id other than the classic button, including -1 when the group's check is cleared,
        // shows the complex layout.
        if (checkId == R.id.radio_btn_mode_classic) {
            ViewsKt.setVisible(binding.classicRulesLayout);
            ViewsKt.setGone(binding.complexRulesLayout);
        } else {
            ViewsKt.setGone(binding.classicRulesLayout);
            ViewsKt.setVisible(binding.complexRulesLayout);
        }
    }
}
