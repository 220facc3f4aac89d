/*
 * Holds a layout's root view together with its one required SVGAImageView child, which bind finds
 * by id under the given root.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerSvgaBinding implements ViewBinding {
    public final View rootView;
    public final SVGAImageView bannerImageView;
    
    public BannerSvgaBinding(View rootView, SVGAImageView bannerImageView) {
        this.rootView = rootView;
        this.bannerImageView = bannerImageView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BannerSvgaBinding bind(View rootView) {
        int id = R.id.banner_image_view;
        SVGAImageView bannerImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
        // A missing child stops binding: getResourceName turns the numeric id into its resource
        // name, so the NullPointerException message says which view the layout lacks.
        if (bannerImageView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new BannerSvgaBinding(rootView, bannerImageView);
    }
}
