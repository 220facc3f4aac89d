/*
 * Injects dependencies into CompleteInfoStepNickActivity through the activity component, which is
 * created lazily under a lock. A context-available listener calls inject(), which sets
 * _layoutStateView and _countryInfo. onCreate shares the same ActivityComponentManager to obtain a
 * SavedStateHandleHolder and fill it with creation extras when needed. onDestroy clears the
 * holder.
 */
package com.elronor.wego_login.complete

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_CompleteInfoStepNickActivity : BaseCompleteStepActivity(), GeneratedComponentManager<Any> {
    /**
     * Volatile pairs with the double-checked lock below, so the manager is published safely to
     * threads that never enter the lock.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null

    val componentManagerLock = Any()

    var injected = false

    var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        // Injection is driven by the context-available callback, not by onCreate, so it runs
        // during creation before the rest of onCreate.
        addOnContextAvailableListener { inject() }
    }

    final override fun generatedComponent(): Any {
        // The check is repeated inside synchronized, so concurrent first calls still create only
        // one manager.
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
     * The inherited factory is handed to DefaultViewModelFactories as the fallback for this
     * activity's view models.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(
        this, super.defaultViewModelProviderFactory
    )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = application

        // The holder is bound only when the application is a GeneratedComponentManager.
        if (application is GeneratedComponentManager<*>) {

            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            savedStateHandleHolder = (componentManager!!.savedStateHandleHolder)
            // An invalid holder is filled with defaultViewModelCreationExtras before use.
            if (savedStateHandleHolder!!.isInvalid) {
                val creationExtras = defaultViewModelCreationExtras
                savedStateHandleHolder!!.setExtras(creationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Clearing happens only if onCreate assigned a holder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder!!.clear()
        }
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            // _countryInfo is read from the singleton component's country module. The cast means
            // any subclass other than CompleteInfoStepNickActivity throws ClassCastException here.
            _layoutStateView = (generatedComponent() as app.di.ActivityComponentImpl).createLayoutStateView()
            (this as CompleteInfoStepNickActivity)._countryInfo = (generatedComponent() as app.di.ActivityComponentImpl).singletonComponent2.countryModule.providersCountryInfo()
        }
    }
}
