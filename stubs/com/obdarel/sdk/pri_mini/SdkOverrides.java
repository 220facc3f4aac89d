// Stand-in for the Turing risk SDK's override slot (outside code): a server address set before setup
// replaces the configured hosts.
package com.obdarel.sdk.pri_mini;

import java.util.concurrent.atomic.AtomicReference;

public final class SdkOverrides {
    public static final AtomicReference<String> reference = new AtomicReference<>();

    private SdkOverrides() {
    }
}
