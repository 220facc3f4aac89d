/*
 * Single-method check reporting whether something is ready for use.
 */
package com.obdarel.sdk.pri_mini;

public interface ReadinessCheck {
    boolean isReady();
}
