// Stand-in for the Turing risk SDK (outside code, not served): the consent callback that the SDK's
// config takes.
package com.obdarel.sdk.pri_mini;

public interface ConsentCallback {
    /** Whether the user has agreed that the device may be checked. */
    boolean isAgreed();
}
