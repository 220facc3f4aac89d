/*
 * Gives an MVP activity base its dependency-component plumbing: a lazily built
 * ActivityComponentManager, a Hilt-aware ViewModel factory and a saved-state extras holder.
 * generatedComponent() and onCreate share componentManager and componentLock, so whichever runs
 * first builds the single manager. onCreate fetches the manager's SavedStateHandleHolder after
 * super.onCreate, and onDestroy clears that same holder after super.onDestroy.
 */
package com.elronor.wego_user.activity.gift

import android.os.Bundle
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector

import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_UserGiftWallEditActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(),
    GeneratedComponentManager<Any> {
    @JvmField
    var extrasHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so the unlocked null check of the double-checked locking sees a manager fully
     * published by another thread.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(ActivityContextInjector(this, 17))
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }

        // Non-null here because the block above either found or created the manager; later calls
        // reuse that instance.
        return componentManager!!.generatedComponent()
    }

    /**
     * Recomputed on each read, handing the inherited factory to DefaultViewModelFactories as its
     * delegate.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appContext = getApplication()
        if (appContext is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager =
                            ActivityComponentManager(this)
                    }
                }
            }

            extrasHolder = componentManager!!.getSavedStateHandleHolder()
            // Filled only when isInvalid() reports true, after super.onCreate, and never when the
            // application is not a GeneratedComponentManager.
            if (extrasHolder!!.isInvalid()) {
                extrasHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        val holder = extrasHolder
        // Null when the application was not a GeneratedComponentManager, because onCreate then
        // never fetched a holder; the local copy lets the mutable field be smart-cast.
        if (holder != null) {
            holder.clear()
        }
    }
}
