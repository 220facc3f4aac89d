package app.dispatch;

import android.view.View;

/**
 * Runnable that runs the action selected by kind on target. Kind 20 redraws a view, which draws
 * the next frame of MicroWaveView's wave.
 */
public final class SwitchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 20:
                ((View) target).invalidate();
                break;
            default:
                throw new AssertionError(kind);
        }
    }
}
