/*
 * Holds the views of a banner layout. bind checks the given root for the banner_image_view child
 * and wraps both, so callers reach the SVGAImageView as a field instead of looking it up again.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerBinding implements ViewBinding {
    public final View root;
    public final SVGAImageView bannerImageView;

    public BannerBinding(View root, SVGAImageView bannerImageView) {
        this.root = root;
        this.bannerImageView = bannerImageView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static BannerBinding bind(View rootView) {
        SVGAImageView bannerImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.banner_image_view);
        if (bannerImageView != null) {
            return new BannerBinding(rootView, bannerImageView);
        }
        // Reached only when the lookup failed; the resource name in the message tells which id the
        // layout lacked.
        String missingId = rootView.getResources().getResourceName(R.id.banner_image_view);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
