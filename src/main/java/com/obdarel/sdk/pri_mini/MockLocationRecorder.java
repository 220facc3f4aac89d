/*
 * Records the time and provider name of the last three location updates flagged as mock. They are
 * kept in a ring buffer guarded by the array's monitor and formatted on request as a
 * comma-separated list.
 */
package com.obdarel.sdk.pri_mini;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public final class MockLocationRecorder implements LocationListener {
    /**
     * A selector of kind 1, which LazyProvider turns into a MockLocationRecorder.
     */
    public static final ProviderSelector defaultSelector = new ProviderSelector(1);
    /**
     * Slots fill in order and are then reused, and cursor always points at the next slot to
     * overwrite.
     */
    public final TimestampedValue[] recentLocations = new TimestampedValue[3];
    public volatile int cursor = 0;

    /**
     * The walk starts at cursor, the oldest slot once all three are filled, e.g.
     * "1000:gps,2000:gps,3000:gps". Empty slots are skipped, and an empty result returns null.
     */
    public final String formatRecent() {
        StringBuilder sb = new StringBuilder();
        synchronized (this.recentLocations) {
            int index = this.cursor;
            do {
                TimestampedValue entry = this.recentLocations[index];
                // Advancing before continue keeps the loop moving, so when every slot is empty the
                // loop ends after one pass.
                if (entry == null) { index = (index + 1) % this.recentLocations.length; continue; }
                if (sb.length() > 0) sb.append(",");
                sb.append(entry.time);
                sb.append(":");
                sb.append(entry.text);
                index++;
                index %= this.recentLocations.length;
            } while (index != this.cursor);
        }
        return sb.length() > 0 ? sb.toString() : null;
    }

    public final void onLocationChanged(Location location) {
        TimestampedValue entry;
        // Null locations and locations not from a mock provider are ignored.
        if (location != null && location.isFromMockProvider()) {
            synchronized (this.recentLocations) {
                entry = this.recentLocations[this.cursor];
                if (entry == null) {
                    // Each slot's object is created once and then updated in place.
                    entry = new TimestampedValue(1);
                    this.recentLocations[this.cursor] = entry;
                }
                // cursor moves before the fields are set, but the lock keeps formatRecent from
                // seeing a half-written slot.
                this.cursor = (this.cursor + 1) % this.recentLocations.length;
                entry.time = System.currentTimeMillis();
                entry.text = location.getProvider();
            }
        }
    }

    public final void onProviderDisabled(String provider) {}

    public final void onProviderEnabled(String provider) {}

    public final void onStatusChanged(String provider, int status, Bundle extras) {}
}
