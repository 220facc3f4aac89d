/*
 * Runs a retrofit Call synchronously for each subscriber, emits its single Response and then
 * completes, or reports the failure. The observer receives a CallDisposable first, and that
 * disposable cancels the cloned call. Every signal is checked against the disposable, so nothing
 * is delivered after disposal.
 */
package app.net.rx;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.Observable;
import io.reactivex.Observer;

import retrofit2.Call;
import retrofit2.Response;

public final class CallObservable extends Observable {

    public final Call call;

    public CallObservable(Call call) {
        this.call = call;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        // Cloning gives each subscription its own Call, since a retrofit Call can be executed only
        // once.
        Call call = this.call.clone();

        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);

        // If the observer disposed inside onSubscribe, the request is never executed.
        if (!disposable.isDisposed()) {
            boolean terminated = false;
            try {
                Response response = call.execute();
                if (!disposable.isDisposed()) {
                    observer.onNext(response);
                }
                if (!disposable.isDisposed()) {
                    // The flag is set before onComplete, so an exception thrown by onComplete
                    // itself goes to RxJavaPlugins instead of becoming a second terminal onError.
                    terminated = true;
                    observer.onComplete();
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                if (terminated) {
                    io.reactivex.plugins.RxJavaPlugins.onError(t);
                } else if (!disposable.isDisposed()) {
                    try {
                        observer.onError(t);
                    } catch (Throwable inner) {
                        Exceptions.throwIfFatal(inner);
                        // When onError itself throws, both errors are combined, because the
                        // observer can take no further signal.
                        io.reactivex.plugins.RxJavaPlugins.onError(new CompositeException(t, inner));
                    }
                }
            }
        }
    }
}
