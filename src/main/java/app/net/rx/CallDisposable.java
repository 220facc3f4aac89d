/*
 * Lets a subscriber cancel the running retrofit Call: dispose records disposal in a volatile flag
 * that other threads can read, then cancels the call.
 */
package app.net.rx;

public final class CallDisposable implements io.reactivex.disposables.Disposable {
    public final retrofit2.Call call;
    public volatile boolean disposed;

    public CallDisposable(retrofit2.Call call) {
        this.call = call;
    }

    @Override
    public final void dispose() {
        disposed = true;
        call.cancel();
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }
}
