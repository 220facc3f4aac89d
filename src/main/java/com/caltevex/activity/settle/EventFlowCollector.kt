/*
 * Gives one flow collector type two roles, chosen by kind: routing channel events to a handler,
 * and keeping the latest collected value in a bus. The untyped fields eventTypes and action are
 * cast back to different types depending on kind, so each constructor fixes which casts are valid.
 * emit sends kinds 0 to 6 through collectIfMatching. For kind 7, emit forwards each value into the
 * bus held in the ref, or builds that bus from the first value.
 */
package com.caltevex.activity.settle

import com.drake.channel.ChannelEvent
import com.elronor.wego_core.lorrador.event.SUDStateEvent
import com.elronor.wego_core.lorrador.event.LorradorFaceEvent
import com.elronor.wego_core.lorrador.event.LorradorGameInfoEvent
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.elronor.wego_core.lorrador.event.LorradorTextEvent
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_core.wallet.event.WalletEvent
import com.obdarel.sdk.pri_mini.u2_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.c0_2
import kotlinx.coroutines.flow.h_2
import kotlinx.coroutines.flow.internal.l_2
import kotlinx.coroutines.flow.m2_2
import kotlinx.coroutines.flow.y1_2
import kotlinx.coroutines.flow.z1
import kotlinx.coroutines.q_2
import kotlinx.coroutines.r_2

/**
 * Flow collector with two uses:
 * - kinds 0 to 6 pass channel events of one event type, filtered by tag, to a handler;
 * - kind 7 pushes every collected value into a state flow, creating it on the first value.
 */
class EventFlowCollector private constructor(
    private val kind: Int,
    private val eventTypes: Any,
    private val scope: c0_2,
    private val action: Any
) : h_2<Any?> {

    /**
     * Kind must be 0 to 6 here, because emit sends any other kind down the kind 7 path, and that
     * path casts eventTypes to a Ref.
     */
    constructor(
        eventTypes: Array<String>,
        action: suspend c0_2.(Any?) -> Unit,
        scope: c0_2,
        kind: Int,
    ) : this(kind, eventTypes, scope, action)

    /**
     * Stores ref in eventTypes and deferred in action, with kind fixed at 7, matching the casts in
     * the second half of emit.
     */
    constructor(
        ref: Ref.ObjectRef<y1_2<Any?>?>,
        scope: c0_2,
        deferred: q_2<*>,
    ) : this(7, ref, scope, deferred)

    @Suppress("UNCHECKED_CAST")
    private suspend fun collectIfMatching(channelEvent: ChannelEvent) {
        // Any kind not listed here, in practice 6, checks for LorradorTextEvent.
        val matches = when (kind) {
            0 -> channelEvent.event is SUDStateEvent
            1 -> channelEvent.event is LorradorGameInfoEvent
            2 -> channelEvent.event is UserUpdateEvent
            3 -> channelEvent.event is WalletEvent
            4 -> channelEvent.event is LorradorStateEvent
            5 -> channelEvent.event is LorradorFaceEvent
            else -> channelEvent.event is LorradorTextEvent
        }
        // For example, with kind 3 and tags ["a"], a WalletEvent tagged "a" reaches the handler,
        // while one tagged "b", or any event of another type, is dropped without error.
        if (matches) {
            val filterTypes = eventTypes as Array<String>
            // An empty tag list accepts every tag.
            if (filterTypes.isEmpty() || channelEvent.tag in filterTypes) {
                // The handler runs with the collector's scope as its receiver and the unwrapped
                // event as its argument, not the ChannelEvent wrapper.
                val handler = action as suspend c0_2.(Any?) -> Unit
                handler(scope, channelEvent.event)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (kind in 0..6) {
            collectIfMatching(value as ChannelEvent)
            return
        }
        val ref = eventTypes as Ref.ObjectRef<y1_2<Any?>?>
        var bus = ref.element
        // After the first value, ref already holds the bus, so later values go straight into it
        // and action is not used again.
        if (bus != null) {
            (bus as m2_2<Any?>).k(value)
        } else {
            val state = m2_2<Any?>(value ?: l_2.b)
            u2_2.y(scope.coroutineContext)
            val readonlyState = z1(state)
            (action as r_2).O(readonlyState)
            // Storing the bus in the shared ref makes the creation branch run only for the first
            // value seen through that ref.
            ref.element = state
        }
    }
}
