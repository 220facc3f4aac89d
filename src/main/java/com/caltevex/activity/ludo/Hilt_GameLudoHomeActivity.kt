/*
 * Base activity that creates one ActivityComponentManager per instance on first need and returns
 * its component through generatedComponent. Creation uses double-checked locking on componentLock
 * with a @Volatile field, so concurrent first calls build only one manager. An
 * ActivityContextInjector is registered at construction. In onCreate, the component's
 * SavedStateHandleHolder is kept, given the default ViewModel creation extras when it is invalid,
 * and cleared in onDestroy.
 */
package com.caltevex.activity.ludo

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_GameLudoHomeActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    @Volatile
    private var component: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField var injected = false
    private var componentManager: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

    init {
        // Registered in init so the listener is already in place when the context becomes
        // available during onCreate.
        addOnContextAvailableListener(ActivityContextInjector(this, 16))
    }

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return component!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application
        // When the application is not a GeneratedComponentManager, componentManager stays null and
        // onDestroy has nothing to clear.
        if (app is dagger.hilt.internal.GeneratedComponentManager<*>) {
            if (component == null) {
                synchronized(componentLock) {
                    if (component == null) {
                        component = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                    }
                }
            }
            val manager = component!!.savedStateHandleHolder
            componentManager = manager
            // Extras are set only on an invalid holder. A valid holder keeps the extras it already
            // has.
            if (manager.isInvalid) {
                manager.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (componentManager != null) {
            componentManager!!.clear()
        }
    }
}
