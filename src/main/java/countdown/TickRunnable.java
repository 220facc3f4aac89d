/*
 * Posted to the timer's Handler to pass the current remaining milliseconds to the timer's
 * listener, if one is set.
 */
package countdown;

public final class TickRunnable implements Runnable {
    public final CountDownTask owner;
    /**
     * 0 is posted on a task's first run and 1 on later runs; both branches call onTick the same
     * way.
     */
    public final int tickType;

    public TickRunnable(CountDownTask owner, int tickType) {
        this.tickType = tickType;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch(this.tickType) {
            case 0:
                CountDownTimer timer = this.owner.timer;
                if (timer.mOnCountDownTimerListener != null) {
                    timer = this.owner.timer;
                    // Reads mMillisUntilFinished when the runnable runs, so the listener sees the
                    // latest value the task wrote, not the value at posting.
                    timer.mOnCountDownTimerListener.onTick(timer.mMillisUntilFinished);
                }
                return;
            default:
                timer = this.owner.timer;
                if (timer.mOnCountDownTimerListener != null) {
                    timer = this.owner.timer;
                    timer.mOnCountDownTimerListener.onTick(timer.mMillisUntilFinished);
                }
                return;
        }
    }
}
