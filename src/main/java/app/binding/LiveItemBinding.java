/*
 * Binds one live room list item. It checks ten child views and keeps seven of them along with the
 * root. There is no inflate here, so the item view must be inflated elsewhere and passed to bind.
 * The root is stored as a plain View, so no cast is made on it and any root type is accepted.
 * Three of the checked views are only tested for presence and are not reachable from the binding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.online.OnlineNumDynamicView;
import com.calvenor.android.R;

public final class LiveItemBinding implements ViewBinding {
    public final View root;
    public final OnlineNumDynamicView itemCountView;
    public final AppCompatTextView roomNameText;
    public final ShapeableImageView ownerCountryImage;
    public final ShapeableImageView ownerAvatarImage;
    /**
     * A ConstraintLayout Group sets the visibility of all the views it references together, so
     * each group here lets callers show or hide a whole set in one call.
     */
    public final Group ownerLiveContentGroup;
    public final Group ownerLiveNormalGroup;
    public final AppCompatTextView ownerNickText;

    /**
     * Arguments are positional. The two ShapeableImageView parameters, the two Group parameters
     * and the two text views share types, so swapping them at a call site compiles but binds the
     * wrong views.
     */
    public LiveItemBinding(View rootView, OnlineNumDynamicView onlineNumDynamicView, AppCompatTextView textView,
                           ShapeableImageView imageView, ShapeableImageView imageView1, Group group, Group group1,
                           AppCompatTextView textView1) {
        super();
        this.root = rootView;
        this.itemCountView = onlineNumDynamicView;
        this.roomNameText = textView;
        this.ownerCountryImage = imageView;
        this.ownerAvatarImage = imageView1;
        this.ownerLiveContentGroup = group;
        this.ownerLiveNormalGroup = group1;
        this.ownerNickText = textView1;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Ten ids are looked up in a fixed order. Each nested check runs only when the previous view
     * was found, so the first null ends the search and leaves its id in id.
     */
    public static LiveItemBinding bind(View view) {
        int id = R.id.home_live_item_count_text_view;
        OnlineNumDynamicView itemCountView = (OnlineNumDynamicView)ViewBindings.findChildViewById(view, id);
        if(itemCountView != null) {
            id = R.id.home_live_item_room_name_text_view;
            AppCompatTextView roomNameText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
            if(roomNameText != null) {
                id = R.id.itemBackgroundImageView;
                // The background view is looked up as a DrawableTextView and only its presence is
                // checked. A view with this id but another type would throw ClassCastException.
                if(((DrawableTextView)ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.iv_room_owner_country;
                    ShapeableImageView ownerCountryImage = (ShapeableImageView)ViewBindings.findChildViewById(view, id);
                    if(ownerCountryImage != null) {
                        id = R.id.owner_live_content_avatar_image_view;
                        ShapeableImageView ownerAvatarImage = (ShapeableImageView)ViewBindings.findChildViewById(view, id);
                        if(ownerAvatarImage != null) {
                            id = R.id.owner_live_content_group;
                            Group ownerLiveContentGroup = (Group)ViewBindings.findChildViewById(view, id);
                            if(ownerLiveContentGroup != null) {
                                id = R.id.owner_live_normal_background_text_view;
                                // Checked as AppCompatImageView and then dropped, like the tip
                                // text below; the binding gives no handle to either.
                                if(((AppCompatImageView)ViewBindings.findChildViewById(view, id)) != null) {
                                    id = R.id.owner_live_normal_group;
                                    Group ownerLiveNormalGroup = (Group)ViewBindings.findChildViewById(view, id);
                                    if(ownerLiveNormalGroup != null) {
                                        id = R.id.owner_live_normal_tip_text_view;
                                        if(((AppCompatTextView)ViewBindings.findChildViewById(view, id)) != null) {
                                            id = R.id.tv_room_owner_nick;
                                            AppCompatTextView ownerNickText = (AppCompatTextView)ViewBindings.findChildViewById(view, id);
                                            if(ownerNickText != null) {
                                                // The item view itself becomes the root unchanged,
                                                // because the root field is typed View.
                                                return new LiveItemBinding(view, itemCountView, roomNameText,
                                                        ownerCountryImage, ownerAvatarImage, ownerLiveContentGroup,
                                                        ownerLiveNormalGroup, ownerNickText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if the first six views resolve but the normal background view does not, id
        // still holds that background id, and getResourceName turns it into a package:type/entry
        // string for the message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
