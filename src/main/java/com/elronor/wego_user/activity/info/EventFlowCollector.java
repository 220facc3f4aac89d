/*
 * Filters events arriving on a coroutine flow and forwards matching payloads to a suspend handler.
 * Each emitted value is unwrapped from its ChannelEvent, tested against the event class chosen by
 * kind and then against the tag list, and only then given to handler together with scope.
 * Collection is sequential: emit passes back the handler's suspension marker, so the next value is
 * not delivered until the handler finishes. The four fields are set once in the constructor and
 * only read afterwards, so nothing carries over between emissions.
 */
package com.elronor.wego_user.activity.info;

import com.elronor.wego_core.im.event.socket.SocketStateEvent;
import com.elronor.wego_core.im.event.visitors.VisitorsUpdateEvent;
import com.elronor.wego_core.manager.rtc.event.RtcChannelEvent;
import com.elronor.wego_core.netease.event.FriendRelationUpdateEvent;
import com.elronor.wego_core.lorrador.event.SUDStateEvent;
import com.elronor.wego_core.lorrador.event.LorradorPlayerClickEvent;
import com.elronor.wego_core.lorrador.event.LorradorSelfDieStatusEvent;
import com.elronor.wego_core.lorrador.event.LorradorStateEvent;
import com.elronor.wego_core.user.event.UserUpdateEvent;
import com.elronor.wego_core.wallet.event.WalletEvent;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow collector shared by many subscriptions: kind selects which event class is passed on,
 * eventNames filters on message.tag, and handler runs in scope. Several kinds accept the same class
 * and behave identically, such as 2, 3, 4 and 6 for UserUpdateEvent, or 5, 9, 10, 12, 19, 21 and
 * 23 for WalletEvent.
 */
public final class EventFlowCollector implements FlowCollector<Object> {
    /**
     * Selects the accepted event class; kinds that map to the same class behave the same.
     */
    public final int kind;
    /**
     * Kept as the caller's array, so later changes to its elements change which tags pass. Its
     * length is read for every event of the accepted class.
     */
    public final String[] eventNames;
    /**
     * Called as a suspend lambda: the third argument is the continuation, and a
     * COROUTINE_SUSPENDED result means it will resume later. Its other results are ignored.
     */
    public final Function3<CoroutineScope, Object, Continuation<? super Unit>, Object> handler;
    /**
     * Only handed to handler as its first argument; emit launches nothing in it, so the handler
     * runs in the collecting coroutine.
     */
    public final CoroutineScope scope;

    /**
     * No argument is checked here; a null eventNames or handler fails only on the first event of
     * the accepted class.
     */
    public EventFlowCollector(String[] eventNames, Function3<CoroutineScope, Object, Continuation<? super Unit>, Object> handler, CoroutineScope scope, int kind) {
        this.kind = kind;
        this.eventNames = eventNames;
        this.handler = handler;
        this.scope = scope;
    }

    /**
     * Flow calls this once per value and waits for it to return or resume before the next
     * emission.
     */
    @Override
    public final Object emit(Object value, Continuation<? super Unit> continuation) {
        // Every emitted value must be a com.drake.channel.ChannelEvent, or this cast throws
        // ClassCastException. A null value passes the cast but then fails on message.event inside
        // handleEvent.
        return handleEvent((com.drake.channel.ChannelEvent) value, continuation);
    }

    // Passes the event on to the handler when it has the type this collector's kind listens for
    // and its tag is one of eventNames (any tag when eventNames is empty).
    public final Object handleEvent(com.drake.channel.ChannelEvent message, Continuation<? super Unit> continuation) {
        // Mapping of the cases below: 0 and 7 take VisitorsUpdateEvent; 1 and 8 take
        // FriendRelationUpdateEvent; 11, 14, 16 and 26 take LorradorStateEvent; 13, 22, 24, 25 and
        // 27 take SUDStateEvent; 15 takes RtcChannelEvent; 17 takes LorradorPlayerClickEvent; 18
        // takes LorradorSelfDieStatusEvent; 20 and 28 take SocketStateEvent.
        String[] eventNames = this.eventNames;
        // Kinds 0 to 28 each name one event class. Any other value, negative ones included, falls
        // to default and accepts LorradorStateEvent. A new kind needs its own case, or it silently
        // gets that default.
        switch (this.kind) {
            case 0:
                // instanceof is false for a null message.event, so such messages are dropped and the
                // handler is not called. The name check uses equals, so a null message.tag passes
                // only when eventNames is empty or holds null itself.
                if ((message.event instanceof VisitorsUpdateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    // The handler gets scope and message.event but not the wrapper, so it never sees
                    // message.tag.
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    // A suspending handler's marker is passed up unchanged so the flow can resume
                    // later; any other result, including the handler's own value, is replaced by
                    // Unit.
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                // Filter miss: returns Unit without suspending, so the flow delivers the next
                // value at once.
                return Unit.INSTANCE;
            // Same test as case 8: an event of the accepted class fails only when its tag is
            // absent from a non-empty eventNames.
            case 1:
                if ((message.event instanceof FriendRelationUpdateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Worked case: with eventNames {"a", "b"}, a UserUpdateEvent tagged "b" reaches the
            // handler and one tagged "c" returns Unit, while a WalletEvent tagged "a" is dropped
            // by the class test before the tags are read.
            case 2:
                if ((message.event instanceof UserUpdateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 3:
                if ((message.event instanceof UserUpdateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 4:
                if ((message.event instanceof UserUpdateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // instanceof also accepts subclasses of WalletEvent, so a subclass event matches every
            // wallet kind.
            case 5:
                if ((message.event instanceof WalletEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Kinds that give the same class are interchangeable here; only the handler and
            // eventNames passed in differ between the subscriptions using them.
            case 6:
                if ((message.event instanceof UserUpdateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 7:
                if ((message.event instanceof VisitorsUpdateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 8:
                if ((message.event instanceof FriendRelationUpdateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 9:
                if ((message.event instanceof WalletEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 10:
                if ((message.event instanceof WalletEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // First of the LorradorStateEvent kinds; 14, 16, 26 and the default repeat this test
            // exactly.
            case 11:
                if ((message.event instanceof LorradorStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 12:
                if ((message.event instanceof WalletEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // The class test comes first and && short-circuits, so eventNames is scanned only for
            // events of the accepted class.
            case 13:
                if ((message.event instanceof SUDStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Example: kind 14 with an empty eventNames passes a LorradorStateEvent whatever its
            // tag and ignores a SUDStateEvent, which kind 13 would take.
            case 14:
                if ((message.event instanceof LorradorStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 15:
                if ((message.event instanceof RtcChannelEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 16:
                if ((message.event instanceof LorradorStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // ArraysKt.contains scans eventNames linearly, so the cost grows with the list length
            // for each accepted event.
            case 17:
                if ((message.event instanceof LorradorPlayerClickEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 18:
                if ((message.event instanceof LorradorSelfDieStatusEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 19:
                if ((message.event instanceof WalletEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // With an empty eventNames every SocketStateEvent passes whatever its tag, null
            // included.
            case 20:
                if ((message.event instanceof SocketStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // An exception thrown by the handler is not caught here; it propagates out of emit to
            // the collecting code.
            case 21:
                if ((message.event instanceof WalletEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Handler calls never overlap for one collector, because a suspended call holds emit
            // open until it resumes.
            case 22:
                if ((message.event instanceof SUDStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 23:
                if ((message.event instanceof WalletEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 24:
                if ((message.event instanceof SUDStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 25:
                if ((message.event instanceof SUDStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // The continuation handed to handler is the one emit received, so when the handler
            // resumes, emit's caller resumes directly.
            case 26:
                if ((message.event instanceof LorradorStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 27:
                if ((message.event instanceof SUDStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Same test as case 20.
            case 28:
                if ((message.event instanceof SocketStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Reached by kind 29 and by any out-of-range kind. All of them get the
            // LorradorStateEvent filter.
            default:
                // Example: kind -3 or 100 with a LorradorStateEvent whose tag is in eventNames
                // calls the handler exactly as kind 11 would.
                if ((message.event instanceof LorradorStateEvent) && (eventNames.length == 0 || ArraysKt.contains(eventNames, message.tag))) {
                    Object execute = this.handler.invoke(this.scope, message.event, continuation);
                    return execute == CoroutineSingletons.COROUTINE_SUSPENDED ? execute : Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
