/*
 * Gives typed access to the item_lorrador_game_chat_face_message layout: its root, a RecyclerView
 * list, an avatar image, a level list and a nickname text. inflate builds the tree with no parent
 * and passes it to bind. bind looks up the four children in order, throws naming the first one not
 * found, and otherwise builds the binding with all four.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.level.LevelFlexRecyclerView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLorradorGameChatFaceMessageBinding implements ViewBinding {
  @NonNull
  public final RecyclerView luckyFaceListRecyclerView;

  @NonNull
  public final ShapeableImageView avatarImageView;

  @NonNull
  public final LevelFlexRecyclerView levelListRecyclerView;

  @NonNull
  public final AppCompatTextView nickTextView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Stores the views as given without checks. This binding and
   * ItemLorradorGameChatMessageDefaultBinding look up the same avatar, level and nick ids, but
   * only this one keeps them as fields.
   */
  public ItemLorradorGameChatFaceMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView luckyFaceListRecyclerView,
      @NonNull ShapeableImageView avatarImageView,
      @NonNull LevelFlexRecyclerView levelListRecyclerView,
      @NonNull AppCompatTextView nickTextView) {
    this.rootView = rootView;
    this.luckyFaceListRecyclerView = luckyFaceListRecyclerView;
    this.avatarImageView = avatarImageView;
    this.levelListRecyclerView = levelListRecyclerView;
    this.nickTextView = nickTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("InvalidResourceType")
  public static ItemLorradorGameChatFaceMessageBinding bind(@NonNull View view) {
    // Holds the id being looked up, so after a break it names the first child not found. For
    // example, if the face list is found but the avatar is not, the message names
    // lorrador_game_chat_message_avatar_image_view.
    int id;
    // A missing required child breaks out of this block to the error below.
    missingId: {
      // This id uses a room_chat prefix instead of the lorrador_game_chat_message prefix used below,
      // so the XML must use exactly this name.
      id = R.id.room_chat_lucky_face_list_rv;
      RecyclerView luckyFaceListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
      if (luckyFaceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_chat_message_avatar_image_view;
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_chat_message_level_list_recycler_view;
      // The XML view under this id must be a LevelFlexRecyclerView or one of its subclasses; any
      // other type makes the cast throw a ClassCastException.
      LevelFlexRecyclerView levelListRecyclerView =
          (LevelFlexRecyclerView) ViewBindings.findChildViewById(view, id);
      if (levelListRecyclerView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_chat_message_nick_text_view;
      AppCompatTextView nickTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (nickTextView == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout.
      return new ItemLorradorGameChatFaceMessageBinding((ConstraintLayout) view,
          luckyFaceListRecyclerView, avatarImageView, levelListRecyclerView, nickTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLorradorGameChatFaceMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so the item root's layout_ attributes are not applied
    // until it is added to a parent.
    return bind(inflater.inflate(R.layout.item_lorrador_game_chat_face_message, null, false));
  }
}
