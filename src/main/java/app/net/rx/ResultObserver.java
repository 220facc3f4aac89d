package app.net.rx;

import com.obdarel.sdk.pri_mini.NullChecks;

import io.reactivex.exceptions.CompositeException;

import reactive.StreamObserver;

import retrofit2.r0_2;

/**
 * Turns every response and every upstream error into a PathRecord item. Downstream therefore sees
 * an error as one item followed by completion.
 */
public final class ResultObserver implements StreamObserver {
    public final StreamObserver observer;

    public ResultObserver(StreamObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.b_2 disposable) {
        observer.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object o) {
        r0_2 response = (r0_2) o;
        // A null response throws here and is not wrapped.
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        PathRecord result = new PathRecord(response, null);
        observer.onNext(result);
    }

    @Override
    public final void onError(Throwable throwable) {
        try {
            // If wrapping or forwarding fails, the failure goes to onError. If that throws too,
            // both errors go to Preconditions.onError, and completion is skipped.
            if (throwable == null) {
                throw new NullPointerException("error == null");
            }
            PathRecord result = new PathRecord(null, throwable);
            observer.onNext(result);
        } catch (Throwable t) {
            try {
                observer.onError(t);
            } catch (Throwable inner) {
                NullChecks.throwIfFatal(inner);
                plugins.Preconditions.onError(new CompositeException(t, inner));
            }
            return;
        }
        // Completion is sent only after the error has been delivered as an item.
        observer.onComplete();
    }

    @Override
    public final void onComplete() {
        observer.onComplete();
    }
}
