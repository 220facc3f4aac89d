/*
 * Sits between CallObservable and the subscriber and turns each Response into either its body or
 * an HttpException. When a non-2xx response is turned into onError, the terminated flag is set.
 * The flag then suppresses the onComplete that follows from upstream and routes any later upstream
 * error to RxJavaPlugins.
 */
package app.net.rx;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.Observer;

import retrofit2.adapter.rxjava2.HttpException;
import retrofit2.Response;

/**
 * An Observer that ensures only 2XX responses reach the downstream Observer.
 */
public final class HttpResultObserver implements Observer {

    public final Observer downstream;
    public boolean terminated;

    public HttpResultObserver(Observer downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        downstream.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object response) {
        // isSuccessful on the raw OkHttp response is true for codes 200 to 299. For example, a 404
        // builds an HttpException that carries that response.
        if (((Response) response).raw().isSuccessful()) {
            downstream.onNext(((Response) response).body());
        } else {
            // This is set before onError so that the upstream's later onComplete is dropped even
            // if onError throws.
            terminated = true;
            Throwable t = new HttpException((Response) response);
            try {
                downstream.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                // If the downstream throws from onError, both errors are combined and sent to
                // RxJavaPlugins, since no other channel remains.
                io.reactivex.plugins.RxJavaPlugins.onError(new CompositeException(t, inner));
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

            io.reactivex.plugins.RxJavaPlugins.onError(broken);
        }
    }
}
