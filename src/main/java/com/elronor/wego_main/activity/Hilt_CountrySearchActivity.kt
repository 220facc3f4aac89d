/*
 * Base for the country search screen that obtains its Hilt activity component lazily and takes its
 * layout state view from it. The listener registered in init calls inject as soon as a context is
 * available, before onCreate. Either generatedComponent or onCreate creates the shared component
 * manager, under double-checked locking. onCreate connects the saved-state holder, and onDestroy
 * releases it.
 */
package com.elronor.wego_main.activity

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_CountrySearchActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {

    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    /**
     * Volatile so that the first, unlocked null check sees a manager written by another thread
     * inside the lock.
     */
    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * Set before the layout state view is created, so inject does its work at most once.
     */
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    /**
     * The second null check inside the lock stops two threads from each creating a manager.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * ViewModels are created through Hilt's activity factory, which wraps the parent's default
     * factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a component-managing application no holder is bound, and savedStateHandleHolder
        // stays null.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            val holder = componentManager!!.savedStateHandleHolder
            savedStateHandleHolder = holder
            // Only an invalid holder receives the default creation extras.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    /**
     * Final, so subclasses cannot skip clearing the holder after the parent's onDestroy.
     */
    final override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.clear()
        }
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            // Requires the component to be an ActivityComponentImpl; any other type makes the cast
            // throw.
            _layoutStateView = (generatedComponent() as app.di.ActivityComponentImpl).createLayoutStateView()
        }
    }
}
