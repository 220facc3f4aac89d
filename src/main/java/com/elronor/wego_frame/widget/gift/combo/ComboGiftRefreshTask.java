/*
 * Background loop that, every 200 ms, asks a weakly held combo gift view to drop timed-out gifts.
 * The loop ends only once the view has been garbage collected or its loopQuit flag is set. The
 * weak reference lets the view be collected while the task is still running.
 */
package com.elronor.wego_frame.widget.gift.combo;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import com.elronor.wego_framework.ext.WeakReferenceDelegate;

import kotlin.reflect.KProperty;

public final class ComboGiftRefreshTask implements Runnable {
    public final WeakReferenceDelegate delegate = new WeakReferenceDelegate<>();

    /**
     * Property reference handed to the weak-reference delegate on every get and set.
     */
    public static final KProperty[] propertyRefs = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(
            ComboGiftRefreshTask.class, "_delegate", "get_delegate()Lcom/elronor/wego_frame/widget/gift/combo/ComboGiftView;", 0))};

    @Override
    public void run() {
        while (true) {
            ComboGiftView view = get_delegate();
            // 视图已被回收或已要求退出时结束循环
            if (view == null || view.loopQuit) {
                return;
            }
            try {
                // The weak reference is read again because the view could have been collected
                // since the loop check.
                ComboGiftView current = get_delegate();
                if (current != null) {
                    current.removeTimedOutGifts();
                }
                Thread.sleep(200L);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /** The view whose timed-out gifts are removed; held weakly. */
    public void setComboGiftView(ComboGiftView view) {
        delegate.setValue(this, propertyRefs[0], view);
    }

    public ComboGiftView getComboGiftView() {
        return get_delegate();
    }

    private ComboGiftView get_delegate() {
        return (ComboGiftView) delegate.getValue(this, propertyRefs[0]);
    }
}
