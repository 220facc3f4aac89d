/*
 * Collects the three views a full-screen effect can be shown with: a plain image, an SVGA
 * animation view and an AnimView. bind works on an existing root of any View type and requires all
 * three children to be present. It throws on the first one missing, so every field is non-null in
 * any instance bind returns.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class EffectsFullScreenViewBinding implements ViewBinding {
    public final View rootView;

    public final AppCompatImageView effectsFullScreenImage;

    public final SVGAImageView svgaImage;

    public final AnimView vapAnimView;

    public EffectsFullScreenViewBinding(View rootView, AppCompatImageView effectsFullScreenImage,
            SVGAImageView svgaImage, AnimView vapAnimView) {
        this.rootView = rootView;
        this.effectsFullScreenImage = effectsFullScreenImage;
        this.svgaImage = svgaImage;
        this.vapAnimView = vapAnimView;
    }

    /**
     * Lookup order is image, then SVGA view, then AnimView, so if only the AnimView is absent the
     * exception names vap_anim_view.
     */
    public static EffectsFullScreenViewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.effects_full_screen_view;
            AppCompatImageView effectsFullScreenImage = ViewBindings.findChildViewById(rootView, id);
            if (effectsFullScreenImage == null) {
                break missingId;
            }

            id = R.id.svga_imageview;
            SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.vap_anim_view;
            AnimView vapAnimView = ViewBindings.findChildViewById(rootView, id);
            if (vapAnimView == null) {
                break missingId;
            }

            return new EffectsFullScreenViewBinding(rootView, effectsFullScreenImage, svgaImage,
                    vapAnimView);
        }
        // getResourceName yields the package-qualified name of the id left from the failing step.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
