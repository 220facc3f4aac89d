/*
 * Gives typed access to the views of activity_lorrador_game_jackaroo_create: back, rule, record
 * and settings images, two background images, and gold and silver text. inflate builds the tree
 * detached and hands it to bind. bind walks fourteen IDs in order, stops at the first one not
 * found and throws a NullPointerException naming it; otherwise it passes eight found views and the
 * root to the constructor. The gold, silver and settings IDs share their names with the home
 * binding, but each lookup searches only the tree passed in.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Typed handles to the views of activity_lorrador_game_jackaroo_create. Only nine views are kept as
 * fields. bind also requires six more views that are checked for presence and then dropped.
 */
public final class GameJackarooCreateBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout only after every child lookup has
   * succeeded.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView battleBackgroundImage;

  @NonNull
  public final AppCompatImageView entertainmentBackgroundImage;

  @NonNull
  public final BoundDrawableTextView goldText;

  @NonNull
  public final AppCompatImageView onBackPressImage;

  @NonNull
  public final AppCompatImageView recordImage;

  @NonNull
  public final AppCompatImageView ruleImage;

  @NonNull
  public final AppCompatImageView settingsImage;

  @NonNull
  public final BoundDrawableTextView silverText;

  /**
   * Arguments are positional and in a different order from the fields: rootView comes seventh,
   * after six images, and goldText and silverText come last. Six parameters share the type
   * AppCompatImageView, so two swapped in the call would compile and bind the wrong views.
   */
  public GameJackarooCreateBinding(@NonNull AppCompatImageView battleBackgroundImage,
      @NonNull AppCompatImageView entertainmentBackgroundImage,
      @NonNull AppCompatImageView ruleImage, @NonNull AppCompatImageView onBackPressImage,
      @NonNull AppCompatImageView recordImage, @NonNull AppCompatImageView settingsImage,
      @NonNull ConstraintLayout rootView, @NonNull BoundDrawableTextView goldText,
      @NonNull BoundDrawableTextView silverText) {
    this.rootView = rootView;
    this.battleBackgroundImage = battleBackgroundImage;
    this.entertainmentBackgroundImage = entertainmentBackgroundImage;
    this.goldText = goldText;
    this.onBackPressImage = onBackPressImage;
    this.recordImage = recordImage;
    this.ruleImage = ruleImage;
    this.settingsImage = settingsImage;
    this.silverText = silverText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameJackarooCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the caller must attach getRoot()
    // itself. Any missing view surfaces as the NullPointerException from bind.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_jackaroo_create, null, false));
  }

  @NonNull
  public static GameJackarooCreateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id at the failing lookup. For example, if lorrador_game_rule_image_view is
    // missing, the eight lookups before it succeed, the exception names that ID, and views after
    // it, such as goldText, are never searched.
    missingId: {
      id = R.id.lorrador_game_battle_background_image_view;
      AppCompatImageView battleBackgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (battleBackgroundImage == null) {
        break missingId;
      }

      // The six views looked up from here through lorrador_game_bumper_title_text_view are
      // required but not stored. Their casts still run, so a layout that uses another class for
      // any of them throws ClassCastException.
      id = R.id.lorrador_game_bumper_battle_desc_text_view;
      LorradorStrokeGradientTextView lorradorGameBumperBattleDescTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameBumperBattleDescTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_battle_title_text_view;
      LorradorStrokeGradientTextView lorradorGameBumperBattleTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameBumperBattleTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_entertainment_desc_text_view;
      LorradorStrokeGradientTextView lorradorGameBumperEntertainmentDescTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameBumperEntertainmentDescTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_entertainment_title_text_view;
      LorradorStrokeGradientTextView lorradorGameBumperEntertainmentTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameBumperEntertainmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_title_image_view;
      AppCompatImageView lorradorGameBumperTitleImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameBumperTitleImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_bumper_title_text_view;
      LorradorStrokeGradientTextView lorradorGameBumperTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (lorradorGameBumperTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_entertainment_background_image_view;
      AppCompatImageView entertainmentBackgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (entertainmentBackgroundImage == null) {
        break missingId;
      }

      id = R.id.lorrador_game_rule_image_view;
      AppCompatImageView ruleImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ruleImage == null) {
        break missingId;
      }

      id = R.id.lorrador_gold_text_view;
      BoundDrawableTextView goldText = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldText == null) {
        break missingId;
      }

      id = R.id.lorrador_on_back_press_image_view;
      AppCompatImageView onBackPressImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (onBackPressImage == null) {
        break missingId;
      }

      id = R.id.lorrador_record_image_view;
      AppCompatImageView recordImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (recordImage == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_image_view;
      AppCompatImageView settingsImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsImage == null) {
        break missingId;
      }

      id = R.id.lorrador_silver_text_view;
      BoundDrawableTextView silverText = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (silverText == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup. A layout whose root is not a
      // ConstraintLayout therefore passes all the presence checks and only then throws
      // ClassCastException.
      return new GameJackarooCreateBinding(battleBackgroundImage, entertainmentBackgroundImage,
          ruleImage, onBackPressImage, recordImage, settingsImage, (ConstraintLayout) rootView,
          goldText, silverText);
    }
    // id still holds the ID whose lookup returned null when a break left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
