package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvenor.android.R;

import viewbinding.ViewBinding;
import views.ViewFinder;

public final class RocketAnimationBinding implements ViewBinding {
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

    /**
     * All four children are required and are looked up in this order. id holds the current lookup
     * so the exception names the first missing view.
     */
    public static RocketAnimationBinding bind(View rootView) {
        int id = R.ViewId.animation_view;
        AppCompatImageView videoView = (AppCompatImageView) ViewFinder.findChildViewById(R.ViewId.animation_view, rootView);
        if (videoView != null) {
            id = R.ViewId.animation_view_front;
            SVGAImageView svgaImageView = (SVGAImageView) ViewFinder.findChildViewById(R.ViewId.animation_view_front, rootView);
            if (svgaImageView != null) {
                id = R.ViewId.pb_rocket_level;
                ContentLoadingProgressBar progressBar = (ContentLoadingProgressBar) ViewFinder.findChildViewById(R.ViewId.pb_rocket_level, rootView);
                if (progressBar != null) {
                    id = R.ViewId.tv_rocket_time;
                    AppCompatTextView timeTextView = (AppCompatTextView) ViewFinder.findChildViewById(R.ViewId.tv_rocket_time, rootView);
                    if (timeTextView != null) {
                        // The root is kept as a plain View with no cast, so any root layout type
                        // is accepted.
                        return new RocketAnimationBinding(rootView, videoView, svgaImageView, progressBar, timeTextView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
