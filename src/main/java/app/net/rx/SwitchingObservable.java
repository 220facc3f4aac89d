/*
 * Wraps each subscriber before subscribing to the CallObservable. Kind 0 adds HttpResultObserver,
 * so bodies pass and non-2xx responses fail; any other kind adds ResultObserver, so responses and
 * errors arrive as Result items.
 */
package app.net.rx;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class SwitchingObservable extends Observable {
    public final Observable source;
    public final int kind;

    public SwitchingObservable(CallObservable source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        switch (kind) {
            case 0:
                source.subscribe(new HttpResultObserver(observer));
                break;
            default:
                source.subscribe(new ResultObserver(observer));
        }
    }
}
