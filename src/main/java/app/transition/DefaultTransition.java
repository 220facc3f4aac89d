/*
 * Puts the drawable held by the result straight onto the target, for both a SuccessResult and an
 * ErrorResult. Any other ImageResult type throws NoWhenBranchMatchedException.
 */
package app.transition;

import app.target.TransitionTarget;
import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;

import kotlin.NoWhenBranchMatchedException;

public final class DefaultTransition implements Transition {

    public final TransitionTarget target;
    public final ImageResult request;

    public DefaultTransition(TransitionTarget target, ImageResult request) {
        this.target = target;
        this.request = request;
    }

    @Override
    public void transition() {
        if (request instanceof SuccessResult) {
            target.showDrawable(((SuccessResult)request).a);
        } else if (request instanceof ErrorResult) {
            target.showDrawable(((ErrorResult)request).a);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
