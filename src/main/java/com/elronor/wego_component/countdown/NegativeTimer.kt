/*
 * Batches counted work and runs onWork either when the pending count reaches workCount, which is
 * checked on each one-second tick, or at the end of each 60-second cycle if anything is pending.
 * Callers raise the count with addWork or addMax and must call startTimer once. After that the
 * timer restarts itself after every cycle and every run.
 */
package com.elronor.wego_component.countdown

import android.os.CountDownTimer
import com.qualerix.library_utils.log.LogUtil

class NegativeTimer(private val workCount: Int, val onWork: () -> Unit) {
    private val negativeTimer: CountDownTimer by lazy(LazyThreadSafetyMode.NONE){
        object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                if (currentWork != 0) {
                    synchronized(this@NegativeTimer) { currentWork = 0 }
                    onWork.invoke()
                    LogUtil.i(TAG,"onFinish --> 开始执行任务")
                }
                startTimer()
            }

            override fun onTick(millisUntilFinished: Long) {
                // Example: with workCount 5, five addWork calls make currentWork 5, so the next
                // tick resets it and fires onWork without waiting out the minute.
                if(currentWork >= workCount){
                    stopTimer()
                    LogUtil.i(TAG,"onTick --> 开始执行任务")
                    synchronized(this@NegativeTimer) { currentWork = 0 }
                    onWork.invoke()
                    startTimer()
                }
            }
        }
    }

    private fun stopTimer() {
        negativeTimer.cancel()
    }

    var currentWork = 0

    @Synchronized
    fun addMax() {
        // A single call adds a full batch, so the next tick fires onWork.
        currentWork += workCount
        LogUtil.i(TAG,"addWork --> 任务数="+currentWork)
    }

    @Synchronized
    fun addWork() {
        currentWork++
        LogUtil.i(TAG,"addWork --> 任务数="+currentWork)
    }

    fun startTimer() {
        negativeTimer.cancel()
        negativeTimer.start()
    }
    companion object{
        private const val TAG = "NegativeTimer"
    }
}
