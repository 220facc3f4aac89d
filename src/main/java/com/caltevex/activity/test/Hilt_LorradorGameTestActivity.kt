/*
 * Base activity that connects a presenter-driven screen to Hilt's activity component. One
 * ActivityComponentManager is created lazily and shared by onCreate and generatedComponent.
 * onCreate gives the activity's default view-model creation extras to that manager's saved-state
 * holder, and onDestroy clears the holder again. If onCreate skipped that setup, nothing is
 * cleared. View models are built through Hilt's activity factory.
 */
package com.caltevex.activity.test

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_LorradorGameTestActivity<V: MvpView, P: BasePresenter> : BaseMvpActivity<V, P>, GeneratedComponentManager<Any?> {
    /**
     * Volatile so that a manager created under componentLock by one thread is seen by threads that
     * check it without taking the lock.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null
    @JvmField
    val componentLock: Any = Any()
    @JvmField
    var extrasHolder: SavedStateHandleHolder? = null
    @JvmField
    var injected: Boolean = false

    constructor() : super() {
        // Registered in the constructor so the listener is attached before the activity's context
        // becomes available.
        addOnContextAvailableListener(ActivityContextInjector(this, 26)) // 初始化某个回调
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super<BaseMvpActivity>.onCreate(savedInstanceState)
        // The holder is set up only when the application is itself a component manager; otherwise
        // extrasHolder stays null.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            val holder: SavedStateHandleHolder = (componentManager!!.getSavedStateHandleHolder())
            extrasHolder = holder
            // Extras are supplied only when the holder reports itself invalid; a valid holder
            // keeps the extras it already has.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Read into a local so the null check and clear() use the same reference.
        val holder = extrasHolder
        if (holder != null) {
            holder.clear()
        }
    }

    final override fun generatedComponent(): Any {
        // Same double-checked creation as in onCreate, so whichever runs first creates the single
        // manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Hilt's activity factory wraps the superclass's default factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
