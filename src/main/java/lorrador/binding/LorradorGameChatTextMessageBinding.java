/*
 * Gives typed access to the views of a chat text-message item: avatar, message text, level list
 * and nickname. inflate creates the item layout with no parent and passes its root to bind. bind
 * looks up the four children by ID in a fixed order and builds the binding only when all are
 * found; otherwise it throws, naming the first ID it could not find. Fields are final and set once
 * by the constructor, so one binding always refers to a single view tree.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.level.LevelFlexRecyclerView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LorradorGameChatTextMessageBinding implements ViewBinding {

    public final ConstraintLayout root;

    public final ShapeableImageView chatMessageAvatarImageView;

    public final AppCompatTextView chatMessageItemTextView;

    public final LevelFlexRecyclerView chatMessageLevelListRecyclerView;

    public final AppCompatTextView chatMessageNickTextView;

    /**
     * Stores the views exactly as given and checks nothing, so a caller using it directly must
     * pass views that belong to rootView's tree.
     */
    public LorradorGameChatTextMessageBinding(ConstraintLayout rootView,
                                            ShapeableImageView chatMessageAvatarImageView,
                                            AppCompatTextView chatMessageItemTextView,
                                            LevelFlexRecyclerView chatMessageLevelListRecyclerView,
                                            AppCompatTextView chatMessageNickTextView) {
        this.root                          = rootView;
        this.chatMessageAvatarImageView    = chatMessageAvatarImageView;
        this.chatMessageItemTextView       = chatMessageItemTextView;
        this.chatMessageLevelListRecyclerView = chatMessageLevelListRecyclerView;
        this.chatMessageNickTextView       = chatMessageNickTextView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static LorradorGameChatTextMessageBinding bind(View rootView) {
        // Assigned before every lookup, so when a lookup returns null it still holds the ID that
        // failed, which the error message after the nested blocks depends on.
        int viewId;
        // lorrador_game_chat_message_avatar_image_view
        {
            viewId = R.id.lorrador_game_chat_message_avatar_image_view;
            // findChildViewById searches the descendants of rootView, not rootView itself; a child
            // with this ID but another class throws ClassCastException here instead of the
            // missing-view error.
            ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, viewId);
            if (avatar != null) {
                // lorrador_game_chat_message_item_text_view
                {
                    viewId = R.id.lorrador_game_chat_message_item_text_view;
                    AppCompatTextView itemText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                    if (itemText != null) {
                        // lorrador_game_chat_message_level_list_recycler_view
                        {
                            viewId = R.id.lorrador_game_chat_message_level_list_recycler_view;
                            LevelFlexRecyclerView levelList = (LevelFlexRecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                            if (levelList != null) {
                                // lorrador_game_chat_message_nick_text_view
                                {
                                    viewId = R.id.lorrador_game_chat_message_nick_text_view;
                                    AppCompatTextView nickText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (nickText != null) {
                                        // Casting the root means a layout whose top element is not
                                        // a ConstraintLayout fails even when all four children
                                        // exist.
                                        return new LorradorGameChatTextMessageBinding(
                                                (ConstraintLayout) rootView,
                                                avatar, itemText, levelList, nickText);
                                    }
                                }

                            }
                        }

                    }
                }

            }
        }

        // Reached only after some lookup returned null; getResourceName turns the numeric ID into
        // its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorGameChatTextMessageBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(com.calvenor.android.R.layout.item_lorrador_game_chat_text_message, null, false);
        return LorradorGameChatTextMessageBinding.bind(view);
    }
}
