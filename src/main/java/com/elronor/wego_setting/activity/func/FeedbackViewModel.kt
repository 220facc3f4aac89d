/*
 * Gives a screen a one-shot signal: eventFlowEmit launches a coroutine in viewModelScope that
 * emits an empty string to _eventFlow, which replays nothing and drops the oldest unread event.
 */
package com.elronor.wego_setting.activity.func

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elronor.wego_core.ext.launchMain
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class FeedbackViewModel:ViewModel() {

    // 使用 MutableSharedFlow 进行事件分发
    val _eventFlow = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    fun eventFlowEmit() {
        val scope = viewModelScope
        scope.launchMain {
            _eventFlow.emit("")
        }
    }
}
