// Stand-in for the Longan utility library (com.dylanc.longan): text view helpers.
package com.dylanc.longan

import android.graphics.Paint
import android.os.CountDownTimer
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Underlines the text. */
fun TextView.addUnderline() {
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
}

/**
 * Counts down [secondInFuture] seconds: [onTick] gets the seconds left, each second, starting
 * with [secondInFuture]; the view is disabled until [onFinish]. Cancelled when [lifecycleOwner]
 * is destroyed.
 */
fun TextView.startCountDown(
    lifecycleOwner: LifecycleOwner,
    secondInFuture: Int,
    onTick: TextView.(secondUntilFinished: Int) -> Unit,
    onFinish: TextView.() -> Unit
): CountDownTimer {
    isEnabled = false
    val timer = object : CountDownTimer(secondInFuture * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            onTick(this@startCountDown, ((millisUntilFinished + 999) / 1000).toInt())
        }

        override fun onFinish() {
            isEnabled = true
            onFinish(this@startCountDown)
        }
    }.start()
    lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                source.lifecycle.removeObserver(this)
                timer.cancel()
            }
        }
    })
    return timer
}
