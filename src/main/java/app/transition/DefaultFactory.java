/*
 * Always returns a DefaultTransition, so the drawable is put on the target directly. All instances
 * compare equal and share the class hash code.
 */
package app.transition;

import app.target.TransitionTarget;
import coil.request.ImageResult;

public final class DefaultFactory implements TransitionFactory {
    @Override
    public Transition create(TransitionTarget viewManager, ImageResult request) {
        return new DefaultTransition(viewManager, request);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof DefaultFactory;
    }

    @Override
    public int hashCode() {
        return DefaultFactory.class.hashCode();
    }
}
