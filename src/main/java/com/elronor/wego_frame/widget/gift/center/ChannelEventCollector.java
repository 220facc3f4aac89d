/*
 * Filters a flow of com.drake.channel.ChannelEvent values and forwards matching events to a
 * suspending handler. The integer eventType picks one event class, and a message passes only if
 * its event is of that class and either eventNames is empty or it contains the message tag.
 * Matching events are passed to handler with the stored scope and the caller's continuation. The
 * suspended marker is handed back so the flow can suspend, and every other outcome becomes Unit.
 */
package com.elronor.wego_frame.widget.gift.center;

import androidx.annotation.NonNull;

import com.elronor.wego_component.event.BGMPlayEvent;
import com.elronor.wego_core.auth.bean.AuthEvent;
import com.elronor.wego_core.event.ClearSearchEvent;
import com.elronor.wego_core.gift.event.FaceEvent;
import com.elronor.wego_core.im.event.egg.RoomSmashEggEvent;
import com.elronor.wego_core.im.event.redpacket.RedPackageEvent;
import com.elronor.wego_core.im.event.rocket.RoomRocketEvent;
import com.elronor.wego_core.im.event.room.LiveStateEvent;
import com.elronor.wego_core.im.event.room.RoomEvent;
import com.elronor.wego_core.manager.rtc.event.RtcVolumeEvent;
import com.elronor.wego_core.netease.event.FriendRelationUpdateEvent;
import com.elronor.wego_core.netease.event.NimStateEvent;
import com.elronor.wego_core.player.event.MusicStateEvent;
import com.elronor.wego_core.relationship.event.RelationshipEvent;
import com.elronor.wego_core.lorrador.event.LorradorStateEvent;
import com.elronor.wego_core.user.event.UserUpdateEvent;
import com.elronor.wego_core.wallet.event.WalletEvent;

import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Passes each collected {@link com.drake.channel.ChannelEvent} event of the selected event type to the handler,
 * if no names are given or its tag is one of the given names.
 */
public final class ChannelEventCollector implements FlowCollector {
    /**
     * Passed as the first handler argument on every call and not otherwise read.
     */
    public final CoroutineScope scope;
    /**
     * Tag filter: an empty array accepts every tag, otherwise the tag must be found with
     * ArraysKt.contains.
     */
    public final String[] eventNames;
    /**
     * Called as invoke(scope, event, continuation). Its result is returned only when it is the
     * suspended marker.
     */
    public final Function3 handler;
    /**
     * Fixed at construction, so one collector only ever forwards a single event class.
     */
    public final int eventType;

    public ChannelEventCollector(@NonNull String[] names, @NonNull Function3 handler, @NonNull CoroutineScope scope, int eventType) {
        this.eventType = eventType;
        this.eventNames = names;
        this.handler = handler;
        this.scope = scope;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the handler suspended, and Unit.INSTANCE when the handler
     * finished or the event was skipped.
     */
    private Object dispatch(@NonNull com.drake.channel.ChannelEvent message, @NonNull Continuation continuation) {
        switch (eventType) {
            case 7: {
                // A message whose message.event is of another class, or which fails the ArraysKt.contains check
                // against a non-empty eventNames, is skipped without calling the handler. An empty
                // eventNames accepts every event of the class.
                if (message.event instanceof LiveStateEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    // Example: with eventNames {"live"}, a LiveStateEvent tagged "live" reaches
                    // the handler, while one tagged "other" is dropped and Unit is returned.
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    // Passing the marker through unchanged lets the caller resume later through
                    // continuation. A non-suspending handler result is discarded.
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Five codes share the RoomEvent filter, so collectors built with 3, 9, 15, 18 or 19
            // behave identically.
            case 3:
            case 9:
            case 15:
            case 18:
            case 19: {
                if (message.event instanceof RoomEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 2 and default share the RelationshipEvent filter, so any code not listed in
            // this switch, such as 29 or a negative value, also ends up here. The position of
            // default does not matter because Java matches the explicit labels first.
            case 2:
            default: {
                if (message.event instanceof RelationshipEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }
            // Codes 12, 13 and 17 all select AuthEvent.
            case 12:
            case 13:
            case 17: {
                if (message.event instanceof AuthEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 5 selects FaceEvent.
            case 5: {
                if (message.event instanceof FaceEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 4 selects RtcVolumeEvent.
            case 4: {
                if (message.event instanceof RtcVolumeEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 11 selects RoomRocketEvent.
            case 11: {
                if (message.event instanceof RoomRocketEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Codes 1 and 10 both select RedPackageEvent.
            case 1:
            case 10: {
                if (message.event instanceof RedPackageEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Six codes map to UserUpdateEvent, the widest shared branch.
            case 6:
            case 14:
            case 22:
            case 26:
            case 27:
            case 28: {
                if (message.event instanceof UserUpdateEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 24 selects WalletEvent.
            case 24: {
                if (message.event instanceof WalletEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 25 selects LorradorStateEvent.
            case 25: {
                if (message.event instanceof LorradorStateEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 8 selects MusicStateEvent.
            case 8: {
                if (message.event instanceof MusicStateEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 0 selects RoomSmashEggEvent.
            case 0: {
                if (message.event instanceof RoomSmashEggEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 21 selects NimStateEvent.
            case 21: {
                if (message.event instanceof NimStateEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 23 selects FriendRelationUpdateEvent.
            case 23: {
                if (message.event instanceof FriendRelationUpdateEvent
                        && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 16 selects ClearSearchEvent, with the same tag rule as the other branches.
            case 16: {
                if (message.event instanceof ClearSearchEvent && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }
                return Unit.INSTANCE;
            }

            // Code 20 selects BGMPlayEvent. As in every branch, a skipped or completed event
            // returns Unit below.
            case 20: {
                if (message.event instanceof BGMPlayEvent && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object invoke = handler.invoke(scope, message.event, continuation);
                    if (invoke == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return invoke;
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public Object emit(@NonNull Object any, @NonNull Continuation continuation) {
        // Every emitted value must be a com.drake.channel.ChannelEvent; anything else throws
        // ClassCastException here before any filtering.
        return dispatch((com.drake.channel.ChannelEvent) any, continuation);
    }
}
