package com.qualerix.library_utils.log;

import java.util.concurrent.CountDownLatch;

/**
 * Runs a flush (0) or close (any other value) on the log handler and releases the latch.
 */
public final class LatchTask implements Runnable {

    public final int action;
    public final CountDownLatch latch;

    public LatchTask(CountDownLatch latch, int dispath) {
        this.action = dispath;
        this.latch = latch;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                XLogProxy.runFlushTask(latch);
                break;
            case 1:
            default:
                XLogProxy.runCloseTask(latch);
                break;
        }
    }
}
