/*
 * Connects the chat-message row layout item_room_chat_user to typed references for its seven child
 * views. inflate builds the row without a parent and hands it to bind. bind looks each view up in
 * a fixed order and either returns a binding holding all seven or throws, naming the first ID it
 * could not find. The root itself must be a ChatMessageBubbleLayout, exposed through root and
 * getRoot.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.level.LevelFlexRecyclerView;
import com.elronor.wego_component.widget.medal.MedalGridView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.elronor.wego_component.widget.vip.VipIconImageView;
import com.elronor.wego_frame.widget.bubblelayout.ChatMessageBubbleLayout;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class ChatUserItemBinding implements ViewBinding {
    @NonNull
    public final ChatMessageBubbleLayout root;

    /**
     * Stores the views exactly as passed, with no checks; bind is the path that ensures none of
     * them is null.
     */
    public ChatUserItemBinding(@NonNull ChatMessageBubbleLayout rootView, @NonNull LevelFlexRecyclerView chatMessageLevelListRecyclerView, @NonNull VipExclusiveTextView chatMessageNickTextView, @NonNull AppCompatImageView headwearImageView, @NonNull MedalGridView medalListView, @NonNull FrameLayout msgContainer, @NonNull ShapeableImageView userAvatarImageView, @NonNull VipIconImageView vipLevelImageView) {
        this.root = rootView;
        this.levelListRecyclerView = chatMessageLevelListRecyclerView;
        this.nickTextView = chatMessageNickTextView;
        this.headwearImageView = headwearImageView;
        this.medalListView = medalListView;
        this.msgContainer = msgContainer;
        this.userAvatarImageView = userAvatarImageView;
        this.vipLevelImageView = vipLevelImageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ChatUserItemBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block only groups the nested lookups. Every failed check falls out of it to
        // the throw below, carrying whatever ID was stored last.
        missingId: {
            // id is set before each lookup so that, on failure, it already names the missing view.
            // findChildViewById searches only the descendants of rootView and returns null if
            // rootView is not a ViewGroup.
            id = R.id.chat_message_level_list_recycler_view;
            LevelFlexRecyclerView levelFlexRecyclerView = (LevelFlexRecyclerView) ViewBindings.findChildViewById(rootView, R.id.chat_message_level_list_recycler_view);
            if (levelFlexRecyclerView != null) {
                id = R.id.chat_message_nick_text_view;
                VipExclusiveTextView vipExclusiveTextView = (VipExclusiveTextView) ViewBindings.findChildViewById(rootView, R.id.chat_message_nick_text_view);
                if (vipExclusiveTextView != null) {
                    id = R.id.headwear_image_view;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.headwear_image_view);
                    if (appCompatImageView != null) {
                        id = R.id.medal_list_view;
                        MedalGridView medalGridView = (MedalGridView) ViewBindings.findChildViewById(rootView, R.id.medal_list_view);
                        if (medalGridView != null) {
                            id = R.id.msg_container;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.msg_container);
                            if (frameLayout != null) {
                                id = R.id.user_avatar_image_view;
                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.user_avatar_image_view);
                                if (shapeableImageView != null) {
                                    id = R.id.vipLevelImageView;
                                    VipIconImageView vipIconImageView = (VipIconImageView) ViewBindings.findChildViewById(rootView, R.id.vipLevelImageView);
                                    if (vipIconImageView != null) {
                                        // The cast throws ClassCastException if the row's root is
                                        // not a ChatMessageBubbleLayout, even when all seven
                                        // children were found.
                                        return new ChatUserItemBinding((ChatMessageBubbleLayout) rootView, levelFlexRecyclerView, vipExclusiveTextView, appCompatImageView, medalGridView, frameLayout, shapeableImageView, vipIconImageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the level list, nick text and headwear views exist but medal_list_view does
        // not, id holds R.id.medal_list_view here and the message ends with its full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ChatUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToParent false leaves the row detached, and its
        // root's layout_ attributes are not turned into LayoutParams. The caller must add the row
        // and size it.
        View root = inflater.inflate(R.layout.item_room_chat_user, null, false);
        return bind(root);
    }

    public final LevelFlexRecyclerView levelListRecyclerView;
    public final VipExclusiveTextView nickTextView;
    public final AppCompatImageView headwearImageView;
    public final MedalGridView medalListView;

    public final FrameLayout msgContainer;
    public final ShapeableImageView userAvatarImageView;

    public final VipIconImageView vipLevelImageView;
}
