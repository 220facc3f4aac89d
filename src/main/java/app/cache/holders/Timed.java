package app.cache.holders;

import java.util.concurrent.TimeUnit;

import support.ObjectChecks;

/**
 * Holds a value together with a time and its time unit.
 */
public final class Timed {

    /** The current value. */
    public final Object value;

    /** The current time. */
    public final long time;

    /** The current time unit. */
    public final TimeUnit unit;

    /**
     * Constructs a Timed instance.
     * @param value the value to hold onto
     * @param time the current time
     * @param unit the time unit assigned
     */
    public Timed(Object value, long time,
                 TimeUnit unit) {
        this.value = value;
        this.time = time;
        // unit must not be null; value may be null.
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        this.unit = unit;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another Timed whose value, time and unit all match; any other type gives
        // false.
        if (other instanceof Timed) {
            Timed that = (Timed) other;
            return ObjectChecks.equal(this.value, that.value)
                    && this.time == that.time
                    && ObjectChecks.equal(this.unit, that.unit);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null value contributes 0.
        int h = value != null ? value.hashCode() : 0;
        // Folds the 64-bit time into the hash; for example, time 5 contributes 5.
        h = h * 31 + (int)(time ^ (time >>> 31));
        h = h * 31 + unit.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
