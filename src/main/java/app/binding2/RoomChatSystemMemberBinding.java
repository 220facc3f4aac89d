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

import viewbinding.ViewBinding;
import views.ViewFinder;

public final class RoomChatSystemMemberBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MedalGridView medalList;
    public final AppCompatTextView nickTextView;
    public final DrawableTextView operateTextView;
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

    /**
     * Six children are required and are checked in this order. id tracks the one being looked up,
     * so the exception names the first missing view.
     */
    public static RoomChatSystemMemberBinding bind(View rootView) {
        int id = R.ViewId.avatar_image_view;
        // The avatar image and headwear SVGA view must exist, but the binding keeps neither of
        // them.
        if (((ShapeableImageView) ViewFinder.findChildViewById(R.ViewId.avatar_image_view, rootView)) != null) {
            id = R.ViewId.headwear_svga_image_view;
            if (((SVGAImageView) ViewFinder.findChildViewById(R.ViewId.headwear_svga_image_view, rootView)) != null) {
                id = R.ViewId.medal_list_view;
                MedalGridView medalGridView = (MedalGridView) ViewFinder.findChildViewById(R.ViewId.medal_list_view, rootView);
                if (medalGridView != null) {
                    id = R.ViewId.member_nick_text_view;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.ViewId.member_nick_text_view, rootView);
                    if (appCompatTextView != null) {
                        id = R.ViewId.member_operate_text_view;
                        DrawableTextView drawableTextView = (DrawableTextView) ViewFinder.findChildViewById(R.ViewId.member_operate_text_view, rootView);
                        if (drawableTextView != null) {
                            id = R.ViewId.user_avatar_image_view;
                            UserAvatarView userAvatarView = (UserAvatarView) ViewFinder.findChildViewById(R.ViewId.user_avatar_image_view, rootView);
                            if (userAvatarView != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException even after every child was found.
                                return new RoomChatSystemMemberBinding((ConstraintLayout) rootView, medalGridView, appCompatTextView, drawableTextView, userAvatarView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id is then that view's resource ID, not the
        // last one in the list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RoomChatSystemMemberBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the caller attaches the view and supplies its layout params.
        return bind(inflater.inflate(R.layout.item_room_chat_system_member_in, null, false));
    }
}
