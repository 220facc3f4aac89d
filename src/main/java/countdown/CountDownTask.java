/*
 * Timer task that updates the shared CountDownTimer's remaining time and posts tick callbacks to
 * its Handler. The first run only fixes a start time. Later runs recompute the remainder from the
 * scheduled time and stop the timer once it reaches zero.
 */
package countdown;

import java.util.TimerTask;

/**
 * 继承 TimerTask ，运行计时任务
 */
public final class CountDownTask extends TimerTask {
    public final CountDownTimer timer;
    /**
     * A negative value marks that the task has not run yet.
     */
    public long startTime = -1;

    public CountDownTask(CountDownTimer timer) {
        this.timer = timer;
    }

    // 运行计时任务
    @Override
    public void run() {
        //为第一次启动的计时任务，设置新的开始时间
        if(startTime < 0) {
            // Back-dates the start by the time already used, so a resumed countdown keeps its
            // progress; 10000 total with 4000 left puts the start 6000 ms before this run.
            startTime = scheduledExecutionTime() - (timer.mMillisInFuture - timer.mMillisUntilFinished);
            //通过 Handler 回调 onTick
            timer.mHandler.post(new TickRunnable(this, 0));
            return;
        }
        //剩余倒计时时长 = 总时长 - 已运行时间
        timer.mMillisUntilFinished = timer.mMillisInFuture - (scheduledExecutionTime() - startTime);

        //通过 Handler 回调 onTick
        timer.mHandler.post(new TickRunnable(this, 1));
        //倒计时结束
        if(timer.mMillisUntilFinished <= 0) {
            CountDownTimer.stopTimer(timer, false);
        }
    }
}
