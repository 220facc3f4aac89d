// Stand-in for the Channel event bus library (com.drake.channel), which no registry here serves:
// events are sent with a tag into one shared flow and delivered to the live receivers whose event
// type and tags match; a receiver stops with its lifecycle or its job. Besides the functions, the
// app's code calls `ChannelEvent` (the event wrapper), `ChannelCollector` (its receivers' collector),
// `ChannelBus` (the shared flow holder) and `ChannelScope` (the scope).
package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/** One message on the bus: [event] is the event, [tag] its tag. */
class ChannelEvent(@JvmField val event: Any?, @JvmField val tag: String?)

/**
 * Holder of the shared flow that every receiver collects. A send never waits for a receiver: one
 * that lags 256 messages behind misses the oldest.
 */
object ChannelBus {
    @JvmField
    val flow = MutableSharedFlow<ChannelEvent>(extraBufferCapacity = 256, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}

/**
 * Scope the receivers run in, on the main thread. Given a lifecycle owner it is cancelled when the
 * owner reaches [lifeEvent].
 */
open class ChannelScope() : CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    constructor(owner: LifecycleOwner, lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY) : this() {
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == lifeEvent) {
                    source.lifecycle.removeObserver(this)
                    cancel()
                }
            }
        })
    }
}

/** Marks a message sent by [sendTag], which carries a tag and no event. */
internal object TagOnly

/**
 * The collector that the app's own receivers hand to [ChannelBus.flow]: runs [block] in [scope] for each event
 * whose tag is one of [tags] (any tag when none is given). [kind] tells the receivers apart.
 */
class ChannelCollector<T>(
    private val tags: Array<out String?>,
    private val block: suspend CoroutineScope.(T) -> Unit,
    private val scope: CoroutineScope,
    @JvmField val kind: Int,
) : FlowCollector<ChannelEvent> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ChannelEvent) {
        if (value.event !is TagOnly && matches(value, tags)) scope.block(value.event as T)
    }
}

/** Sends [event] to every live receiver of its type whose tags match [tag]. */
fun sendEvent(event: Any?, tag: String? = null) {
    val message = ChannelEvent(event, tag)
    if (!ChannelBus.flow.tryEmit(message)) ChannelScope().launch { ChannelBus.flow.emit(message) }
}

/** Sends [tag] alone to the receivers that listen for it. */
fun sendTag(tag: String?) = sendEvent(TagOnly, tag)

@PublishedApi
internal fun matches(message: ChannelEvent, tags: Array<out String?>) = tags.isEmpty() || message.tag in tags

/**
 * Receives events of type [T] (with one of [tags], any tag when none is given) until the owner
 * reaches [lifeEvent].
 */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job {
    val scope = ChannelScope(this, lifeEvent)
    return scope.launch {
        ChannelBus.flow.collect { if (it.event is T && matches(it, tags)) block(it.event as T) }
    }
}

/** Receives events of type [T] (with one of [tags]) until the returned job is cancelled. */
inline fun <reified T> receiveEventHandler(
    vararg tags: String?,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = ChannelScope().launch {
    ChannelBus.flow.collect { if (it.event is T && matches(it, tags)) block(it.event as T) }
}
