/*
 * Defers handing a pair of long values to a listener until run. Kind 1 selects a position
 * listener, and any other kind a progress listener.
 */
package app.callbacks;

public final class PairedCallbackRunnable implements Runnable {
    public final long firstArg;
    public final int kind;
    public final long secondArg;
    public final Object target;

    /**
     * Kind comes last in the arguments, after target and the two values.
     */
    public PairedCallbackRunnable(Object obj, long j, long j2, int i) {
        this.kind = i;
        this.target = obj;
        this.firstArg = j;
        this.secondArg = j2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        long j = this.secondArg;
        long j2 = this.firstArg;
        Object obj = this.target;
        switch (i) {
            case 1:
                ((position.PositionListener) obj).update(j2, j);
                return;
            default:
                ((progress.ProgressListener) obj).update(j2, j);
                return;
        }
    }
}
