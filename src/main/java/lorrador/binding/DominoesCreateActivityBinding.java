/*
 * Wraps the activity_lorrador_game_dominoes_create view tree so an activity can reach eight views
 * as typed fields: the back, settings, record and rule image views, two background images, and the
 * gold and silver text views. inflate builds a detached tree and passes it to bind. bind checks
 * fourteen IDs in a fixed order, keeps eight of them plus the root, and throws on the first one it
 * cannot find. Every field is final and set only by the constructor.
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
 * A type-safe reference to the layout {@code activity_lorrador_game_dominoes_create}.
 */
public final class DominoesCreateActivityBinding implements ViewBinding {
  /**
   * The root view type of ViewBinding's interface.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: lorrador_game_battle_background_image_view
   */
  @NonNull
  public final AppCompatImageView battleBackgroundImageView;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: lorrador_game_entertainment_background_image_view
   */
  @NonNull
  public final AppCompatImageView entertainmentBackgroundImageView;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: lorrador_game_rule_image_view
   */
  @NonNull
  public final AppCompatImageView ruleImageView;

  /**
   * Field type: {@link BoundDrawableTextView}
   * Original view IDs: lorrador_gold_text_view
   */
  @NonNull
  public final BoundDrawableTextView goldTextView;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: lorrador_on_back_press_image_view
   */
  @NonNull
  public final AppCompatImageView onBackPressImageView;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: lorrador_record_image_view
   */
  @NonNull
  public final AppCompatImageView recordImageView;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: lorrador_settings_image_view
   */
  @NonNull
  public final AppCompatImageView settingsImageView;

  /**
   * Field type: {@link BoundDrawableTextView}
   * Original view IDs: lorrador_silver_text_view
   */
  @NonNull
  public final BoundDrawableTextView silverTextView;

  /**
   * The parameters do not follow the field order: the six image views come first, rootView is
   * seventh, then gold and silver. Six parameters in a row share the type AppCompatImageView, so
   * swapping two of them still compiles. For example, passing recordImageView fourth and
   * onBackPressImageView fifth would store each in the other's field.
   */
  public DominoesCreateActivityBinding(@NonNull AppCompatImageView battleBackgroundImageView,
      @NonNull AppCompatImageView entertainmentBackgroundImageView,
      @NonNull AppCompatImageView ruleImageView, @NonNull AppCompatImageView onBackPressImageView,
      @NonNull AppCompatImageView recordImageView, @NonNull AppCompatImageView settingsImageView,
      @NonNull ConstraintLayout rootView, @NonNull BoundDrawableTextView goldTextView,
      @NonNull BoundDrawableTextView silverTextView) {
    // The assignments go by name, so each field gets its matching parameter whatever its position
    // in the list.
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

  /**
   * Returns the root given to bind, so its children are the same view objects held in the fields.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DominoesCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied. The caller must attach
    // the returned getRoot() itself.
    View root = inflater.inflate(R.layout.activity_lorrador_game_dominoes_create, null, false);
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere, as long as it contains all fourteen IDs. A missing one
   * raises NullPointerException. A view of the wrong class, including a root that is not a
   * ConstraintLayout, raises ClassCastException.
   */
  @NonNull
  public static DominoesCreateActivityBinding bind(@NonNull View rootView) {
    // Set to the ID about to be searched before each lookup, so when a break leaves the block it
    // still names the absent view.
    int id;
    // Any break here skips the return and falls through to the throw below the block.
    missingId: {
      // The first five lookups, four stroke-gradient text views and a title image, are required
      // but not stored. A caller that wants them has to find them again.
      id = R.id.lorrador_game_ball_battle_desc_text_view;
      LorradorStrokeGradientTextView lorradorGameBallBattleDescTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_ball_battle_desc_text_view);
      if (lorradorGameBallBattleDescTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_ball_battle_title_text_view;
      LorradorStrokeGradientTextView lorradorGameBallBattleTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_ball_battle_title_text_view);
      if (lorradorGameBallBattleTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_ball_entertainment_desc_text_view;
      LorradorStrokeGradientTextView lorradorGameBallEntertainmentDescTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_ball_entertainment_desc_text_view);
      if (lorradorGameBallEntertainmentDescTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_ball_entertainment_title_text_view;
      LorradorStrokeGradientTextView lorradorGameBallEntertainmentTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_ball_entertainment_title_text_view);
      if (lorradorGameBallEntertainmentTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_ball_title_image_view;
      AppCompatImageView lorradorGameBallTitleImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_ball_title_image_view);
      if (lorradorGameBallTitleImageView == null) {
        break missingId;
      }

      // Lookups run in ID name order, not constructor order. When several views are missing, the
      // first in this order is the one reported. For example, if both lorrador_game_rule_image_view
      // and lorrador_gold_text_view are absent, only the rule image is named.
      id = R.id.lorrador_game_battle_background_image_view;
      AppCompatImageView battleBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_battle_background_image_view);
      if (battleBackgroundImageView == null) {
        break missingId;
      }

      // This title view is required but has no field, unlike the image views on either side of it.
      id = R.id.lorrador_game_bumper_title_text_view;
      LorradorStrokeGradientTextView lorradorGameBumperTitleTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_bumper_title_text_view);
      if (lorradorGameBumperTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_entertainment_background_image_view;
      AppCompatImageView entertainmentBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_entertainment_background_image_view);
      if (entertainmentBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_rule_image_view;
      AppCompatImageView ruleImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_rule_image_view);
      if (ruleImageView == null) {
        break missingId;
      }

      // Gold and silver use BoundDrawableTextView, not the image type of their neighbours. A
      // layout that changes either one to an unrelated class fails here with ClassCastException,
      // not with the missing-view error.
      id = R.id.lorrador_gold_text_view;
      BoundDrawableTextView goldTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_gold_text_view);
      if (goldTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_on_back_press_image_view;
      AppCompatImageView onBackPressImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_on_back_press_image_view);
      if (onBackPressImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_record_image_view;
      AppCompatImageView recordImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_record_image_view);
      if (recordImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_settings_image_view;
      AppCompatImageView settingsImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_settings_image_view);
      if (settingsImageView == null) {
        break missingId;
      }

      // Last lookup. If it fails, all thirteen earlier views were found.
      id = R.id.lorrador_silver_text_view;
      BoundDrawableTextView silverTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_silver_text_view);
      if (silverTextView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The arguments follow the constructor
      // order, with the cast root seventh.
      return new DominoesCreateActivityBinding(battleBackgroundImageView,
          entertainmentBackgroundImageView, ruleImageView, onBackPressImageView,
          recordImageView, settingsImageView, (ConstraintLayout) rootView, goldTextView,
          silverTextView);
    }
    // getResourceName turns the int ID back into its package:type/entry name. If only
    // lorrador_silver_text_view were missing, the message would end with
    // :id/lorrador_silver_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
