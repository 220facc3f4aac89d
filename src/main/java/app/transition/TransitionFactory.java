/*
 * Builds the transition for a target and a finished image result; NONE is a single shared
 * DefaultFactory.
 */
package app.transition;

import app.target.TransitionTarget;
import coil.request.ImageResult;

public interface TransitionFactory {
    Transition create(TransitionTarget viewManager, ImageResult imageRequest);

    DefaultFactory NONE = new DefaultFactory();
}
