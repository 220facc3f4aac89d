/*
 * Binds a room cover card that requires six children under the root: a lock icon, an attention
 * icon, the cover image, a cover label, the room id view and the room name. bind searches for them
 * in that order and returns a binding holding the root and all six, or throws a
 * NullPointerException naming the first id not found. The root is kept as a plain View and never
 * cast, so bind accepts a root of any view type.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.elronor.wego_component.widget.prettyno.PrettyNoView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomCoverItemBinding implements ViewBinding {
    public final View rootView;
    public final AppCompatImageView lockImageView;
    public final AppCompatImageView attentionImageView;
    public final ShapeableImageView coverImageView;
    public final DrawableTextView coverTextView;
    public final PrettyNoView roomIdTextView;
    public final MarqueeTextView roomNameTextView;
    
    /**
     * The two AppCompatImageView parameters are positional, lock first and attention second. They
     * share a type, so swapping them compiles and would silently exchange the icons.
     */
    public RoomCoverItemBinding(View rootView, AppCompatImageView lockImageView,
                                       AppCompatImageView attentionImageView, ShapeableImageView coverImageView, DrawableTextView coverTextView,
                                       PrettyNoView roomIdTextView, MarqueeTextView roomNameTextView) {
        this.rootView = rootView;
        this.lockImageView = lockImageView;
        this.attentionImageView = attentionImageView;
        this.coverImageView = coverImageView;
        this.coverTextView = coverTextView;
        this.roomIdTextView = roomIdTextView;
        this.roomNameTextView = roomNameTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static RoomCoverItemBinding bind(View rootView) {
        // id tracks the current lookup. If the cover image is absent, the lock and attention
        // checks pass, id becomes R.id.room_cover_image_view, and the remaining three ids are
        // never searched.
        int id = R.id.isLockImageView;
        AppCompatImageView lockImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (lockImageView != null) {
            id = R.id.room_attention_image_view;
            AppCompatImageView attentionImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (attentionImageView != null) {
                id = R.id.room_cover_image_view;
                ShapeableImageView coverImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImageView != null) {
                    id = R.id.room_cover_text_view;
                    DrawableTextView coverTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                    if (coverTextView != null) {
                        id = R.id.room_id_text_view;
                        PrettyNoView roomIdTextView = (PrettyNoView) ViewBindings.findChildViewById(rootView, id);
                        if (roomIdTextView != null) {
                            id = R.id.room_name_text_view;
                            MarqueeTextView roomNameTextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (roomNameTextView != null) {
                                return new RoomCoverItemBinding(rootView, lockImageView,
                                        attentionImageView, coverImageView, coverTextView, roomIdTextView,
                                        roomNameTextView);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName renders the failing id as a resource name for the message text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
