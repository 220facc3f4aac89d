/*
 * A base MVP activity that wires in Hilt dependency injection. It registers a context-available
 * listener when it is constructed and builds an ActivityComponentManager the first time one is
 * needed. View model creation goes through Hilt's activity factory. In onCreate it keeps the
 * manager's SavedStateHandleHolder in viewModelComponent and gives it the default creation extras
 * when the holder reports invalid, and onDestroy clears that holder. Both generatedComponent and
 * onCreate can create the manager, so both guard it with componentLock and the volatile field.
 */
package com.caltevex.activity.matched

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Base activity that lazily creates its component manager and passes the view model
 * creation extras to the manager's holder.
 */
abstract class Hilt_LorradorMiniGameMatchedActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), dagger.hilt.internal.GeneratedComponentManager<Any?> {
    /**
     * Volatile so that a manager written under the lock is visible to threads doing the unlocked
     * null check.
     */
    @Volatile
    var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    val componentLock = Any()

    var viewModelComponent: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

    @JvmField var injected = false

    init {
        // Registered in init so the listener is in place before the activity receives a context.
        addOnContextAvailableListener(ActivityContextInjector(this, 19))
    }

    final override fun generatedComponent(): Any? {
        // Created once, guarded by componentLock
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second null check inside the lock stops two threads that both passed the
                // outer check from building two managers.
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the superclass factory so that view models can be supplied through Hilt.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Component setup runs only when the application implements dagger.hilt.internal.GeneratedComponentManager<Any>; otherwise
        // viewModelComponent stays null.
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                    }
                }
            }
            val holder = componentManager!!.savedStateHandleHolder
            viewModelComponent = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        // Copied to a local so that the null check and the clear call use the same reference.
        val holder = viewModelComponent
        if (holder != null) {
            // Clear the stored creation extras
            holder.clear()
        }
    }
}
