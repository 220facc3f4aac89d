/*
 * Chooses the transition for a finished image load. Successful loads not served from the memory
 * cache get a crossfade over the given duration. Error results and memory-cache hits get a
 * DefaultTransition. Equality and hashing depend only on the duration and fadeAlways.
 */
package app.transition;

import app.target.TransitionTarget;
import coil.decode.DataSource;
import coil.request.ImageResult;
import coil.request.SuccessResult;

public final class CrossfadeFactory implements TransitionFactory {

    public final int durationMillis;
    /**
     * Set to false by the only constructor and passed on to each CrossfadeTransition.
     */
    public final boolean fadeAlways;

    public CrossfadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;
        fadeAlways = false;
        // A duration of zero or less is rejected at construction; for example, new
        // CrossfadeFactory(0) throws IllegalArgumentException.
        if (durationMillis > 0) {
        } else {
            throw new IllegalArgumentException("durationMillis must be > 0.".toString());
        }
    }

    @Override
    public Transition create(TransitionTarget viewManager, ImageResult request) {
        if (!(request instanceof SuccessResult)) {
            return new DefaultTransition(viewManager, request);
        }
        // Results served from the memory cache are shown without a crossfade
        if (((SuccessResult) request).c == DataSource.MEMORY_CACHE) {
            return new DefaultTransition(viewManager, request);
        }
        return new CrossfadeTransition(viewManager, request, durationMillis, fadeAlways);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CrossfadeFactory) {
            CrossfadeFactory crossfadeFactory = (CrossfadeFactory) other;
            if (durationMillis == crossfadeFactory.durationMillis && fadeAlways == crossfadeFactory.fadeAlways) {
                return true;
            }
        } else {
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same constants as Boolean.hashCode; for example, 300 ms with fadeAlways false
        // gives 300 * 31 + 1237 = 10537.
        return ((durationMillis * 31) + (fadeAlways ? 1231 : 1237));
    }
}
