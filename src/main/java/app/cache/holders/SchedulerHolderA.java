/*
 * Holds one d_2 instance, created once when this class is initialized.
 */
package app.cache.holders;

public abstract class SchedulerHolderA {
    public static final io.reactivex.internal.schedulers.d_2 instance = new io.reactivex.internal.schedulers.d_2();
}
