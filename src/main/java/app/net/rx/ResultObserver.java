/*
 * Adapts a CallObservable's signals so that failures travel as data. SwitchingObservable uses it
 * for any kind other than 0.
 */
package app.net.rx;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.Observer;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

/**
 * Turns every response and every upstream error into a Result item. Downstream therefore sees
 * an error as one item followed by completion.
 */
public final class ResultObserver implements Observer {
    public final Observer observer;

    public ResultObserver(Observer observer) {
        this.observer = observer;
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        observer.onSubscribe(disposable);
    }

    @Override
    public final void onNext(Object o) {
        Response response = (Response) o;
        // A null response throws here instead of being wrapped.
        if (response == null) {
            throw new NullPointerException("response == null");
        }
        Result result = Result.response(response);
        observer.onNext(result);
    }

    @Override
    public final void onError(Throwable throwable) {
        // If the error is null or the downstream onNext throws, that throwable becomes a real
        // onError and onComplete is skipped. For example, an IOException normally arrives as
        // Result.error followed by onComplete.
        try {
            if (throwable == null) {
                throw new NullPointerException("error == null");
            }
            Result result = Result.error(throwable);
            observer.onNext(result);
        } catch (Throwable t) {
            try {
                observer.onError(t);
            } catch (Throwable inner) {
                Exceptions.throwIfFatal(inner);
                // When onError also throws, both are combined and sent to RxJavaPlugins.
                io.reactivex.plugins.RxJavaPlugins.onError(new CompositeException(t, inner));
            }
            return;
        }
        // Completion follows the error item, so the downstream stream still ends normally.
        observer.onComplete();
    }

    @Override
    public final void onComplete() {
        observer.onComplete();
    }
}
