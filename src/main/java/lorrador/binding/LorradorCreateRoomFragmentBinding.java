/*
 * Gives typed access to the views of fragment_lorrador_game_create_room: the mode radio group and
 * its groups, the player-count image and text views, the magic usage views, the coin RecyclerView,
 * the start text view and a tip. inflate builds the tree without a parent and passes it to bind.
 * bind walks the IDs in a fixed order and stops at the first absent one; otherwise it calls the
 * constructor with the stored views and the root. An instance keeps no state beyond these final
 * references.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of fragment_lorrador_game_create_room. Fifteen views are kept as fields, and
 * eleven more are checked by bind but not stored. All 26 must exist in the layout or bind throws.
 */
public final class LorradorCreateRoomFragmentBinding implements ViewBinding {
  /**
   * The root view type of ViewBinding's interface.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field type: {@link Group}
   * Original view IDs: group_select_magic
   */
  @NonNull
  public final Group magicGroup;

  /**
   * Field type: {@link Group}
   * Original view IDs: group_select_mode
   */
  @NonNull
  public final Group modeGroup;

  /**
   * Field type: {@link RadioGroup}
   * Original view IDs: radio_group_select_mode
   */
  @NonNull
  public final RadioGroup modeRadioGroup;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: selected_four_players_image_view
   */
  @NonNull
  public final AppCompatImageView fourPlayersImageView;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: selected_two_players_image_view
   */
  @NonNull
  public final AppCompatImageView twoPlayersImageView;

  /**
   * Field type: {@link AppCompatTextView}
   * Original view IDs: lorrador_create_bets_title_text_view
   */
  @NonNull
  public final AppCompatTextView betsTitleTextView;

  /**
   * Field type: {@link LorradorStrokeGradientTextView}
   * Original view IDs: lorrador_create_four_players_text_view
   */
  @NonNull
  public final LorradorStrokeGradientTextView fourPlayersTextView;

  /**
   * Field type: {@link AppCompatTextView}
   * Original view IDs: lorrador_create_magic_title_text_view
   */
  @NonNull
  public final AppCompatTextView magicTitleTextView;

  /**
   * Field type: {@link AppCompatImageView}
   * Original view IDs: lorrador_create_magic_used_image_view
   */
  @NonNull
  public final AppCompatImageView magicUsedImageView;

  /**
   * Field type: {@link DrawableTextView}
   * Original view IDs: lorrador_create_magic_used_text_view
   */
  @NonNull
  public final DrawableTextView magicUsedTextView;

  /**
   * Field type: {@link AppCompatTextView}
   * Original view IDs: lorrador_create_mode_title_text_view
   */
  @NonNull
  public final AppCompatTextView modeTitleTextView;

  /**
   * Field type: {@link AppCompatTextView}
   * Original view IDs: lorrador_create_start_text_view
   */
  @NonNull
  public final AppCompatTextView startTextView;

  /**
   * Field type: {@link LorradorStrokeGradientTextView}
   * Original view IDs: lorrador_create_two_players_text_view
   */
  @NonNull
  public final LorradorStrokeGradientTextView twoPlayersTextView;

  /**
   * Field type: {@link RecyclerView}
   * Original view IDs: lorrador_game_coins_rv_list
   */
  @NonNull
  public final RecyclerView coinsRecyclerView;

  /**
   * Field type: {@link AppCompatTextView}
   * Original view IDs: lorrador_game_vs_people_tip_text_view
   */
  @NonNull
  public final AppCompatTextView tipTextView;

  /**
   * Five parameters are AppCompatTextView and three are AppCompatImageView, so a wrong argument
   * order among them still compiles. The call in bind lists the arguments in the same order as the
   * fields are declared.
   */
  public LorradorCreateRoomFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group magicGroup, @NonNull Group modeGroup, @NonNull RadioGroup modeRadioGroup,
      @NonNull AppCompatImageView fourPlayersImageView,
      @NonNull AppCompatImageView twoPlayersImageView, @NonNull AppCompatTextView betsTitleTextView,
      @NonNull LorradorStrokeGradientTextView fourPlayersTextView,
      @NonNull AppCompatTextView magicTitleTextView,
      @NonNull AppCompatImageView magicUsedImageView, @NonNull DrawableTextView magicUsedTextView,
      @NonNull AppCompatTextView modeTitleTextView, @NonNull AppCompatTextView startTextView,
      @NonNull LorradorStrokeGradientTextView twoPlayersTextView,
      @NonNull RecyclerView coinsRecyclerView, @NonNull AppCompatTextView tipTextView) {
    // These are plain reference assignments. Nothing here checks that the views come from
    // rootView's tree.
    this.rootView = rootView;
    this.magicGroup = magicGroup;
    this.modeGroup = modeGroup;
    this.modeRadioGroup = modeRadioGroup;
    this.fourPlayersImageView = fourPlayersImageView;
    this.twoPlayersImageView = twoPlayersImageView;
    this.betsTitleTextView = betsTitleTextView;
    this.fourPlayersTextView = fourPlayersTextView;
    this.magicTitleTextView = magicTitleTextView;
    this.magicUsedImageView = magicUsedImageView;
    this.magicUsedTextView = magicUsedTextView;
    this.modeTitleTextView = modeTitleTextView;
    this.startTextView = startTextView;
    this.twoPlayersTextView = twoPlayersTextView;
    this.coinsRecyclerView = coinsRecyclerView;
    this.tipTextView = tipTextView;
  }

  /**
   * Same object that bind cast to ConstraintLayout, so every field refers to one of its
   * descendants.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LorradorCreateRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root's layout_ attributes are dropped. The
    // result is in no hierarchy until the caller adds it.
    View root = inflater.inflate(R.layout.fragment_lorrador_game_create_room, null, false);
    return bind(root);
  }

  /**
   * On success every field is non-null. On failure it throws NullPointerException naming the first
   * absent ID. A view whose class differs from its cast, or a root that is not a ConstraintLayout,
   * gives ClassCastException instead; the root is checked only after all lookups pass.
   */
  @NonNull
  public static LorradorCreateRoomFragmentBinding bind(@NonNull View rootView) {
    // Written before each lookup so that, after a break, it still holds the ID that came back
    // null.
    int id;
    // Breaking out of this labelled block is the only failure path; the return inside it is the
    // only success path.
    missingId: {
      // The barrier and group_bets are checked only for presence and no field exposes them.
      // Changing the visibility of group_bets, for instance, needs a separate lookup on getRoot().
      id = R.id.barrier_select_people;
      Barrier barrierSelectPeople = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_select_people);
      if (barrierSelectPeople == null) {
        break missingId;
      }

      id = R.id.group_bets;
      Group groupBets = (Group) ViewBindings.findChildViewById(rootView, R.id.group_bets);
      if (groupBets == null) {
        break missingId;
      }

      id = R.id.group_select_magic;
      Group magicGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_select_magic);
      if (magicGroup == null) {
        break missingId;
      }

      id = R.id.group_select_mode;
      Group modeGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.group_select_mode);
      if (modeGroup == null) {
        break missingId;
      }

      // Four mode radio buttons are required here in name order: classic, complex, fast, sports.
      // None is stored; only the radio group that follows is kept.
      id = R.id.radio_btn_mode_classic;
      RadioButton radioBtnModeClassic = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_btn_mode_classic);
      if (radioBtnModeClassic == null) {
        break missingId;
      }

      id = R.id.radio_btn_mode_complex;
      RadioButton radioBtnModeComplex = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_btn_mode_complex);
      if (radioBtnModeComplex == null) {
        break missingId;
      }

      id = R.id.radio_btn_mode_fast;
      RadioButton radioBtnModeFast = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_btn_mode_fast);
      if (radioBtnModeFast == null) {
        break missingId;
      }

      id = R.id.radio_btn_mode_sports;
      RadioButton radioBtnModeSports = (RadioButton) ViewBindings.findChildViewById(rootView, R.id.radio_btn_mode_sports);
      if (radioBtnModeSports == null) {
        break missingId;
      }

      id = R.id.radio_group_select_mode;
      RadioGroup modeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.radio_group_select_mode);
      if (modeRadioGroup == null) {
        break missingId;
      }

      // If selected_four_players_image_view and selected_two_players_image_view are both absent,
      // the message names only the four-players one, since it is searched first.
      id = R.id.selected_four_players_image_view;
      AppCompatImageView fourPlayersImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.selected_four_players_image_view);
      if (fourPlayersImageView == null) {
        break missingId;
      }

      id = R.id.selected_two_players_image_view;
      AppCompatImageView twoPlayersImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.selected_two_players_image_view);
      if (twoPlayersImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_bets_title_text_view;
      AppCompatTextView betsTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_bets_title_text_view);
      if (betsTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_four_players_text_view;
      LorradorStrokeGradientTextView fourPlayersTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_four_players_text_view);
      if (fourPlayersTextView == null) {
        break missingId;
      }

      // The bomb, dice and magnet image views are required but not kept. Removing any of them from
      // the layout makes bind throw, even though no field refers to it.
      id = R.id.lorrador_create_magic_bomb_image_view;
      AppCompatImageView lorradorCreateMagicBombImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_magic_bomb_image_view);
      if (lorradorCreateMagicBombImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_magic_dice_image_view;
      AppCompatImageView lorradorCreateMagicDiceImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_magic_dice_image_view);
      if (lorradorCreateMagicDiceImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_magic_magnet_image_view;
      AppCompatImageView lorradorCreateMagicMagnetImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_magic_magnet_image_view);
      if (lorradorCreateMagicMagnetImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_magic_title_text_view;
      AppCompatTextView magicTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_magic_title_text_view);
      if (magicTitleTextView == null) {
        break missingId;
      }

      // magicUsedImageView and magicUsedTextView are separate lookups of different classes, and
      // the text one must be a DrawableTextView.
      id = R.id.lorrador_create_magic_used_image_view;
      AppCompatImageView magicUsedImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_magic_used_image_view);
      if (magicUsedImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_magic_used_text_view;
      DrawableTextView magicUsedTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_magic_used_text_view);
      if (magicUsedTextView == null) {
        break missingId;
      }

      // Another presence-only check: a layout variant without this background image cannot be
      // bound.
      id = R.id.lorrador_create_mode_background_image_view;
      AppCompatImageView lorradorCreateModeBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_mode_background_image_view);
      if (lorradorCreateModeBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_mode_title_text_view;
      AppCompatTextView modeTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_mode_title_text_view);
      if (modeTitleTextView == null) {
        break missingId;
      }

      // Also presence-only. The mode title is stored but this people title is not, so code that
      // needs it must call findViewById on getRoot().
      id = R.id.lorrador_create_people_title_text_view;
      AppCompatTextView lorradorCreatePeopleTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_people_title_text_view);
      if (lorradorCreatePeopleTitleTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_start_text_view;
      AppCompatTextView startTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_start_text_view);
      if (startTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_create_two_players_text_view;
      LorradorStrokeGradientTextView twoPlayersTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_create_two_players_text_view);
      if (twoPlayersTextView == null) {
        break missingId;
      }

      // The other bindings in this package use the same ID for a coin list. The lookup only
      // searches this root, so each binding gets the RecyclerView of its own tree.
      id = R.id.lorrador_game_coins_rv_list;
      RecyclerView coinsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_coins_rv_list);
      if (coinsRecyclerView == null) {
        break missingId;
      }

      // Last lookup. If only this tip view is missing, all twenty-five earlier views were found
      // and the message ends with :id/lorrador_game_vs_people_tip_text_view.
      id = R.id.lorrador_game_vs_people_tip_text_view;
      AppCompatTextView tipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lorrador_game_vs_people_tip_text_view);
      if (tipTextView == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter list, with the cast root first. The cast
      // happens only after every lookup has passed.
      return new LorradorCreateRoomFragmentBinding((ConstraintLayout) rootView, magicGroup, modeGroup,
          modeRadioGroup, fourPlayersImageView, twoPlayersImageView, betsTitleTextView,
          fourPlayersTextView, magicTitleTextView, magicUsedImageView, magicUsedTextView,
          modeTitleTextView, startTextView, twoPlayersTextView, coinsRecyclerView, tipTextView);
    }
    // getResourceName converts the int in id to its package:type/entry name. id always holds one
    // of the IDs searched above, since it is written before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
