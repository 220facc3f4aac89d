/*
 * Base class that wires Hilt injection into SplashActivity. A context-available listener injects
 * the layout state view once. A lazily created ActivityComponentManager supplies the generated
 * component. A SavedStateHandleHolder is taken from that manager in onCreate and cleared in
 * onDestroy, and the ViewModel factory is wrapped so view models come from the same component.
 */
package com.elronor.wego_launch.activity

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

abstract class Hilt_SplashActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(),
    GeneratedComponentManager<Any?> {
    @JvmField
    var viewModelComponent: SavedStateHandleHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    // Guards the lazy creation of the component manager
    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // Registered in the constructor, so the listener is already in place when the first
        // context-available dispatch happens.
        addOnContextAvailableListener { inject() }
    }

    private fun componentManager(): ActivityComponentManager {
        // This is double-checked locking. The @Volatile field lets the unlocked check see a
        // manager built on another thread, and the second check under componentLock stops two
        // managers from being created.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    /**
     * Hilt's activity factory wraps the superclass factory, which it receives as its delegate.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this, super.defaultViewModelProviderFactory
        )

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view-model component is set up only when the application implements GeneratedComponentManager<*>.
        // Otherwise viewModelComponent stays null.
        if (application is GeneratedComponentManager<*>) {
            val componentManager = componentManager()
            viewModelComponent = componentManager.savedStateHandleHolder
            // An invalid holder is given the activity's default creation extras before view models
            // use it.
            if (viewModelComponent!!.isInvalid) {
                viewModelComponent!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This stays null when the application is not a GeneratedComponentManager, so there is
        // nothing to clear.
        if (viewModelComponent != null) {
            viewModelComponent!!.clear()
        }
    }

    protected fun inject() {
        // The injected flag makes repeat calls no-ops; the cast assumes this object is a
        // SplashActivity.
        if (!injected) {
            injected = true
            (this as SplashActivity)._layoutStateView = (generatedComponent() as app.di.ActivityComponentImpl).createLayoutStateView()
        }
    }
}
