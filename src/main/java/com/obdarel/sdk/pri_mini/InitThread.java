/*
 * Runs SdkEngine.runInit for its engine on its own thread and discards any Throwable it throws, so
 * failures never leave the thread.
 */
package com.obdarel.sdk.pri_mini;

public final class InitThread extends Thread {


    public final SdkEngine owner;
    public InitThread(SdkEngine engine) {
        this.owner=engine;
    }
    @Override public final void run() {
        try {
            SdkEngine.runInit(owner);
        } catch (Throwable ignored) {}
    }
}
