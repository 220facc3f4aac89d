/*
 * Gives the game search activity the same Hilt setup as its BaseMvpActivity base. It adds a
 * context-available listener for injection and creates one ActivityComponentManager lazily. It
 * also supplies a Hilt-aware ViewModel factory and a saved-state holder that lives from onCreate
 * to onDestroy. Here the type parameters and the component type are declared nullable.
 */
package com.caltevex.activity.search

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

abstract class Hilt_LorradorGameSearchActivity<V : MvpView?, P : BasePresenter?> :
    BaseMvpActivity<V, P>(), GeneratedComponentManager<Any?> {
    @JvmField
    var savedStateHolder: SavedStateHandleHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // Added at construction so the listener exists before the context becomes available during
        // onCreate.
        addOnContextAvailableListener(ActivityContextInjector(this, 24))
    }

    /**
     * Either this method or onCreate may create the manager first. The check is repeated inside
     * the lock so that a second caller reuses the first instance.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Wraps the inherited factory rather than replacing it, so the Hilt factory receives
            // it as the default.
            return DefaultViewModelFactories.getActivityFactory(
                this,
                super.defaultViewModelProviderFactory
            )
        }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = getApplication()
        // Without a Hilt application, savedStateHolder stays null and onDestroy has nothing to
        // clear.
        if (applicationContext is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(
                            this
                        )
                    }
                }
            }
            savedStateHolder = componentManager!!.getSavedStateHandleHolder()
            // Supplies defaultViewModelCreationExtras only while the holder is invalid, leaving a
            // valid holder's extras untouched.
            if (savedStateHolder!!.isInvalid()) {
                savedStateHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (savedStateHolder != null) {
            savedStateHolder!!.clear()
        }
    }
}
