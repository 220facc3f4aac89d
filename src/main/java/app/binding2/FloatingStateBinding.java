/*
 * Binds the floating state layout to typed fields by finding each required child under a root the
 * caller supplies, since this binding has no inflate method. bind looks up four ids in turn and
 * stops at the first absent one, turning its id into a resource name for the NullPointerException
 * message. Only when every lookup succeeds is the binding built, holding the root, the avatar, the
 * close icon and the SVGA view.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

public final class FloatingStateBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final AppCompatImageView roomCloseIcon;

    @NonNull
    public final SVGAImageView floatingStateSvga;

    public FloatingStateBinding(@NonNull View rootView, @NonNull ShapeableImageView avatarImage,
            @NonNull AppCompatImageView roomCloseIcon, @NonNull SVGAImageView floatingStateSvga) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.roomCloseIcon = roomCloseIcon;
        this.floatingStateSvga = floatingStateSvga;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FloatingStateBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the view that was
        // missing.
        int id;
        // Each break leaves this block and falls through to the exception below; the block can
        // only end normally by the return.
        missingId: {
            id = R.id.avatar_image;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.iv_background;
            AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_background);
            if (ivBackground == null) {
                break missingId;
            }

            id = R.id.iv_room_close;
            AppCompatImageView roomCloseIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_close);
            if (roomCloseIcon == null) {
                break missingId;
            }

            id = R.id.svga_main_floating_state;
            SVGAImageView floatingStateSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.svga_main_floating_state);
            if (floatingStateSvga == null) {
                break missingId;
            }

            return new FloatingStateBinding(rootView, avatarImage, roomCloseIcon, floatingStateSvga);
        }
        // getResourceName turns the int id into its full resource name for the message; a break at
        // the first lookup, for example, reports avatar_image.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
