/*
 * Binds the rocket animation views under a given root: an AppCompatImageView, an SVGAImageView
 * drawn in front, a ContentLoadingProgressBar and a time text view. bind looks them up in that
 * order and stores all four with the root, so every view it checks is also kept.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RocketAnimationBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind does not cast the root and accepts any root type.
     */
    public final View root;
    public final AppCompatImageView animationView;
    public final SVGAImageView animationViewFront;
    public final ContentLoadingProgressBar progressBar;
    public final AppCompatTextView timeTextView;

    public RocketAnimationBinding(View root, AppCompatImageView animationView, SVGAImageView animationViewFront, ContentLoadingProgressBar progressBar, AppCompatTextView timeTextView) {
        this.root = root;
        this.animationView = animationView;
        this.animationViewFront = animationViewFront;
        this.progressBar = progressBar;
        this.timeTextView = timeTextView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static RocketAnimationBinding bind(View rootView) {
        // id is reassigned before each lookup, so the thrown message names the first of the four
        // ids that is missing.
        int id = R.id.animation_view;
        AppCompatImageView videoView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.animation_view);
        if (videoView != null) {
            id = R.id.animation_view_front;
            SVGAImageView svgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.animation_view_front);
            if (svgaImageView != null) {
                id = R.id.pb_rocket_level;
                // pb_rocket_level supplies the progressBar field, and tv_rocket_time below
                // supplies timeTextView.
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, R.id.pb_rocket_level);
                if (progressBar != null) {
                    id = R.id.tv_rocket_time;
                    AppCompatTextView timeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_rocket_time);
                    if (timeTextView != null) {
                        return new RocketAnimationBinding(rootView, videoView, svgaImageView, progressBar, timeTextView);
                    }
                }
            }
        }
        // Only reached after a null lookup; getResourceName gives the full resource name for the
        // failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
