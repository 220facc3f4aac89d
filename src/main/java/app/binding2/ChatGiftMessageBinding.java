/*
 * Wraps a chat gift message layout whose root is a ChatMessageBubbleLayout and exposes six
 * required children: the gift image and name, a level list, the nickname, a medal grid and an
 * avatar. inflate builds R.layout.item_room_chat_system_gift and hands it to bind, which looks up
 * each child by id in a fixed order. The first lookup that returns null stops the chain and
 * produces a NullPointerException naming that id. Only when all six are found is the root cast and
 * the binding built.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.level.LevelFlexRecyclerView;
import com.elronor.wego_component.widget.medal.MedalGridView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.elronor.wego_frame.widget.bubblelayout.ChatMessageBubbleLayout;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatGiftMessageBinding implements ViewBinding {
    public final ChatMessageBubbleLayout rootView;
    public final AppCompatImageView giftImageView;
    public final AppCompatTextView giftNameTextView;
    public final LevelFlexRecyclerView levelRecyclerView;
    public final VipExclusiveTextView nickTextView;
    public final MedalGridView medalGridView;
    public final ShapeableImageView avatarImageView;
    
    public ChatGiftMessageBinding(ChatMessageBubbleLayout rootView,
                                         AppCompatImageView giftImageView, AppCompatTextView giftNameTextView,
                                         LevelFlexRecyclerView levelRecyclerView,
                                         VipExclusiveTextView nickTextView, MedalGridView medalGridView,
                                         ShapeableImageView avatarImageView) {
        this.rootView = rootView;
        this.giftImageView = giftImageView;
        this.giftNameTextView = giftNameTextView;
        this.levelRecyclerView = levelRecyclerView;
        this.nickTextView = nickTextView;
        this.medalGridView = medalGridView;
        this.avatarImageView = avatarImageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the returned root is detached and its
     * layout params are not resolved against any container; the caller must add getRoot() to a
     * parent itself.
     */
    public static ChatGiftMessageBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_room_chat_system_gift, null, false));
    }

    public static ChatGiftMessageBinding bind(View rootView) {
        // Each nested check reassigns id before searching, so on failure id names the first absent
        // view. For example, a layout lacking only the medal grid passes four checks and reports
        // R.id.medal_list_view.
        int id = R.id.chat_message_gift_image_view;
        AppCompatImageView giftImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (giftImageView != null) {
            id = R.id.chat_message_gift_name_text_view;
            AppCompatTextView giftNameTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (giftNameTextView != null) {
                id = R.id.chat_message_level_list_recycler_view;
                LevelFlexRecyclerView levelRecyclerView = (LevelFlexRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (levelRecyclerView != null) {
                    id = R.id.chat_message_nick_text_view;
                    VipExclusiveTextView nickTextView = (VipExclusiveTextView) ViewBindings.findChildViewById(rootView, id);
                    if (nickTextView != null) {
                        id = R.id.medal_list_view;
                        MedalGridView medalGridView = (MedalGridView) ViewBindings.findChildViewById(rootView, id);
                        if (medalGridView != null) {
                            id = R.id.user_avatar_image_view;
                            ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                            if (avatarImageView != null) {
                                // The root is cast only after every child is found; a root of any
                                // other type throws ClassCastException here rather than the
                                // missing-view exception.
                                ChatMessageBubbleLayout chatBubbleLayout = (ChatMessageBubbleLayout) rootView;
                                return new ChatGiftMessageBinding(chatBubbleLayout, giftImageView,
                                        giftNameTextView, levelRecyclerView, nickTextView,
                                        medalGridView, avatarImageView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName converts the stored id into
        // a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
