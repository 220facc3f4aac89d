/*
 * Binds the rocket reward dialog layout dialog_layout_room_rocket_reward: inflate builds it
 * without a parent and hands it to bind, which requires seven child views in turn. The first,
 * iv_bg, is only checked for presence. The other six (second background, button, rocket image,
 * SVGA view, gift name text and tip text) are kept as fields together with the ConstraintLayout
 * root. The first absent id is reported in a NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RocketRewardBinding implements ViewBinding {
    /**
     * Cast from the inflated view in bind, so the layout's root element has to be a
     * ConstraintLayout.
     */
    public final ConstraintLayout root;
    public final AppCompatImageView bgImageView2;
    public final AppCompatImageView buttonImageView;
    public final AppCompatImageView rocketImageView;
    public final SVGAImageView svgaImageView;
    public final AppCompatTextView giftNameTextView;
    public final AppCompatTextView tipTextView;

    public RocketRewardBinding(ConstraintLayout root, AppCompatImageView bgImageView2, AppCompatImageView buttonImageView, AppCompatImageView rocketImageView, SVGAImageView svgaImageView, AppCompatTextView giftNameTextView, AppCompatTextView tipTextView) {
        this.root = root;
        this.bgImageView2 = bgImageView2;
        this.buttonImageView = buttonImageView;
        this.rocketImageView = rocketImageView;
        this.svgaImageView = svgaImageView;
        this.giftNameTextView = giftNameTextView;
        this.tipTextView = tipTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static RocketRewardBinding inflate(LayoutInflater inflater) {
        // inflate comes before bind in the file but only delegates to it. No parent is given, so
        // the root is returned detached.
        return bind(inflater.inflate(R.layout.dialog_layout_room_rocket_reward, null, false));
    }

    public static RocketRewardBinding bind(View rootView) {
        // Starts with iv_bg, and each nested step advances id before its lookup, so on failure id
        // names the view that was not found. For example, if iv_rocket is missing, then iv_bg,
        // iv_bg2 and iv_button were found and the message names iv_rocket.
        int id = R.id.iv_bg;
        // iv_bg must exist but is not stored; only bgImageView2 reaches the binding.
        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg)) != null) {
            id = R.id.iv_bg2;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg2);
            if (imageView != null) {
                id = R.id.iv_button;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_button);
                if (appCompatImageView != null) {
                    id = R.id.iv_rocket;
                    AppCompatImageView rocketImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_rocket);
                    if (rocketImageView != null) {
                        id = R.id.svga_image_view;
                        SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.svga_image_view);
                        if (svgaImageView != null) {
                            id = R.id.tv_gift_name;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_gift_name);
                            if (appCompatTextView != null) {
                                id = R.id.tv_tip;
                                AppCompatTextView tipTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                                if (tipTextView != null) {
                                    // All seven lookups succeeded. The values are passed in
                                    // constructor order, with imageView becoming bgImageView2 and
                                    // appCompatImageView becoming buttonImageView.
                                    return new RocketRewardBinding((ConstraintLayout) rootView, imageView, appCompatImageView, rocketImageView, svgaImageView, appCompatTextView, tipTextView);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
