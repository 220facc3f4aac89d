package com.elronor.wego_frame.widget.bottom

import com.drake.channel.receiveEventHandler
import com.elronor.wego_core.im.event.room.LiveStateEvent
import kotlinx.coroutines.Job

/**
 * Hands the room's live state events to [view] until the returned job is cancelled (BaseBottomView
 * cancels it on detach).
 */
fun receiveLiveStateEvents(view: BaseBottomView): Job =
    receiveEventHandler<LiveStateEvent> { view.handleLiveStateEvent(it) }
