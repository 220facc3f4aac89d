/*
 * Adds lazily created dependency-injection component support to the block list activity, on top of
 * the MVP list base. One ActivityComponentManager is built under componentLock, either in onCreate
 * or on the first generatedComponent call, whichever comes first. onCreate also takes the
 * manager's saved-state holder and gives it creation extras, and onDestroy clears that holder.
 * ViewModel creation goes through Hilt's default activity factory.
 */
package com.elronor.wego_user.activity.block

import android.os.Bundle
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.activity.BaseMvpListActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector

import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_UserBlockListActivity<T : Any, V : MvpView, P : BasePresenter> :
    BaseMvpListActivity<T, V, P>(), GeneratedComponentManager<Any> {
    /**
     * Volatile so that a manager assigned inside the lock is seen by threads that read it outside
     * the lock.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock: Any = Any()
    @JvmField
    var injected: Boolean = false

    /**
     * Stays null unless onCreate ran with a GeneratedComponentManager application, which is why
     * onDestroy checks it first.
     */
    var extrasHolder: SavedStateHandleHolder? = null

    init {
        // Registered in the constructor so the listener is in place before the context becomes
        // available, which happens before onCreate.
        addOnContextAvailableListener(ActivityContextInjector(this, 16))
    }

    /**
     * Wraps the factory that the base class would return, so ViewModels are resolved through
     * Hilt's activity-level factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager and extras holder are set up only when the application implements GeneratedComponentManager<Any>;
        // otherwise onCreate does nothing beyond super.
        if (this.application is GeneratedComponentManager<*>) {
            if (this.componentManager == null) {
                synchronized(this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = ActivityComponentManager(this)
                    }
                }
            }

            // Hand the default creation extras to the holder while it has none yet
            this.extrasHolder = this.componentManager!!.getSavedStateHandleHolder()
            if (extrasHolder!!.isInvalid()) {
                extrasHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (this.extrasHolder != null) {
            this.extrasHolder!!.clear()
        }
    }

    final override fun generatedComponent(): Any {
        // Lazily creates the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }
        // Not null here, because the block above always assigns the manager before it releases the
        // lock.
        return this.componentManager!!.generatedComponent()
    }
}
