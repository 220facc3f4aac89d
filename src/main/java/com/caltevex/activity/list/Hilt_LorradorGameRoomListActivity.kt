/*
 * Base activity that lazily builds one Hilt activity component manager and exposes its component,
 * wraps the default ViewModel factory with Hilt's activity factory, and ties the saved-state
 * handle holder to the activity's lifetime. The manager can be created from either
 * generatedComponent or onCreate, and both paths use the same double-checked lock so only one is
 * made. onDestroy clears the holder that onCreate stored.
 */
package com.caltevex.activity.list

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

abstract class Hilt_LorradorGameRoomListActivity<V : MvpView?, P : BasePresenter?> : BaseMvpActivity<V, P>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    /**
     * Set in onCreate and read in onDestroy; it stays null until then, and stays null for good
     * when the application check fails.
     */
    @JvmField
    var componentHolder: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

    // Generated instance component manager.
    @Volatile
    @JvmField
    var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // Registered at construction so the injector runs once a context is available during
        // creation.
        addOnContextAvailableListener(ActivityContextInjector(this, 15))
    }

    /**
     * The volatile field lets the unlocked first check see a manager published by another thread,
     * and the second check inside the lock keeps two threads from both creating one.
     */
    final override fun generatedComponent(): Any? {
        // Creates the component manager once, guarded by componentLock.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The component holder is only set up when the application implements dagger.hilt.internal.GeneratedComponentManager<Any>. Otherwise
        // componentHolder stays null and onDestroy does nothing.
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                    }
                }
            }
            val holder = componentManager!!.savedStateHandleHolder
            componentHolder = holder
            // Extras are handed over only when the holder reports itself invalid.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        val holder = componentHolder
        if (holder != null) {
            holder.clear()
        }
    }
}
