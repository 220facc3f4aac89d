/*
 * Holds one i_2 instance, created once when this class is initialized.
 */
package app.cache.holders;

import io.reactivex.internal.schedulers.i_2;

public abstract class SchedulerHolderB {
    public static final i_2 instance = new i_2();
}
