/*
 * Binds the single SVGA animation view of the room track widget inside a host view. bind keeps the
 * host as root without a cast and fails with a NullPointerException naming svga_image when that
 * view is absent.
 */
package databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

/**
 * View binding of layout layout_widget_room_track_view (a <merge> layout: bind the view it was inflated into): the views its code looks up.
 */
public final class LayoutWidgetRoomTrackViewBinding implements ViewBinding {
    private final View rootView;
    public final SVGAImageView svgaImage;

    private LayoutWidgetRoomTrackViewBinding(View rootView, SVGAImageView svgaImage) {
        this.rootView = rootView;
        this.svgaImage = svgaImage;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutWidgetRoomTrackViewBinding bind(View rootView) {
        // A view under svga_image that is not an SVGAImageView fails this cast with
        // ClassCastException before the null check.
        SVGAImageView svgaImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.svga_image);
        if (svgaImage == null) {
            throw missing(rootView, R.id.svga_image);
        }
        return new LayoutWidgetRoomTrackViewBinding(rootView, svgaImage);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
