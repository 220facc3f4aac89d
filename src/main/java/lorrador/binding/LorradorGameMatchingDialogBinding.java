/*
 * Binds the matching dialog layout. inflate builds the view tree from its layout resource with no
 * parent and hands it to bind. bind looks up four children by id in a fixed order and, if all are
 * present, wraps the root with typed references to the cancel text, count-down text and SVGA
 * image. The matching text view must exist but is not kept in any field. A missing child stops the
 * chain, and its resource name goes into the thrown exception.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class LorradorGameMatchingDialogBinding implements ViewBinding {

    public final DrawableTextView cancelText;

    public final AppCompatTextView countDownText;

    public final ConstraintLayout rootView;

    public final SVGAImageView svgaImage;

    public LorradorGameMatchingDialogBinding(ConstraintLayout rootView, DrawableTextView cancelText, AppCompatTextView countDownText, SVGAImageView svgaImage) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.countDownText = countDownText;
        this.svgaImage = svgaImage;
    }

    /**
     * Each nested check moves id to the lookup that failed, so the message names the first absent
     * view. For example, if the count-down view is missing, id becomes id2 and the SVGA and
     * matching views are never searched.
     */
    public static LorradorGameMatchingDialogBinding bind(View rootView) {
        int id = R.id.lorrador_game_matching_cancel_text_view;
        DrawableTextView cancelTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelTextView != null) {
            int id2 = R.id.lorrador_game_matching_count_down_text_view;
            AppCompatTextView countDownTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id2);
            if (countDownTextView != null) {
                int id3 = R.id.lorrador_game_matching_svga_image_view;
                SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, id3);
                if (svgaImageView != null) {
                    int id4 = R.id.lorrador_game_matching_text_view;
                    // This lookup only gates success; the found view is discarded, so code that
                    // needs it must search the root again.
                    AppCompatTextView matchingTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id4);
                    if (matchingTextView != null) {
                        // This cast throws ClassCastException when the layout's root is not a
                        // ConstraintLayout.
                        return new LorradorGameMatchingDialogBinding((ConstraintLayout) rootView, cancelTextView, countDownTextView, svgaImageView);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorGameMatchingDialogBinding inflate(LayoutInflater inflater) {
        // With no parent given, layout params declared on the XML root are not turned into
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_layout_lorrador_game_matching, null, false);
        return bind(root);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
