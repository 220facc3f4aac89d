/*
 * Base bottom bar for a room. It relays the gift, invite, mic, more, share and speaker taps to an
 * optional delegate stored through a WeakReferenceDelegate. Each forwarder checks for null, so
 * until setDelegate is called, taps do nothing. While the view is attached to a window it runs a
 * live-state event job registered in jobDisposable, and detaching cancels every registered job.
 * The mic, speaker and remote-mute setters and handleLiveStateEvent do nothing here and exist for
 * subclasses to override.
 */
package com.elronor.wego_frame.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obdarel.sdk.pri_mini.JobKitKt;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.slience.SilenceKit;
import com.elronor.wego_framework.ext.WeakReferenceDelegate;

import jobs.JobRegistry;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import com.elronor.wego_core.im.event.room.LiveStateEvent;

public abstract class BaseBottomView extends ConstraintLayout implements BaseBottomViewDelegate {
    /**
     * A reflected reference to the _delegate property, passed as the property argument on every
     * delegateRef read and write.
     */
    public static final KProperty[] delegateProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(BaseBottomView.class, "_delegate", "get_delegate()Lcom/elronor/wego_frame/widget/bottom/BaseBottomViewDelegate;", 0))};
    /**
     * Holds the jobs that live only while the view is attached; onDetachedFromWindow cancels all
     * of them.
     */
    public final JobRegistry jobDisposable = new JobRegistry();
    public final WeakReferenceDelegate delegateRef = new WeakReferenceDelegate();

    public BaseBottomView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    private final BaseBottomViewDelegate get_delegate() {
        KProperty kProperty = delegateProperties[0];
        return (BaseBottomViewDelegate) this.delegateRef.getValue(this, kProperty);
    }

    private final void set_delegate(BaseBottomViewDelegate baseBottomViewDelegate) {
        KProperty kProperty = delegateProperties[0];
        this.delegateRef.setValue(this, kProperty, baseBottomViewDelegate);
    }

    /**
     * Anything registered here is cancelled together with the event job on detach.
     */
    public final JobRegistry get_jobDisposable() {
        return this.jobDisposable;
    }

    /**
     * This hook and the next two have empty bodies here.
     */
    public void setMicBtnEnable(boolean enable) {
    }

    public void setMicBtnOpen(boolean open) {
    }

    public void setRemoteMuteOpen(boolean open) {
    }

    /** The room went to the background or came back; subclasses override as needed. */
    public void handleLiveStateEvent(LiveStateEvent liveStateEvent) {
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Receive channel events while attached; the job is cancelled on detach
        // The launched job is added to jobDisposable so onDetachedFromWindow can cancel it. Each
        // reattach launches a new one.
        JobKitKt.addTo(BottomViewEventsKt.receiveLiveStateEvents(this), this.jobDisposable);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // super runs first, then every job in the registry is cancelled, including any added
        // through get_jobDisposable.
        this.jobDisposable.cancelAll();
    }

    @Override
    public final void onGiftClick() {
        BaseBottomViewDelegate delegate = get_delegate();
        if (delegate != null) {
            delegate.onGiftClick();
        }
    }

    @Override
    public final void onInviteClick() {
        BaseBottomViewDelegate delegate = get_delegate();
        if (delegate != null) {
            delegate.onInviteClick();
        }
    }

    @Override
    public final void onMicClick() {
        // Mic taps are dropped while the user is in the room silence state. This is the only
        // forwarder that checks anything besides the delegate.
        if (SilenceKit.INSTANCE.userInRoomSilenceState()) {
            return;
        }
        BaseBottomViewDelegate delegate = get_delegate();
        if (delegate != null) {
            delegate.onMicClick();
        }
    }

    @Override
    public final void onMoreClick() {
        BaseBottomViewDelegate delegate = get_delegate();
        if (delegate != null) {
            delegate.onMoreClick();
        }
    }

    @Override
    public final void onShareClick() {
        BaseBottomViewDelegate delegate = get_delegate();
        if (delegate != null) {
            delegate.onShareClick();
        }
    }

    @Override
    public final void onSpeakerClick() {
        BaseBottomViewDelegate delegate = get_delegate();
        if (delegate != null) {
            delegate.onSpeakerClick();
        }
    }

    /**
     * Replaces any earlier delegate. Passing null makes all six taps no-ops.
     */
    public final void setDelegate(BaseBottomViewDelegate baseBottomViewDelegate) {
        set_delegate(baseBottomViewDelegate);
    }
}
