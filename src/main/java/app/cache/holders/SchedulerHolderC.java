/*
 * Holds one j_2 instance, created once when this class is initialized.
 */
package app.cache.holders;

import io.reactivex.internal.schedulers.j_2;

public abstract class SchedulerHolderC {
    public static final j_2 instance = new j_2();
}
