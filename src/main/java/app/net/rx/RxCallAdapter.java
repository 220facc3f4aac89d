package app.net.rx;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.operators.flowable.k_2;
import io.reactivex.internal.operators.flowable.n_2;
import io.reactivex.internal.operators.observable.j_2;
import io.reactivex.internal.operators.observable.s_2;
import io.reactivex.internal.operators.observable.u_2;

import java.lang.reflect.Type;

import reactive.BufferedStream;
import reactive.StreamSource;

import retrofit2.a0_2;

import support.ObjectChecks;

/**
 * Adapts a call to the stream type chosen by the flags. isObservable is checked before isFlowable,
 * and isSingle before isMaybe, isCompletable and isAsync.
 */
public final class RxCallAdapter implements retrofit2.f_2 {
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
    public final Type d() {
        return responseType;
    }

    /**
     * Each subscription to the result runs its own clone of call.
     */
    @Override
    public final Object f(a0_2 call) {
        CallObservable callObservable = new CallObservable(call);
        StreamSource observable;

        // isObservable wraps the source with kind 1 (ResultObserver), and isFlowable with kind 0
        // (HttpResultObserver). With neither flag set, raw responses pass through.
        if (isObservable) {
            observable = new SwitchingObservable(callObservable, 1);
        } else if (isFlowable) {
            observable = new SwitchingObservable(callObservable, 0);
        } else {
            observable = callObservable;
        }

        // strategy is MISSING, so the switch returns h_2 without further wrapping.
        if (isSingle) {
            BackpressureStrategy strategy = BackpressureStrategy.MISSING;
            io.reactivex.internal.operators.flowable.h_2 flowable = new io.reactivex.internal.operators.flowable.h_2(observable);
            BufferedStream result = flowable;
            switch (strategy) {
                case DROP:
                    result = new io.reactivex.internal.operators.flowable.m_2(flowable);
                    break;
                case LATEST:
                    result = new n_2(flowable, 1);
                    break;
                case MISSING:
                    break;
                case ERROR:
                    result = new n_2(flowable, 0);
                    break;
                default:
                    // The buffering branch uses BufferedStream.bufferSize, which must be positive.
                    int capacity = BufferedStream.bufferSize;
                    ObjectChecks.verifyPositive(capacity, "capacity");
                    result = new k_2(flowable, capacity);
                    break;
            }
            return result;
        }
        // With no type flag set, the source is returned as built above.
        if (isMaybe) {
            return new u_2(observable);
        } else if (isCompletable) {
            return new s_2(observable);
        } else if (isAsync) {
            return new j_2(observable);
        } else {
            return observable;
        }
    }
}
