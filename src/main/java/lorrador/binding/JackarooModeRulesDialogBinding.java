/*
 * Binds the mode-rules dialog layout, exposing its root ConstraintLayout, the mode RadioGroup, a
 * close image and two LinearLayouts as fields. inflate builds the tree without a parent and passes
 * it to bind. bind runs nine lookups in a fixed order; four of the found views become fields, and
 * the other five only have to exist. The binding itself does not react to the radio group, so any
 * switching between the two layouts is done by the code that holds it.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class JackarooModeRulesDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup modeRadioGroup;

  @NonNull
  public final AppCompatImageView closeImageView;

  /**
   * The classic and complex rule containers are separate views; nothing here shows one or hides
   * the other, so a mode change must set their visibility from outside.
   */
  @NonNull
  public final LinearLayout classicRulesLayout;

  @NonNull
  public final LinearLayout complexRulesLayout;

  public JackarooModeRulesDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup modeRadioGroup, @NonNull AppCompatImageView closeImageView,
      @NonNull LinearLayout classicRulesLayout, @NonNull LinearLayout complexRulesLayout) {
    this.rootView = rootView;
    this.modeRadioGroup = modeRadioGroup;
    this.closeImageView = closeImageView;
    // Both layouts are stored as given, with whatever visibility the inflated layout assigned
    // them.
    this.classicRulesLayout = classicRulesLayout;
    this.complexRulesLayout = complexRulesLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JackarooModeRulesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The dialog content comes back detached; the dialog that uses it must set it as its view.
    View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_jackaroo_mode_rules, null, false);
    return bind(root);
  }

  @NonNull
  public static JackarooModeRulesDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The rule content container and the two radio buttons are checked before the group; a
      // layout lacking both the container and the group reports ll_rule_content, since it comes
      // first.
      id = R.id.ll_rule_content;
      LinearLayout llRuleContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRuleContent == null) {
        break missingId;
      }

      id = R.id.radio_btn_mode_classic;
      RadioButton radioBtnModeClassic = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnModeClassic == null) {
        break missingId;
      }

      id = R.id.radio_btn_mode_complex;
      RadioButton radioBtnModeComplex = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnModeComplex == null) {
        break missingId;
      }

      // Each binding searches only under its own rootView, so another layout reusing the same id
      // name does not affect this lookup.
      id = R.id.radio_group_select_mode;
      RadioGroup modeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (modeRadioGroup == null) {
        break missingId;
      }

      id = R.id.lorrador_dialog_close_image_view;
      AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_jackaroo_classic_mode_extras_rules;
      LinearLayout classicRulesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (classicRulesLayout == null) {
        break missingId;
      }

      id = R.id.lorrador_game_jackaroo_complex_mode_extras_rules;
      LinearLayout complexRulesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (complexRulesLayout == null) {
        break missingId;
      }

      // The content background and title views are required but not kept, so bind throws if either
      // is removed from the layout.
      id = R.id.lorrador_settings_content_bg_text_view;
      DrawableTextView contentBgTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentBgTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_title_text_view;
      AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new JackarooModeRulesDialogBinding((ConstraintLayout) rootView, modeRadioGroup,
          closeImageView, classicRulesLayout, complexRulesLayout);
    }
    // id holds the last identifier tried; for a layout without the title view the message names
    // lorrador_settings_title_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
