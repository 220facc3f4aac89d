/*
 * Binds the item_room_chat_system_member_in layout: inflate builds it without a parent, and bind
 * checks six children by id in order. The ShapeableImageView and the headwear SVGAImageView must
 * be present but are not stored. The medal grid, nickname text, operate text and UserAvatarView
 * are kept with the ConstraintLayout root. The first missing id stops binding with a
 * NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.widget.avatar.UserAvatarView;
import com.elronor.wego_component.widget.medal.MedalGridView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomChatSystemMemberBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MedalGridView medalList;
    public final AppCompatTextView nickTextView;
    public final DrawableTextView operateTextView;
    /**
     * Found under user_avatar_image_view, which is a different id from the unstored
     * avatar_image_view checked first in bind.
     */
    public final UserAvatarView avatarView;

    public RoomChatSystemMemberBinding(ConstraintLayout root, MedalGridView medalList, AppCompatTextView nickTextView, DrawableTextView operateTextView, UserAvatarView avatarView) {
        this.root = root;
        this.medalList = medalList;
        this.nickTextView = nickTextView;
        this.operateTextView = operateTextView;
        this.avatarView = avatarView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static RoomChatSystemMemberBinding bind(View rootView) {
        // Each step sets id before its lookup, so when a later view such as
        // member_operate_text_view is absent, the message names that id rather than
        // avatar_image_view.
        int id = R.id.avatar_image_view;
        // Presence checks only: avatar_image_view and headwear_svga_image_view are required, yet
        // bind keeps no reference to them.
        if (((ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image_view)) != null) {
            id = R.id.headwear_svga_image_view;
            if (((SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.headwear_svga_image_view)) != null) {
                id = R.id.medal_list_view;
                MedalGridView medalGridView = (MedalGridView) ViewBindings.findChildViewById(rootView, R.id.medal_list_view);
                if (medalGridView != null) {
                    id = R.id.member_nick_text_view;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.member_nick_text_view);
                    if (appCompatTextView != null) {
                        id = R.id.member_operate_text_view;
                        DrawableTextView drawableTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.member_operate_text_view);
                        if (drawableTextView != null) {
                            id = R.id.user_avatar_image_view;
                            UserAvatarView userAvatarView = (UserAvatarView) ViewBindings.findChildViewById(rootView, R.id.user_avatar_image_view);
                            if (userAvatarView != null) {
                                // Because of the cast, the item layout's root must be a
                                // ConstraintLayout or a ClassCastException is thrown here.
                                return new RoomChatSystemMemberBinding((ConstraintLayout) rootView, medalGridView, appCompatTextView, drawableTextView, userAvatarView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RoomChatSystemMemberBinding inflate(LayoutInflater inflater) {
        // With a null parent, layout_ attributes on the root are not turned into LayoutParams.
        return bind(inflater.inflate(R.layout.item_room_chat_system_member_in, null, false));
    }
}
