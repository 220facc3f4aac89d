/*
 * Binds the lucky bag banner layout by finding its single SVGA animation view under a root the
 * caller supplies, and fails with a NullPointerException naming the id if it is absent.
 */
package app.binding2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

public final class LuckyBagBannerBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SVGAImageView luckyBagBannerSvga;

    public LuckyBagBannerBinding(@NonNull View rootView, @NonNull SVGAImageView luckyBagBannerSvga) {
        this.rootView = rootView;
        this.luckyBagBannerSvga = luckyBagBannerSvga;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LuckyBagBannerBinding bind(@NonNull View rootView) {
        // With only one required view, a plain check replaces the labeled-block pattern; the id
        // local serves both the lookup and the error message.
        int id = R.id.lucky_bag_banner_svga;
        SVGAImageView luckyBagBannerSvga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
        if (luckyBagBannerSvga == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LuckyBagBannerBinding(rootView, luckyBagBannerSvga);
    }
}
