/*
 * Binds an SVGA animation item from an already inflated view. bind requires an SVGAImageView under
 * svga_image and a text view under tv_text, and keeps only the animation view and the uncast root.
 * A missing child raises a NullPointerException naming that child's resource.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBindings;

public final class SvgaItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SVGAImageView svgaImage;

    public SvgaItemBinding(@NonNull View rootView, @NonNull SVGAImageView svgaImage) {
        this.rootView = rootView;
        this.svgaImage = svgaImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SvgaItemBinding bind(@NonNull View rootView) {
        int id;
        // The break leaves id on the view that was not found, so the exception names svga_image or
        // tv_text, in that order of checking.
        missingId:
        {
            id = R.id.svga_image;
            SVGAImageView svgaImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svgaImage == null) {
                break missingId;
            }

            id = R.id.tv_text;
            AppCompatTextView tvText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            return new SvgaItemBinding(rootView, svgaImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
