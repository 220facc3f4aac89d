/*
 * Inflates or binds the Umo create screen and exposes eight of its views and the root as final
 * fields. inflate hands a fresh, unattached layout to bind. bind requires fourteen ids in a set
 * order, throws on the first one it cannot find, and otherwise passes eight of them to the
 * constructor. getRoot gives back the root view.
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
 * Holds the views of activity_lorrador_game_umo_create. The constructor accepts whatever it is given
 * and checks nothing; only bind and inflate verify that the views exist.
 */
public final class LorradorUmoCreateBinding implements ViewBinding {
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
   * No argument is checked. rootView is the seventh parameter and six of the others are
   * AppCompatImageView, so a positional mix-up among those six compiles silently; bind relies on
   * this exact order.
   */
  public LorradorUmoCreateBinding(AppCompatImageView battleBackgroundImageView,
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

  public static LorradorUmoCreateBinding inflate(LayoutInflater inflater) {
    // Inflation uses no parent and does not attach, so the root's layout_ attributes are ignored
    // until the caller adds it somewhere.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_umo_create, null, false));
  }

  public static LorradorUmoCreateBinding bind(View rootView) {
    // Updated before every lookup, so at the throw it holds the id whose lookup just returned
    // null.
    int id;
    // Each null result breaks out of this block past the return. Lookups run top to bottom, so
    // only the earliest missing id is reported; if settings and silver are both absent,
    // lorrador_settings_image_view is named.
    missingId: {
      id = R.id.lorrador_game_battle_background_image_view;
      // A view found under the id but of a different class fails this cast with
      // ClassCastException, not the missing-view exception.
      AppCompatImageView battleBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (battleBackgroundImageView == null) {
        break missingId;
      }

      // These bumper views, six in all, are required by bind but are not handed to the
      // constructor. Deleting any one still breaks binding.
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

      // The root cast happens after every lookup has succeeded; a root of another type throws
      // ClassCastException.
      return new LorradorUmoCreateBinding(battleBackgroundImageView,
          entertainmentBackgroundImageView, ruleImageView, onBackPressImageView,
          recordImageView, settingsImageView, (ConstraintLayout) rootView, goldTextView,
          silverTextView);
    }
    // The resource name takes the form package:type/entry, e.g. "Missing required view with ID:
    // <package>:id/lorrador_record_image_view" when the record image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
