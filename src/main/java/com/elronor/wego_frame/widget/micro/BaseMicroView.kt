package com.elronor.wego_frame.widget.micro

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.drake.channel.receiveEventHandler
import com.elronor.wego_core.im.event.room.LiveStateEvent

/**
 *
 * @Description:广播间波形基座
 *
 */
abstract class BaseMicroView constructor(context: Context) :
    FrameLayout(context) {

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
        }
    }

    /**
     * 直播状态变化
     */
    open fun onLiveStateChanged(event: LiveStateEvent) {
    }
}
