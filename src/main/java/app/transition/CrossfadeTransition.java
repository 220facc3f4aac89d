/*
 * Shows a finished image result by crossfading from the drawable the target view holds now to the
 * result's drawable. The constructor rejects any duration that is not positive.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import app.drawable.CrossfadeDrawable;
import app.target.ImageViewTarget;
import app.target.TransitionTarget;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import kotlin.NoWhenBranchMatchedException;

public final class CrossfadeTransition implements Transition {

    public final TransitionTarget target;
    public final ImageResult request;
    public final int durationMillis;
    public final boolean fadeAlways;

    public CrossfadeTransition(TransitionTarget target, ImageResult request, int durationMillis, boolean fadeAlways) {
        this.target = target;
        this.request = request;
        this.durationMillis = durationMillis;
        this.fadeAlways = fadeAlways;
        boolean z = true;
        if (!(durationMillis > 0)) {
            z = false;
        }
        if (!z) {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public void transition() {
        // The target is cast to ImageViewTarget, so only that target type works here; its current
        // drawable is where the fade starts.
        Drawable source = ((ImageViewTarget) target).view.getDrawable();
        // The fifth argument is false only for a SuccessResult whose g is true; every ErrorResult
        // passes true.
        CrossfadeDrawable drawable = new CrossfadeDrawable(source, request.a(), request.b().C, durationMillis, !(request instanceof SuccessResult) || !((SuccessResult) request).g, fadeAlways);
        // Success and error results both show the same crossfade; any other ImageResult type
        // throws NoWhenBranchMatchedException.
        if (request instanceof SuccessResult) {
            target.showDrawable(drawable);
        } else if (request instanceof ErrorResult) {
            target.showDrawable(drawable);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
