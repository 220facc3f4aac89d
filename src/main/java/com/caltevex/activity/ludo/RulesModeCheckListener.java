/*
 * Updates the rules text of the mode rules dialog when the checked mode radio button changes. The
 * checked id picks the fast, classic or sports rules string, which is converted from HTML into the
 * tips text, and the text is then scrolled back to its top. RulesModeDialogBinder creates this
 * listener with the same action code it was given itself.
 */
package com.caltevex.activity.ludo;

import android.content.Context;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.elronor.wego_core.ext.StringKt;
import com.calvenor.android.R;

import lorrador.binding.LorradorGameModeRulesDialogBinding;

public final class RulesModeCheckListener
    implements
        RadioGroup.OnCheckedChangeListener {
  public final int action;
  public final FragmentActivity activity;
  public final LorradorGameModeRulesDialogBinding binding;

  public RulesModeCheckListener(FragmentActivity fragmentActivity, LorradorGameModeRulesDialogBinding lorradorGameModeRulesDialogBinding, int i) {
    this.action = i;
    this.activity = fragmentActivity;
    this.binding = lorradorGameModeRulesDialogBinding;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    int action = this.action;
    LorradorGameModeRulesDialogBinding lorradorGameModeRulesDialogBinding = this.binding;
    Context context = this.activity;
    // All three branches run identical steps, so the action code does not change the result.
    switch (action) {
      case 0:
        // Ids are tested in order: the fast button gives the fast rules and the classic button the
        // classic rules. Any other id gives the sports rules, including -1 when the group's check
        // is cleared.
        String string = i == R.id.radio_btn_mode_fast ? context.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_fast) : i == R.id.radio_btn_mode_classic ? context.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_classic) : context.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_sports);
        kotlin.jvm.internal.Intrinsics.checkNotNull(string);
        lorradorGameModeRulesDialogBinding.tipsText.setText(StringKt.fromHtml(string));
        // Scrolling to 0 shows the new text from its first line even if the old text was scrolled
        // down; the dialog binder makes this text view scrollable.
        lorradorGameModeRulesDialogBinding.tipsText.setScrollY(0);
        return;
      case 1:
        String string2 = i == R.id.radio_btn_mode_fast ? context.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_fast) : i == R.id.radio_btn_mode_classic ? context.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_classic) : context.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_sports);
        kotlin.jvm.internal.Intrinsics.checkNotNull(string2);
        lorradorGameModeRulesDialogBinding.tipsText.setText(StringKt.fromHtml(string2));
        lorradorGameModeRulesDialogBinding.tipsText.setScrollY(0);
        return;
      default:
        String string3 = i == R.id.radio_btn_mode_fast ? context.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_fast) : i == R.id.radio_btn_mode_classic ? context.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_classic) : context.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_sports);
        kotlin.jvm.internal.Intrinsics.checkNotNull(string3);
        lorradorGameModeRulesDialogBinding.tipsText.setText(StringKt.fromHtml(string3));
        lorradorGameModeRulesDialogBinding.tipsText.setScrollY(0);
        return;
    }
  }
}
