/*
 * Gives the current top activity by reading the activityRef property delegate in
 * RoomFrameMinimizeLifecycleCallbacks, with a reflected reference to the topActivity property
 * passed as the delegate's property argument.
 */
package com.elronor.wego_frame.lifecycle;

import android.app.Activity;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class TopActivityHolder {
    public static final KProperty[] topActivityProperties = {Reflection.property1(new PropertyReference1Impl(TopActivityHolder.class, "topActivity", "getTopActivity()Landroid/app/Activity;", 0))};

    public final Activity getTopActivity() {
        return (Activity) RoomFrameMinimizeLifecycleCallbacks.activityRef.getValue(this, topActivityProperties[0]);
    }
}
