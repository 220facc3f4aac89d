package app.net.rx;

import com.obdarel.sdk.pri_mini.NullChecks;

import io.reactivex.exceptions.CompositeException;

import reactive.StreamObserver;

import retrofit2.adapter.rxjava2.HttpException;
import retrofit2.r0_2;

/**
 * An Observer that ensures only 2XX responses reach the downstream Observer.
 */
public final class HttpResultObserver implements StreamObserver {

    public final StreamObserver downstream;
    /**
     * Set once a response has been turned into an error, so that a later onComplete or onError
     * from upstream is not forwarded.
     */
    public boolean terminated;

    public HttpResultObserver(StreamObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.b_2 disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object response) {
        // When a.x() holds, only the body b goes downstream. Otherwise the whole response becomes
        // an HttpException.
        if (((r0_2) response).a.x()) {
            downstream.onNext(((r0_2) response).b);
        } else {
            // Set before onError is forwarded, so a later upstream onComplete is swallowed.
            terminated = true;
            Throwable t = new HttpException((r0_2) response);
            try {
                downstream.onError(t);
            } catch (Throwable inner) {
                // Fatal errors are rethrown. Others are combined with t and passed to
                // Preconditions.onError, since downstream has already been given an error.
                NullChecks.throwIfFatal(inner);
                plugins.Preconditions.onError(new CompositeException(t, inner));
            }
        }
    }

    @Override
    public final void onComplete() {
        if (!terminated) {
            downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        if (!terminated) {
            downstream.onError(throwable);
        } else {
            // This should never happen! onNext already forwarded an error for the failed response.
            Throwable broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            broken.initCause(throwable);

            plugins.Preconditions.onError(broken);
        }
    }
}
