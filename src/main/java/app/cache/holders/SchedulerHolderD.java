/*
 * Holds one q_2 instance, created once when this class is initialized.
 */
package app.cache.holders;

import io.reactivex.internal.schedulers.q_2;

public abstract class SchedulerHolderD {
    public static final q_2 instance = new q_2();
}
