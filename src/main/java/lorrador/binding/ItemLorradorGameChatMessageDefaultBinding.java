/*
 * Gives typed access to the item_lorrador_game_chat_message_default layout, keeping the root and
 * the item text view. inflate builds the tree with no parent and calls bind. bind requires four
 * children, in the order avatar, item text, level list and nick, and throws on the first missing
 * id. Only the item text view reaches the constructor.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.level.LevelFlexRecyclerView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLorradorGameChatMessageDefaultBinding implements ViewBinding {
  @NonNull
  public final AppCompatTextView chatMessageItemTextView;

  @NonNull
  public final ConstraintLayout rootView;

  public ItemLorradorGameChatMessageDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chatMessageItemTextView) {
    this.rootView = rootView;
    this.chatMessageItemTextView = chatMessageItemTextView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("InvalidResourceType")
  public static ItemLorradorGameChatMessageDefaultBinding bind(@NonNull View view) {
    // Holds the id being looked up, so after a break it names the first child not found. For
    // example, if the avatar is found but the item text view is not, the message names
    // lorrador_game_chat_message_item_text_view.
    int id;
    // A missing required child breaks out of this block to the error below.
    missingId: {
      // Presence-only: the avatar, and the level list and nick views below, must exist for bind to
      // succeed, but no field keeps them.
      id = R.id.lorrador_game_chat_message_avatar_image_view;
      ShapeableImageView lorradorGameChatMessageAvatarImageView =
          (ShapeableImageView) ViewBindings.findChildViewById(view, id);
      if (lorradorGameChatMessageAvatarImageView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_chat_message_item_text_view;
      AppCompatTextView chatMessageItemTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (chatMessageItemTextView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_chat_message_level_list_recycler_view;
      LevelFlexRecyclerView lorradorGameChatMessageLevelListRecyclerView =
          (LevelFlexRecyclerView) ViewBindings.findChildViewById(view, id);
      if (lorradorGameChatMessageLevelListRecyclerView == null) {
        break missingId;
      }

      id = R.id.lorrador_game_chat_message_nick_text_view;
      AppCompatTextView lorradorGameChatMessageNickTextView =
          (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (lorradorGameChatMessageNickTextView == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout; any other root type fails with a
      // ClassCastException.
      return new ItemLorradorGameChatMessageDefaultBinding((ConstraintLayout) view,
          chatMessageItemTextView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLorradorGameChatMessageDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false attach flag, the returned root is unattached and its layout_
    // attributes are not resolved against any parent.
    return bind(inflater.inflate(R.layout.item_lorrador_game_chat_message_default, null, false));
  }
}
