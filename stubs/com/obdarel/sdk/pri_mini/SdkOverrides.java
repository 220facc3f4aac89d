// Stand-in for the Turing risk SDK (outside code, not served): an override of the SDK's server key.
package com.obdarel.sdk.pri_mini;

import java.util.concurrent.atomic.AtomicReference;

public final class SdkOverrides {
    public static final AtomicReference<String> reference = new AtomicReference<>();

    private SdkOverrides() {
    }
}
