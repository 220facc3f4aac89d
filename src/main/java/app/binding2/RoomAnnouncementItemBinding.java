/*
 * Binds a system announcement chat item whose root is a LinearLayout holding a DrawableTextView
 * and a VipExclusiveTextView. inflate builds item_room_chat_system_announcement without a parent
 * and delegates to bind, which requires both children and throws naming whichever is missing
 * first.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoomAnnouncementItemBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final DrawableTextView editImageTextView;
    public final VipExclusiveTextView vipExclusiveTextView;
    
    public RoomAnnouncementItemBinding(LinearLayout rootView,
                                              DrawableTextView editImageTextView,
                                              VipExclusiveTextView vipExclusiveTextView) {
        this.rootView = rootView;
        this.editImageTextView = editImageTextView;
        this.vipExclusiveTextView = vipExclusiveTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * With a null parent the returned root is detached and keeps no parent layout params, so the
     * caller must attach it.
     */
    public static RoomAnnouncementItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_room_chat_system_announcement, null, false));
    }

    public static RoomAnnouncementItemBinding bind(View rootView) {
        int id = R.id.room_announcement_edit_image_view;
        DrawableTextView editImageTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
        if (editImageTextView != null) {
            id = R.id.vip_exclusive_text_view;
            VipExclusiveTextView vipExclusiveTextView = (VipExclusiveTextView) ViewBindings.findChildViewById(rootView, id);
            if (vipExclusiveTextView != null) {
                // The root is cast to LinearLayout only after both children are found; a root of
                // another view type fails with ClassCastException instead of the missing-view
                // message.
                return new RoomAnnouncementItemBinding((LinearLayout) rootView, editImageTextView,
                        vipExclusiveTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
