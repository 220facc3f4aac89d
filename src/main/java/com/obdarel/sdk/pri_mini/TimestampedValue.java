/*
 * Holds a mutable time and text, plus a kind that controls how toString formats them.
 */
package com.obdarel.sdk.pri_mini;

public final class TimestampedValue {

    public final int kind;
    public long time;
    public String text;

    public TimestampedValue(int kind) {
        this.kind = kind;
        // Only kind 2 sets time to 0 and text to an empty string. Other kinds leave text null.
        if (kind != 2) {
            return;
        }
        this.time = 0L;
        this.text = "";
    }

    public TimestampedValue(long time, String text) {
        this.kind = 0;
        this.time = time;
        this.text = text;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                // Kind 0 formats as time:text, for example 1000:gps.
                return this.time + ":" + this.text;
            default:
                return super.toString();
        }
    }
}
