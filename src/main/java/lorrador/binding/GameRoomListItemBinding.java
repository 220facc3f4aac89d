/*
 * Binds one list item layout: a background image, bets and mode text views, four avatar images for
 * the top, start, end and bottom positions, and a visitor text view. bind checks the nine children
 * in a fixed order and keeps all of them. It throws NullPointerException naming the first id it
 * cannot find. inflate creates the item with no parent and hands it to bind.
 */
package lorrador.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.gradient.LorradorGradientTextView;
import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameRoomListItemBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatImageView backgroundImageView;
  public final LorradorGradientTextView betsTextView;
  public final LorradorStrokeGradientTextView modeTextView;
  /**
   * The four avatars are stored by position name. bind looks them up in bottom, end, start, top
   * order, and that order fixes which id the error names when more than one is absent.
   */
  public final ShapeableImageView bottomAvatarImageView;
  public final ShapeableImageView endAvatarImageView;
  public final ShapeableImageView startAvatarImageView;
  public final ShapeableImageView topAvatarImageView;
  public final DrawableTextView visitorTextView;

  public GameRoomListItemBinding(
      ConstraintLayout root,
      AppCompatImageView backgroundImageView,
      LorradorGradientTextView betsTextView,
      LorradorStrokeGradientTextView modeTextView,
      ShapeableImageView bottomAvatarImageView,
      ShapeableImageView endAvatarImageView,
      ShapeableImageView startAvatarImageView,
      ShapeableImageView topAvatarImageView,
      DrawableTextView visitorTextView) {
    this.root = root;
    this.backgroundImageView = backgroundImageView;
    this.betsTextView = betsTextView;
    this.modeTextView = modeTextView;
    this.bottomAvatarImageView = bottomAvatarImageView;
    this.endAvatarImageView = endAvatarImageView;
    this.startAvatarImageView = startAvatarImageView;
    this.topAvatarImageView = topAvatarImageView;
    this.visitorTextView = visitorTextView;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GameRoomListItemBinding bind(final View root) {
    // idCheck tracks the id of the current lookup so the shared throw at the end can name it.
    int idCheck = R.id.lorrador_game_background_image_view;
    final AppCompatImageView backgroundImageView =
        (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.lorrador_game_background_image_view);
    if (backgroundImageView != null) {
      final LorradorGradientTextView betsTextView;
      idCheck = R.id.lorrador_game_bets_text_view;
      betsTextView = (LorradorGradientTextView) ViewBindings.findChildViewById(root, R.id.lorrador_game_bets_text_view);
      if (betsTextView != null) {
        final LorradorStrokeGradientTextView modeTextView;
        idCheck = R.id.lorrador_game_mode_text_view;
        modeTextView = (LorradorStrokeGradientTextView) ViewBindings.findChildViewById(root, R.id.lorrador_game_mode_text_view);
        if (modeTextView != null) {
          final ShapeableImageView bottomAvatarImageView;
          // Worked example: if both the bottom and top avatars are absent, the walk stops here.
          // The message then names lorrador_game_user_bottom_avatar_image_view.
          idCheck = R.id.lorrador_game_user_bottom_avatar_image_view;
          bottomAvatarImageView =
              (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.lorrador_game_user_bottom_avatar_image_view);
          if (bottomAvatarImageView != null) {
            final ShapeableImageView endAvatarImageView;
            idCheck = R.id.lorrador_game_user_end_avatar_image_view;
            endAvatarImageView =
                (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.lorrador_game_user_end_avatar_image_view);
            if (endAvatarImageView != null) {
              final ShapeableImageView startAvatarImageView;
              idCheck = R.id.lorrador_game_user_start_avatar_image_view;
              startAvatarImageView =
                  (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.lorrador_game_user_start_avatar_image_view);
              if (startAvatarImageView != null) {
                final ShapeableImageView topAvatarImageView;
                idCheck = R.id.lorrador_game_user_top_avatar_image_view;
                topAvatarImageView =
                    (ShapeableImageView) ViewBindings.findChildViewById(root, R.id.lorrador_game_user_top_avatar_image_view);
                if (topAvatarImageView != null) {
                  final DrawableTextView visitorTextView;
                  // The room info dialog in this package uses the same visitor id and also casts
                  // it to DrawableTextView.
                  idCheck = R.id.lorrador_game_visitor_text_view;
                  visitorTextView =
                      (DrawableTextView) ViewBindings.findChildViewById(root, R.id.lorrador_game_visitor_text_view);
                  // The final lookup throws inline because its failure sits inside all the nested
                  // ifs. It builds the same message as the shared path below.
                  if (visitorTextView == null) {
                    final String missingId = root.getResources().getResourceName(idCheck);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                  }
                  // The ConstraintLayout cast runs last, so a wrong root type is reported only
                  // when every child was found.
                  return new GameRoomListItemBinding((ConstraintLayout) root, backgroundImageView,
                      betsTextView, modeTextView, bottomAvatarImageView, endAvatarImageView, startAvatarImageView,
                      topAvatarImageView, visitorTextView
                  );
                }
              }
            }
          }
        }
      }
    }
    // Worked example: if only the mode text view is absent, idCheck holds
    // lorrador_game_mode_text_view and the message names that id.
    final String missingId = root.getResources().getResourceName(idCheck);
    // getResourceName throws Resources.NotFoundException for an id with no resource entry, and
    // that exception then replaces the NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GameRoomListItemBinding inflate(final LayoutInflater inflater) {
    // With a null parent, layout attributes on the item's root are not turned into LayoutParams. A
    // caller that inflates into a parent can call bind directly instead.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_room_list_item, null, false));
  }
}
