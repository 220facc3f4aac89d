/*
 * Wraps an already inflated banner view and keeps typed references to its animated image and
 * scrolling text. bind takes the root as a plain View, so any container type works. It looks up
 * both children in order and throws on the first one that is absent, and getRoot returns the same
 * view it was given.
 */
package app.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class BannerViewBinding implements ViewBinding {
    public final View rootView;

    public final SVGAImageView bannerImage;

    public final MarqueeTextView bannerText;

    public BannerViewBinding(View rootView, SVGAImageView bannerImage,
            MarqueeTextView bannerText) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
        this.bannerText = bannerText;
    }

    /**
     * The image is checked before the text, so if both are missing the error names
     * banner_image_view.
     */
    public static BannerViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.banner_image_view;
            SVGAImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
            if (bannerImage == null) {
                break missingId;
            }

            id = R.id.banner_text_view;
            MarqueeTextView bannerText = ViewBindings.findChildViewById(rootView, id);
            if (bannerText == null) {
                break missingId;
            }

            return new BannerViewBinding(rootView, bannerImage, bannerText);
        }
        // Converts the failed id into its full resource name for the exception message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
