/*
 * Binds the room-finish screen's layout to typed view references. Both inflate overloads create
 * the layout and funnel into bind. bind searches the root for five children in a fixed order and
 * either builds the binding or throws for the first child that is absent. getRoot then returns
 * that same root, and a binding keeps no other state.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.calvenor.android.R;

/**
 * View binding for activity_room_frame_finish.xml. Every field is non-null after bind.
 */
public final class RoomFrameFinishBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView backToHomepageTextView;

    @NonNull
    public final AppCompatImageView closeImageView;

    @NonNull
    public final AppCompatTextView nickTextView;

    @NonNull
    public final ShapeableImageView roomFrameFinishAvatarImageView;

    @NonNull
    public final AppCompatTextView watchCountTextView;

    public RoomFrameFinishBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView backToHomepageTextView, @NonNull AppCompatImageView closeImageView, @NonNull AppCompatTextView nickTextView, @NonNull ShapeableImageView roomFrameFinishAvatarImageView, @NonNull AppCompatTextView watchCountTextView) {
        this.root = root;
        this.backToHomepageTextView = backToHomepageTextView;
        this.closeImageView = closeImageView;
        this.nickTextView = nickTextView;
        this.roomFrameFinishAvatarImageView = roomFrameFinishAvatarImageView;
        this.watchCountTextView = watchCountTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RoomFrameFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so the root's layout parameters from the XML are
        // not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoomFrameFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached, so bind always receives the layout's own root. When
        // attachToParent is true, addView attaches it, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_room_frame_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoomFrameFinishBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, and a miss breaks out of this block with that ID
        // still held. For example, if nick_text_view is absent, the avatar and watch count views
        // are never searched, and only nick_text_view is reported.
        missingId:
        {
            id = R.id.back_to_homepage_text_view;
            AppCompatTextView backToHomepageTextView = ViewBindings.findChildViewById(rootView, id);
            if (backToHomepageTextView == null) {
                break missingId;
            }
            id = R.id.close_image_view;
            AppCompatImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }
            id = R.id.nick_text_view;
            AppCompatTextView nickTextView = ViewBindings.findChildViewById(rootView, id);
            if (nickTextView == null) {
                break missingId;
            }
            id = R.id.room_frame_finish_avatar_image_view;
            ShapeableImageView roomFrameFinishAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (roomFrameFinishAvatarImageView == null) {
                break missingId;
            }
            id = R.id.watch_count_text_view;
            AppCompatTextView watchCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (watchCountTextView == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RoomFrameFinishBinding((ConstraintLayout) rootView, backToHomepageTextView, closeImageView, nickTextView, roomFrameFinishAvatarImageView, watchCountTextView);
        }
        // The exception message names the first missing view by its resource name, not by its
        // numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
