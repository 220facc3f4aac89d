/*
 * Runnable that calls one method on a SimpleAnimViewListener, chosen by the callback type given at
 * construction.
 */
package com.elronor.wego_component.ext;

public final class SimpleAnimRunnable implements Runnable {
    public final int callbackType;
    public final SimpleAnimViewListener listener;

    public SimpleAnimRunnable(SimpleAnimViewListener simpleAnimViewListener, int i) {
        this.callbackType = i;
        this.listener = simpleAnimViewListener;
    }

    @Override
    public final void run() {
        // Type 0 maps to onVideoStart and type 2 to onVideoComplete. Any value outside the listed
        // cases, including a negative one, ends in onVideoDestroy.
        switch (this.callbackType) {
            case 0:
                this.listener.onVideoStart();
                return;
            case 1:
                // Render: this kind holds no frame or config to pass on, and calls onVideoDestroy.
                this.listener.onVideoDestroy();
                return;
            case 2:
                this.listener.onVideoComplete();
                return;
            default:
                this.listener.onVideoDestroy();
                return;
        }
    }
}
