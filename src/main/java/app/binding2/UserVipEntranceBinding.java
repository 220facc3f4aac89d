/*
 * Connects the VIP entrance banner to typed references for its avatar, background image and
 * marquee text. bind is the only way in: it checks five child IDs in a fixed order, keeps three,
 * and returns a binding or throws NullPointerException naming the first missing ID. The root is
 * kept as a plain View, so any root type is accepted.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.widget.avatar.UserAvatarView;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class UserVipEntranceBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /**
     * No checks are made here; only bind ensures the three views are non-null.
     */
    public UserVipEntranceBinding(@NonNull View rootView2, @NonNull UserAvatarView userAvatarView2, @NonNull AppCompatImageView vipEntranceBackgroundImageView2, @NonNull MarqueeTextView vipEntranceTextView2) {
        this.rootView = rootView2;
        this.userAvatarView = userAvatarView2;
        this.vipEntranceBackgroundImageView = vipEntranceBackgroundImageView2;
        this.vipEntranceTextView = vipEntranceTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static UserVipEntranceBinding bind(@NonNull View rootView2) {
        // i is updated before each lookup, so when one fails the message names that view.
        int i;
        missingId: {
            // Required views that the binding does not keep
            i = R.id.avatar_image_view;
            // Lookups cover only the descendants of rootView2, so an ID placed on the root itself
            // is reported as missing.
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView2, R.id.avatar_image_view);
            if (shapeableImageView != null) {
                i = R.id.headwear_svga_image_view;
                SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView2, R.id.headwear_svga_image_view);
                if (svgaImageView != null) {
                    // This ID differs from avatar_image_view above; it is the one stored as
                    // userAvatarView.
                    i = R.id.user_avatar_image_view;
                    UserAvatarView userAvatarView2 = (UserAvatarView) ViewBindings.findChildViewById(rootView2, R.id.user_avatar_image_view);
                    if (userAvatarView2 != null) {
                        i = R.id.user_vip_entrance_background_image_view;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView2, R.id.user_vip_entrance_background_image_view);
                        if (appCompatImageView != null) {
                            i = R.id.user_vip_entrance_text_view;
                            MarqueeTextView marqueeTextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView2, R.id.user_vip_entrance_text_view);
                            if (marqueeTextView != null) {
                                // No cast is made here, since the constructor accepts any View as
                                // the root.
                                return new UserVipEntranceBinding(rootView2, userAvatarView2, appCompatImageView, marqueeTextView);
                            }
                        }
                    }
                }
            }
        }
        // Example: if avatar_image_view exists but headwear_svga_image_view does not, i holds the
        // headwear ID and the message names it.
        String missingId = rootView2.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final UserAvatarView userAvatarView;

    public final AppCompatImageView vipEntranceBackgroundImageView;

    public final MarqueeTextView vipEntranceTextView;
}
