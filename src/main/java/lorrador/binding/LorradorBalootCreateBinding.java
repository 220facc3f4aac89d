/*
 * Inflates or binds the Baloot create screen and exposes eight of its views, plus the root, as
 * final fields. inflate builds the layout and passes it to bind. bind looks up fourteen ids in a
 * fixed order, stops at the first one it cannot find and throws with that id's resource name.
 * Otherwise it calls the constructor, and getRoot then returns the root for the caller to attach.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_lorrador_game_baloot_create. It uses the same ids and fields as the
 * Umo create binding, so a change to those shared ids affects both. The constructor checks
 * nothing.
 */
public final class LorradorBalootCreateBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatImageView battleBackgroundImageView;

  public final AppCompatImageView entertainmentBackgroundImageView;

  public final AppCompatImageView ruleImageView;

  public final BoundDrawableTextView goldTextView;

  public final AppCompatImageView onBackPressImageView;

  public final AppCompatImageView recordImageView;

  public final AppCompatImageView settingsImageView;

  public final BoundDrawableTextView silverTextView;

  /**
   * Arguments are stored as given with no null or type check, so a binding built directly can hold
   * nulls that bind would have rejected. Six parameters are AppCompatImageView and rootView comes
   * seventh, so swapping two image views still compiles; bind passes them in exactly this order.
   */
  public LorradorBalootCreateBinding(AppCompatImageView battleBackgroundImageView,
      AppCompatImageView entertainmentBackgroundImageView, AppCompatImageView ruleImageView,
      AppCompatImageView onBackPressImageView, AppCompatImageView recordImageView,
      AppCompatImageView settingsImageView, ConstraintLayout rootView,
      BoundDrawableTextView goldTextView, BoundDrawableTextView silverTextView) {
    this.rootView = rootView;
    this.battleBackgroundImageView = battleBackgroundImageView;
    this.entertainmentBackgroundImageView = entertainmentBackgroundImageView;
    this.ruleImageView = ruleImageView;
    this.goldTextView = goldTextView;
    this.onBackPressImageView = onBackPressImageView;
    this.recordImageView = recordImageView;
    this.settingsImageView = settingsImageView;
    this.silverTextView = silverTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LorradorBalootCreateBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, and its layout_ attributes
    // are not applied. The caller must add getRoot() to a container or set it as content.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_baloot_create, null, false));
  }

  public static LorradorBalootCreateBinding bind(View rootView) {
    // Keeps the id of the lookup in progress, so after a failed lookup it still names that view
    // for the message below the block.
    int id;
    // Every failed lookup breaks out of this labeled block, skips the constructor and falls
    // through to the throw. Only the first missing id in this order is reported: with both the
    // rule image and the silver text gone, the message names lorrador_game_rule_image_view.
    missingId: {
      id = R.id.lorrador_game_battle_background_image_view;
      // Each cast assumes the layout declares that widget class; a view with the right id but
      // another class throws ClassCastException instead of the missing-view error.
      AppCompatImageView battleBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (battleBackgroundImageView == null) {
        break missingId;
      }

      // The six bumper lookups must succeed for bind to return, but none of these views is passed
      // to the constructor. Removing one from the layout therefore fails binding even though no
      // field refers to it.
      id = R.id.lorrador_game_bumper_battle_desc_text_view;
      LorradorStrokeGradientTextView bumperBattleDescTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (bumperBattleDescTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_battle_title_text_view;
      LorradorStrokeGradientTextView bumperBattleTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (bumperBattleTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_entertainment_desc_text_view;
      LorradorStrokeGradientTextView bumperEntertainmentDescTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (bumperEntertainmentDescTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_entertainment_title_text_view;
      LorradorStrokeGradientTextView bumperEntertainmentTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (bumperEntertainmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_title_image_view;
      AppCompatImageView bumperTitleImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bumperTitleImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_title_text_view;
      LorradorStrokeGradientTextView bumperTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (bumperTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_entertainment_background_image_view;
      AppCompatImageView entertainmentBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (entertainmentBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_rule_image_view;
      AppCompatImageView ruleImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ruleImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_gold_text_view;
      BoundDrawableTextView goldTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_on_back_press_image_view;
      AppCompatImageView onBackPressImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (onBackPressImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_record_image_view;
      AppCompatImageView recordImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_image_view;
      AppCompatImageView settingsImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_silver_text_view;
      BoundDrawableTextView silverTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (silverTextView == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups pass; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new LorradorBalootCreateBinding(battleBackgroundImageView,
          entertainmentBackgroundImageView, ruleImageView, onBackPressImageView,
          recordImageView, settingsImageView, (ConstraintLayout) rootView, goldTextView,
          silverTextView);
    }
    // getResourceName gives a package:type/entry string, so a missing gold text view produces
    // "Missing required view with ID: <package>:id/lorrador_gold_text_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
