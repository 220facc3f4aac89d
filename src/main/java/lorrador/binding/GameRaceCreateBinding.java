/*
 * Binds the race-creation screen layout, giving callers typed fields for its root ConstraintLayout
 * and seventeen children, among them a constraint Group, the mode RadioGroup, a RecyclerView, gold
 * and silver text views and the toolbar. inflate builds the tree without a parent and passes it to
 * bind. bind runs twenty-five lookups in a fixed order; seventeen of the found views go to the
 * constructor, and the other eight only have to exist. The instance keeps only these final
 * references and never searches the tree again, so views added or replaced later are not picked
 * up.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameRaceCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
   * toggling this one field shows or hides all of them together.
   */
  @NonNull
  public final Group groupBets;

  /**
   * Exposed in place of the three mode RadioButtons that bind requires; those buttons get no
   * fields of their own.
   */
  @NonNull
  public final RadioGroup modeRadioGroup;

  @NonNull
  public final AppCompatTextView createBetsTitleTextView;

  @NonNull
  public final AppCompatTextView createEntertainmentModeTipsTextView;

  @NonNull
  public final AppCompatTextView createMagicTitleTextView;

  @NonNull
  public final AppCompatImageView createMagicUsedImageView;

  @NonNull
  public final DrawableTextView createMagicUsedTextView;

  @NonNull
  public final AppCompatTextView createModeTitleTextView;

  @NonNull
  public final AppCompatTextView createSoloImageView;

  @NonNull
  public final LorradorStrokeGradientTextView createSoloTextView;

  @NonNull
  public final AppCompatTextView createStartTextView;

  @NonNull
  public final AppCompatTextView createTeamImageView;

  @NonNull
  public final LorradorStrokeGradientTextView createTeamTextView;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; the screen code must attach
   * both before any items appear.
   */
  @NonNull
  public final RecyclerView coinsRecyclerView;

  @NonNull
  public final BoundDrawableTextView goldTextView;

  @NonNull
  public final BoundDrawableTextView silverTextView;

  @NonNull
  public final AppToolBar toolbar;

  public GameRaceCreateBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupBets,
      @NonNull RadioGroup modeRadioGroup,
      @NonNull AppCompatTextView createBetsTitleTextView,
      @NonNull AppCompatTextView createEntertainmentModeTipsTextView,
      @NonNull AppCompatTextView createMagicTitleTextView,
      @NonNull AppCompatImageView createMagicUsedImageView,
      @NonNull DrawableTextView createMagicUsedTextView,
      @NonNull AppCompatTextView createModeTitleTextView,
      @NonNull AppCompatTextView createSoloImageView,
      @NonNull LorradorStrokeGradientTextView createSoloTextView,
      @NonNull AppCompatTextView createStartTextView,
      @NonNull AppCompatTextView createTeamImageView,
      @NonNull LorradorStrokeGradientTextView createTeamTextView,
      @NonNull RecyclerView coinsRecyclerView, @NonNull BoundDrawableTextView goldTextView,
      @NonNull BoundDrawableTextView silverTextView, @NonNull AppToolBar toolbar) {
    this.rootView = rootView;
    this.groupBets = groupBets;
    this.modeRadioGroup = modeRadioGroup;
    this.createBetsTitleTextView = createBetsTitleTextView;
    this.createEntertainmentModeTipsTextView = createEntertainmentModeTipsTextView;
    this.createMagicTitleTextView = createMagicTitleTextView;
    this.createMagicUsedImageView = createMagicUsedImageView;
    this.createMagicUsedTextView = createMagicUsedTextView;
    this.createModeTitleTextView = createModeTitleTextView;
    this.createSoloImageView = createSoloImageView;
    this.createSoloTextView = createSoloTextView;
    this.createStartTextView = createStartTextView;
    this.createTeamImageView = createTeamImageView;
    this.createTeamTextView = createTeamTextView;
    this.coinsRecyclerView = coinsRecyclerView;
    this.goldTextView = goldTextView;
    this.silverTextView = silverTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameRaceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // The screen's top view is returned detached from any parent, ready to be set as the content
    // of the screen that uses it.
    View root = inflater.inflate(R.layout.activity_lorrador_game_race_create, null, false);
    return bind(root);
  }

  @NonNull
  public static GameRaceCreateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The scroll view must exist for bind to succeed, but it is not stored; code that needs it
      // has to find it again under getRoot().
      id = R.id.game_configs_scroll_view;
      NestedScrollView gameConfigsScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (gameConfigsScrollView == null) {
        break missingId;
      }

      id = R.id.group_bets;
      Group groupBets = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupBets == null) {
        break missingId;
      }

      // The classic, fast and sports buttons are presence checks only; removing or renaming any of
      // them in the layout makes bind throw even though no field uses them.
      id = R.id.radio_btn_mode_classic;
      RadioButton radioBtnModeClassic = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnModeClassic == null) {
        break missingId;
      }

      id = R.id.radio_btn_mode_fast;
      RadioButton radioBtnModeFast = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnModeFast == null) {
        break missingId;
      }

      id = R.id.radio_btn_mode_sports;
      RadioButton radioBtnModeSports = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioBtnModeSports == null) {
        break missingId;
      }

      id = R.id.radio_group_select_mode;
      RadioGroup modeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (modeRadioGroup == null) {
        break missingId;
      }

      id = R.id.lorrador_create_bets_title_text_view;
      AppCompatTextView createBetsTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (createBetsTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_entertainment_mode_tips_text_view;
      AppCompatTextView createEntertainmentModeTipsTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (createEntertainmentModeTipsTextView == null) {
        break missingId;
      }

      // The bomb, dice and magnet image views are required in the same way and dropped after the
      // check.
      id = R.id.lorrador_create_magic_bomb_image_view;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_magic_dice_image_view;
      AppCompatImageView createMagicDiceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (createMagicDiceImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_magic_magnet_image_view;
      AppCompatImageView createMagicMagnetImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (createMagicMagnetImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_magic_title_text_view;
      AppCompatTextView createMagicTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (createMagicTitleTextView == null) {
        break missingId;
      }

      // The used-magic image and text views are the two magic views that do become fields.
      id = R.id.lorrador_create_magic_used_image_view;
      AppCompatImageView createMagicUsedImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (createMagicUsedImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_magic_used_text_view;
      DrawableTextView createMagicUsedTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (createMagicUsedTextView == null) {
        break missingId;
      }

      // The mode background image is the last presence-only view; every lookup after this one is
      // passed to the constructor.
      id = R.id.lorrador_create_mode_background_image_view;
      AppCompatImageView createModeBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (createModeBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_mode_title_text_view;
      AppCompatTextView createModeTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (createModeTitleTextView == null) {
        break missingId;
      }

      // The cast requires the view at this id to be an AppCompatTextView or a subclass, matching
      // the field type; the team view below has the same rule.
      id = R.id.lorrador_create_solo_image_view;
      AppCompatTextView createSoloImageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (createSoloImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_solo_text_view;
      LorradorStrokeGradientTextView createSoloTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (createSoloTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_start_text_view;
      AppCompatTextView createStartTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (createStartTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_team_image_view;
      AppCompatTextView createTeamImageView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (createTeamImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_team_text_view;
      LorradorStrokeGradientTextView createTeamTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (createTeamTextView == null) {
        break missingId;
      }

      // The coins list is found here but filled elsewhere; bind only hands the reference over.
      id = R.id.lorrador_game_coins_rv_list;
      RecyclerView coinsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (coinsRecyclerView == null) {
        break missingId;
      }

      id = R.id.lorrador_gold_text_view;
      BoundDrawableTextView goldTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (goldTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_silver_text_view;
      BoundDrawableTextView silverTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, id);
      if (silverTextView == null) {
        break missingId;
      }

      // The toolbar is looked up last, so when several views are absent the error names whichever
      // comes earlier in this order.
      id = R.id.toolbar;
      AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // for example the two LorradorStrokeGradientTextView views, so a swap still compiles but wires
      // the wrong view.
      return new GameRaceCreateBinding((ConstraintLayout) rootView, groupBets, modeRadioGroup,
          createBetsTitleTextView, createEntertainmentModeTipsTextView, createMagicTitleTextView,
          createMagicUsedImageView, createMagicUsedTextView, createModeTitleTextView,
          createSoloImageView, createSoloTextView, createStartTextView, createTeamImageView,
          createTeamTextView, coinsRecyclerView, goldTextView, silverTextView, toolbar);
    }
    // If only the silver text view and the toolbar are absent, the silver lookup breaks first, the
    // toolbar is never searched, and the message names lorrador_silver_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
