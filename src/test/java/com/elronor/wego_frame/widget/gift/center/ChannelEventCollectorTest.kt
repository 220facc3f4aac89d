/*
 * Feeds ChannelEvents directly into ChannelEventCollector instances and records what reaches the
 * handler, to check filtering by event class and by tag.
 */
package com.elronor.wego_frame.widget.gift.center

import com.drake.channel.ChannelEvent
import com.elronor.wego_core.im.event.room.LiveStateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile screen's event receivers (receiveEvent): only events of the receiver's class and tags reach its handler. */
class ChannelEventCollectorTest {

    private val received = mutableListOf<Any?>()
    private val handler: (CoroutineScope, Any?, Any?) -> Any? = { _, event, _ -> received.add(event) }

    @Test
    fun aLiveStateReceiverTakesLiveStateEventsWithAMatchingTagAndSkipsTheRest() = runBlocking {
        // With an empty tag array, a null-tagged event still passes, as the expected result shows.
        val any = ChannelEventCollector(arrayOf<String>(), handler, this, 7)
        val tagged = ChannelEventCollector(arrayOf("live"), handler, this, 7)
        val event = LiveStateEvent.background()

        any.emit(ChannelEvent(event, null))
        any.emit(ChannelEvent("not a live state event", null))
        tagged.emit(ChannelEvent(event, "other"))
        tagged.emit(ChannelEvent(event, "live"))

        // Trace: any passes the first event and drops the string, and tagged drops the "other" tag
        // and passes the "live" tag, which gives exactly two entries.
        assertEquals(listOf<Any?>(event, event), received)
    }
}
