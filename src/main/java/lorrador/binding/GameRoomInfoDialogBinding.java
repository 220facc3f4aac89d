/*
 * Gives typed access to the views of one dialog layout: a close image, an icon and name, a player
 * list, visitor and exit-confirm text, three Group helpers and three prepare text views. bind
 * walks twenty id lookups in a fixed nested order. It stores twelve of the views and only checks
 * the other eight for presence. The first null aborts with a NullPointerException that names that
 * id. inflate builds the tree with no parent and passes it to bind, so both entry points share the
 * same checks.
 */
package lorrador.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameRoomInfoDialogBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView closeImageView;
  /**
   * Group is a ConstraintLayout helper. Setting its visibility applies to every view it
   * references, so each of the three groups lets callers show or hide a set of views at once.
   */
  public final Group betsGroup;
  public final DrawableTextView exitConfirmTextView;
  public final AppCompatImageView iconImageView;
  public final Group magicGroup;
  public final Group modeGroup;
  public final AppCompatTextView nameTextView;
  /**
   * The player list is only looked up here. This class sets no adapter or layout manager, so
   * callers must attach them before the list can show rows.
   */
  public final RecyclerView playerRecyclerView;
  public final DrawableTextView visitorTextView;
  /**
   * The bets value view is a BoundDrawableTextView, while the magic and mode values are plain
   * AppCompatTextViews. Code that styles all three must handle both types.
   */
  public final BoundDrawableTextView prepareBetsTextView;
  public final AppCompatTextView prepareMagicTextView;
  public final AppCompatTextView prepareModeTextView;

  /**
   * bind passes the twelve views positionally in this same order, so reordering these parameters
   * means updating that call.
   */
  public GameRoomInfoDialogBinding(
      final ConstraintLayout root,
      final AppCompatImageView closeImageView,
      final Group betsGroup,
      final DrawableTextView exitConfirmTextView,
      final AppCompatImageView iconImageView,
      final Group magicGroup,
      final Group modeGroup,
      final AppCompatTextView nameTextView,
      final RecyclerView playerRecyclerView,
      final DrawableTextView visitorTextView,
      final BoundDrawableTextView prepareBetsTextView,
      final AppCompatTextView prepareMagicTextView,
      final AppCompatTextView prepareModeTextView) {
    this.root = root;
    this.closeImageView = closeImageView;
    this.betsGroup = betsGroup;
    this.exitConfirmTextView = exitConfirmTextView;
    this.iconImageView = iconImageView;
    this.magicGroup = magicGroup;
    this.modeGroup = modeGroup;
    this.nameTextView = nameTextView;
    this.playerRecyclerView = playerRecyclerView;
    this.visitorTextView = visitorTextView;
    this.prepareBetsTextView = prepareBetsTextView;
    this.prepareMagicTextView = prepareMagicTextView;
    this.prepareModeTextView = prepareModeTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GameRoomInfoDialogBinding bind(final View root) {
    // idCheck starts at the first id and is reassigned just before every later lookup. At any exit
    // it therefore names the lookup that just failed.
    int idCheck = R.id.lorrador_dialog_close_image_view;
    final AppCompatImageView closeImageView =
        (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.lorrador_dialog_close_image_view);
    if (closeImageView != null) {
      // The bets background view must exist but is not stored. The same holds for the guideline,
      // the magic and mode backgrounds, the three prepare title views and the settings title.
      idCheck = R.id.lorrador_game_bets_background_text_view;
      final DrawableTextView betsBackgroundTextView =
          (DrawableTextView) ViewBindings.findChildViewById(root, R.id.lorrador_game_bets_background_text_view);
      if (betsBackgroundTextView != null) {
        final Group betsGroup;
        idCheck = R.id.lorrador_game_bets_group;
        betsGroup = (Group) ViewBindings.findChildViewById(root, R.id.lorrador_game_bets_group);
        if (betsGroup != null) {
          final DrawableTextView exitConfirmTextView;
          idCheck = R.id.lorrador_game_exit_confirm_text_view;
          exitConfirmTextView =
              (DrawableTextView) ViewBindings.findChildViewById(root, R.id.lorrador_game_exit_confirm_text_view);
          if (exitConfirmTextView != null) {
            // Guideline is a ConstraintLayout helper that positions other views and draws nothing.
            // It is checked here only so that a layout without it is rejected.
            idCheck = R.id.lorrador_game_guideline;
            final Guideline guideline =
                (Guideline) ViewBindings.findChildViewById(root, R.id.lorrador_game_guideline);
            if (guideline != null) {
              final AppCompatImageView iconImageView;
              idCheck = R.id.lorrador_game_icon_image_view;
              iconImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.lorrador_game_icon_image_view);
              if (iconImageView != null) {
                idCheck = R.id.lorrador_game_magic_background_text_view;
                final DrawableTextView magicBackgroundTextView =
                    (DrawableTextView) ViewBindings.findChildViewById(root, R.id.lorrador_game_magic_background_text_view);
                if (magicBackgroundTextView != null) {
                  final Group magicGroup;
                  idCheck = R.id.lorrador_game_magic_group;
                  magicGroup =
                      (Group) ViewBindings.findChildViewById(root, R.id.lorrador_game_magic_group);
                  if (magicGroup != null) {
                    idCheck = R.id.lorrador_game_mode_background_text_view;
                    final DrawableTextView modeBackgroundTextView =
                        (DrawableTextView) ViewBindings.findChildViewById(root, R.id.lorrador_game_mode_background_text_view);
                    if (modeBackgroundTextView != null) {
                      final Group modeGroup;
                      idCheck = R.id.lorrador_game_mode_group;
                      modeGroup =
                          (Group) ViewBindings.findChildViewById(root, R.id.lorrador_game_mode_group);
                      // Worked example: if every view up to the mode background is found but the
                      // mode group is absent, the walk stops here. idCheck then holds
                      // lorrador_game_mode_group.
                      if (modeGroup != null) {
                        final AppCompatTextView nameTextView;
                        idCheck = R.id.lorrador_game_name_text_view;
                        nameTextView =
                            (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.lorrador_game_name_text_view);
                        if (nameTextView != null) {
                          final RecyclerView playerRecyclerView;
                          idCheck = R.id.lorrador_game_player_recycler_view;
                          playerRecyclerView =
                              (RecyclerView) ViewBindings.findChildViewById(root, R.id.lorrador_game_player_recycler_view);
                          if (playerRecyclerView != null) {
                            final DrawableTextView visitorTextView;
                            idCheck = R.id.lorrador_game_visitor_text_view;
                            visitorTextView =
                                (DrawableTextView) ViewBindings.findChildViewById(root, R.id.lorrador_game_visitor_text_view);
                            if (visitorTextView != null) {
                              final BoundDrawableTextView prepareBetsTextView;
                              idCheck = R.id.lorrador_prepare_game_bets_text_view;
                              // Unlike the other prepare views, this lookup casts to
                              // BoundDrawableTextView. A plain text view at this id makes bind
                              // throw ClassCastException rather than NullPointerException.
                              prepareBetsTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(
                                  root, R.id.lorrador_prepare_game_bets_text_view);
                              if (prepareBetsTextView != null) {
                                idCheck = R.id.lorrador_prepare_game_bets_title_text_view;
                                final AppCompatTextView prepareBetsTitleTextView =
                                    (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.lorrador_prepare_game_bets_title_text_view);
                                if (prepareBetsTitleTextView != null) {
                                  final AppCompatTextView prepareMagicTextView;
                                  idCheck = R.id.lorrador_prepare_game_magic_text_view;
                                  prepareMagicTextView = (AppCompatTextView) ViewBindings.findChildViewById(
                                      root, R.id.lorrador_prepare_game_magic_text_view);
                                  if (prepareMagicTextView != null) {
                                    idCheck = R.id.lorrador_prepare_game_magic_title_text_view;
                                    final AppCompatTextView prepareMagicTitleTextView =
                                        (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.lorrador_prepare_game_magic_title_text_view);
                                    if (prepareMagicTitleTextView != null) {
                                      final AppCompatTextView prepareModeTextView;
                                      idCheck = R.id.lorrador_prepare_game_mode_text_view;
                                      prepareModeTextView =
                                          (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.lorrador_prepare_game_mode_text_view);
                                      if (prepareModeTextView != null) {
                                        idCheck = R.id.lorrador_prepare_game_mode_title_text_view;
                                        final AppCompatTextView prepareModeTitleTextView =
                                            (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.lorrador_prepare_game_mode_title_text_view);
                                        if (prepareModeTitleTextView != null) {
                                          // The settings title is the last check. Its id is also
                                          // required by the points-rules dialog's bind, together
                                          // with the close image id.
                                          idCheck = R.id.lorrador_settings_title_text_view;
                                          final AppCompatTextView titleTextView =
                                              (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.lorrador_settings_title_text_view);
                                          if (titleTextView != null) {
                                            // The root is cast to ConstraintLayout only after all
                                            // twenty lookups succeed. A root of another type
                                            // throws ClassCastException here.
                                            return new GameRoomInfoDialogBinding(
                                                (ConstraintLayout) root, closeImageView, betsGroup,
                                                exitConfirmTextView, iconImageView, magicGroup,
                                                modeGroup, nameTextView, playerRecyclerView,
                                                visitorTextView, prepareBetsTextView,
                                                prepareMagicTextView, prepareModeTextView);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached whenever any lookup returned null. Worked example: with the guideline absent, the
    // first four views were found and idCheck holds lorrador_game_guideline.
    final String missingId;
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id has no resource entry.
    missingId = root.getResources().getResourceName(idCheck);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GameRoomInfoDialogBinding inflate(final LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root are not turned into LayoutParams.
    // Whoever shows the dialog supplies the container.
    return bind(inflater.inflate(R.layout.dialog_layout_lorrador_game_room_info, null, false));
  }
}
