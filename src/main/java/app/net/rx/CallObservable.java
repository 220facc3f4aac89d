package app.net.rx;

import com.obdarel.sdk.pri_mini.NullChecks;

import io.reactivex.exceptions.CompositeException;

import reactive.StreamObserver;
import reactive.StreamSource;

import retrofit2.a0_2;
import retrofit2.r0_2;

public final class CallObservable extends StreamSource {

    public final retrofit2.d_2 call;

    public CallObservable(a0_2 call) {
        this.call = call;
    }

    @Override
    public final void subscribeActual(StreamObserver observer) {
        // Each subscription executes its own clone. The stored call is only cloned, so the source
        // can be subscribed more than once.
        retrofit2.d_2 call = this.call.clone();

        CallDisposable disposable = new CallDisposable(call);
        // The observer may dispose inside onSubscribe, and then the call is never executed.
        observer.onSubscribe(disposable);

        if (!disposable.isDisposed()) {
            boolean terminated = false;
            try {
                // Runs synchronously on the subscribing thread.
                r0_2 response = call.execute();
                if (!disposable.isDisposed()) {
                    observer.onNext(response);
                }
                if (!disposable.isDisposed()) {
                    // Set before onComplete, so an exception thrown by onComplete goes to
                    // Preconditions.onError rather than to a second onError.
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                NullChecks.throwIfFatal(t);
                if (terminated) {
                    plugins.Preconditions.onError(t);
                } else if (!disposable.isDisposed()) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        NullChecks.throwIfFatal(inner);
                        plugins.Preconditions.onError(new CompositeException(t, inner));
                    }
                }
            }
        }
    }
}
