/*
 * Pairs a layout's root with two required children, an SVGAImageView and a MarqueeTextView. bind
 * looks them up in that order and either returns a binding holding both or throws, naming the
 * first one it could not find.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BannerTextBinding implements ViewBinding {
    public final View rootView;
    public final SVGAImageView bannerImageView;
    public final MarqueeTextView bannerTextView;
    
    public BannerTextBinding(View rootView, SVGAImageView bannerImageView,
                                    MarqueeTextView bannerTextView) {
        this.rootView = rootView;
        this.bannerImageView = bannerImageView;
        this.bannerTextView = bannerTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static BannerTextBinding bind(View rootView) {
        // id is reassigned before each lookup, so when control falls through to the throw it still
        // holds the id that failed. If the image view is missing, the text view is never searched
        // and the message names the image view.
        int id = R.id.banner_image_view;
        SVGAImageView bannerImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
        if (bannerImageView != null) {
            id = R.id.banner_text_view;
            MarqueeTextView bannerTextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, id);
            if (bannerTextView != null) {
                return new BannerTextBinding(rootView, bannerImageView, bannerTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
