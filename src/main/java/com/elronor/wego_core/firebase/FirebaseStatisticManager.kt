/*
 * Holds one process-wide FirebaseAnalytics instance and forwards event logging and analytics
 * settings to it. init must run before any other call. The settings methods go through the
 * firebaseAnalytics getter, which throws IllegalArgumentException if init has not run.
 */
package com.elronor.wego_core.firebase

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * @className: com.elronor.wego_core.firebase.`FirebaseStatisticManager`
 */
object FirebaseStatisticManager {
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @JvmStatic
    val firebaseAnalytics: FirebaseAnalytics
        get() {
            if (!this::mFirebaseAnalytics.isInitialized) throw IllegalArgumentException("must call init method first.")
            return mFirebaseAnalytics
        }

    /**
     * 初始化 Firebase.
     */
    @JvmStatic
    fun init(context: Context) {
        // Repeat calls keep the first instance. The application context is used so the instance is
        // not tied to a passed-in Activity.
        if (this::mFirebaseAnalytics.isInitialized) return
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context.applicationContext)
    }

    /**
     * Firebase 打点
     */
    @JvmStatic
    fun onFirebaseEvent(eventId: String) {
        // This reads the lateinit field directly, so a call before init fails with Kotlin's
        // UninitializedPropertyAccessException rather than the getter's message.
        mFirebaseAnalytics.logEvent(eventId, null)
    }

    /**
     * Firebase 打点
     */
    @JvmStatic
    fun onFirebaseEvent(eventId: String, bundle: Bundle?) {
        mFirebaseAnalytics.logEvent(eventId, bundle)
    }

    /**
     * 设置是否允许 Firebase 打点
     */
    @JvmStatic
    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        firebaseAnalytics.setAnalyticsCollectionEnabled(enabled)
    }

    /**
     * 设置当前屏幕
     */
    @JvmStatic
    fun setCurrentScreen(activity: Activity, screenName: String?, screenClass: String?) {
        firebaseAnalytics.setCurrentScreen(activity, screenName, screenClass)
    }

    /**
     * Firebase 会话超时时间的阈值
     */
    @JvmStatic
    fun setSessionTimeoutDuration(milliseconds: Long) {
        firebaseAnalytics.setSessionTimeoutDuration(milliseconds)
    }

    /**
     * 设置用户标识（用户ID）
     */
    @JvmStatic
    fun setUserId(id: String?) {
        firebaseAnalytics.setUserId(id)
    }

    /**
     * 设置用户属性
     */
    @JvmStatic
    fun setUserProperty(key: String, value: String?) {
        firebaseAnalytics.setUserProperty(key, value)
    }
}
