package com.elronor.wego_frame.widget.micro

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.drake.channel.receiveEventHandler
import com.elronor.wego_core.im.event.room.LiveStateEvent
import com.obdarel.sdk.pri_mini.addTo
import jobs.JobRegistry
import kotlinx.coroutines.Job

/**
 *
 * @Description:广播间波形基座
 *
 */
abstract class BaseMicroView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /** Listener of the mic seats; the subclass hands it to its seat adapter. */
    var onMicroItemClickListener: MicroItemClickListener? = null

    /** The event receivers of the attached view; cancelled on detach. */
    val _jobDisposable = JobRegistry()

    /** Keeps the receiver job in [jobs] so that detaching the view stops it. */
    fun Job.cancelBy(jobs: JobRegistry): Job = addTo(jobs)

    /** Drops the seats' views and bindings; subclasses that hold seats override it. */
    open fun releaseResources() {
    }

    /**
     * 收拉流/推流回调
     */
    @SuppressLint("CheckResult")
    @CallSuper
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subclasses react by overriding onLiveStateChanged. Because of @CallSuper, an override of
        // onAttachedToWindow must call super or it will not receive events.
        receiveEventHandler<LiveStateEvent> {
            onLiveStateChanged(it)
        }.cancelBy(_jobDisposable)
    }

    @CallSuper
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _jobDisposable.cancelAll()
    }

    /**
     * 直播状态变化
     */
    open fun onLiveStateChanged(event: LiveStateEvent) {
    }
}
