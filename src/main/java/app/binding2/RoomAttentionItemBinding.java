/*
 * Binds a follow-and-share chat item whose root is a ConstraintLayout with six required children:
 * a Group, a DrawableTextView and a VIP text view for each of follow and share. inflate builds
 * item_room_chat_system_attention detached and passes it to bind. bind searches both groups, then
 * both text views, then both VIP views, follow before share each time, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.qualerix.androidx.widget.DrawableTextView;
import com.qualerix.androidx.widget.EmojiTextView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomAttentionItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Group followGroup;
    public final Group shareGroup;
    public final DrawableTextView followTextView;
    public final DrawableTextView shareTextView;
    /**
     * Unlike shareVipTextView, this view is typed as EmojiTextView, and the cast in bind requires
     * the layout's view to match that type.
     */
    public final EmojiTextView followVipTextView;
    public final VipExclusiveTextView shareVipTextView;
    
    public RoomAttentionItemBinding(ConstraintLayout rootView, Group followGroup,
                                           Group shareGroup, DrawableTextView followTextView,
                                           DrawableTextView shareTextView,
                                           EmojiTextView followVipTextView,
                                           VipExclusiveTextView shareVipTextView) {
        this.rootView = rootView;
        this.followGroup = followGroup;
        this.shareGroup = shareGroup;
        this.followTextView = followTextView;
        this.shareTextView = shareTextView;
        this.followVipTextView = followVipTextView;
        this.shareVipTextView = shareVipTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RoomAttentionItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_room_chat_system_attention, null, false));
    }

    public static RoomAttentionItemBinding bind(View rootView) {
        // Groups are looked up like any other child. Each step reassigns id so the exception names
        // the exact missing view, for example R.id.group_share when only the follow group exists.
        int id = R.id.group_follow;
        Group followGroup = (Group) ViewBindings.findChildViewById(rootView, id);
        if (followGroup != null) {
            id = R.id.group_share;
            Group shareGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (shareGroup != null) {
                id = R.id.room_attention_drawable_follow_text_view;
                DrawableTextView followTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                if (followTextView != null) {
                    id = R.id.room_attention_drawable_share_text_view;
                    DrawableTextView shareTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                    if (shareTextView != null) {
                        id = R.id.vip_exclusive_follow_text_view;
                        EmojiTextView followVipTextView = (EmojiTextView) ViewBindings.findChildViewById(rootView, id);
                        if (followVipTextView != null) {
                            id = R.id.vip_exclusive_share_text_view;
                            VipExclusiveTextView shareVipTextView = (VipExclusiveTextView) ViewBindings.findChildViewById(rootView, id);
                            if (shareVipTextView != null) {
                                // The root cast runs last, after all six children resolve; a root
                                // that is not a ConstraintLayout throws ClassCastException here.
                                return new RoomAttentionItemBinding((ConstraintLayout) rootView,
                                        followGroup, shareGroup, followTextView, shareTextView,
                                        followVipTextView, shareVipTextView);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the six failed checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
