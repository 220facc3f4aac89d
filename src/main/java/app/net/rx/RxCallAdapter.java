/*
 * Turns a retrofit Call into the reactive type chosen by its flags. adapt first decides what each
 * item is. With isObservable it is a Result wrapper; with isFlowable it is the response body, and
 * non-2xx codes become an HttpException; otherwise it is the raw Response. It then picks the outer
 * type by checking isSingle, isMaybe, isCompletable and isAsync in that order, with the first true
 * flag winning, and returns the Observable itself when none is set.
 */
package app.net.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.flowable.FlowableFromObservable;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureBuffer;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureDrop;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureError;
import io.reactivex.internal.operators.flowable.FlowableOnBackpressureLatest;

import java.lang.reflect.Type;

import retrofit2.Call;

public final class RxCallAdapter implements retrofit2.CallAdapter {
    public final Type responseType;
    public final boolean isObservable;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isMaybe;
    public final boolean isCompletable;
    public final boolean isAsync;

    public RxCallAdapter(Type responseType, boolean isObservable, boolean isFlowable,
                         boolean isSingle, boolean isMaybe, boolean isCompletable, boolean isAsync) {
        this.responseType = responseType;
        this.isObservable = isObservable;
        this.isFlowable = isFlowable;
        this.isSingle = isSingle;
        this.isMaybe = isMaybe;
        this.isCompletable = isCompletable;
        this.isAsync = isAsync;
    }

    @Override
    public final Type responseType() {
        return responseType;
    }

    @Override
    public final Object adapt(Call call) {
        CallObservable callObservable = new CallObservable(call);
        Observable observable;

        // isObservable is checked before isFlowable, so with both set the items are Result
        // wrappers.
        if (isObservable) {
            observable = new SwitchingObservable(callObservable, 1);
        } else if (isFlowable) {
            observable = new SwitchingObservable(callObservable, 0);
        } else {
            observable = callObservable;
        }

        // strategy is MISSING, so the switch returns the flowable without further wrapping.
        if (isSingle) {
            BackpressureStrategy strategy = BackpressureStrategy.MISSING;
            FlowableFromObservable flowable = new FlowableFromObservable(observable);
            Flowable result = flowable;
            switch (strategy) {
                case DROP:
                    result = new FlowableOnBackpressureDrop(flowable);
                    break;
                case LATEST:
                    result = new FlowableOnBackpressureLatest(flowable);
                    break;
                case MISSING:
                    break;
                case ERROR:
                    result = new FlowableOnBackpressureError(flowable);
                    break;
                default:
                    int capacity = Flowable.bufferSize();
                    ObjectHelper.verifyPositive(capacity, "capacity");
                    result = new FlowableOnBackpressureBuffer(flowable, capacity, true, false, Functions.EMPTY_ACTION);
                    break;
            }
            return result;
        }
        if (isMaybe) {
            // isMaybe yields a Single: one item passes, while zero items or more than one item
            // ends in an error. For example, with isFlowable set, a 404 arrives as an
            // HttpException error.
            return observable.singleOrError();
        } else if (isCompletable) {
            // isCompletable yields a Maybe that emits the only item or completes empty.
            return observable.singleElement();
        } else if (isAsync) {
            // isAsync drops all items and keeps only completion or error, as a Completable.
            return observable.ignoreElements();
        } else {
            // With no outer flag set, the Observable chosen above is returned unchanged.
            return observable;
        }
    }
}
