/*
 * Base class that links FeedbackActivity to Hilt's activity component. One
 * ActivityComponentManager, built lazily under double-checked locking, serves both
 * generatedComponent() and onCreate(). A context-available listener registered at construction
 * injects the activity once, guarded by injected. onCreate gives the manager's
 * SavedStateHandleHolder the default creation extras when it is invalid, and onDestroy clears the
 * holder. onApplyInject casts this to FeedbackActivity, so any other subclass fails with
 * ClassCastException.
 */
package com.elronor.wego_setting.activity.func

import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

abstract class Hilt_FeedbackActivity<V : MvpView?, P : BasePresenter?> :
    BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Stays null if the application check in onCreate fails, so onDestroy then clears nothing.
     */
    private var creationExtrasHolder: SavedStateHandleHolder? = null

    // Created on first use, in generatedComponent() or onCreate()
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    /**
     * Lock for both creation sites, so two threads never build two managers.
     */
    private val componentManagerLock = Any()
    @JvmField
    var injected = false

    init {
        _init()
    }

    /**
     * The outer null check skips the lock once the manager exists; the inner check stops a thread
     * that waited on the lock from replacing it.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun onApplyInject() {
        // Setting the flag before the injector call means any repeated context-available callback
        // does nothing.
        if (!injected) {
            injected = true
            (generatedComponent() as FeedbackActivity_GeneratedInjector)
                .injectFeedbackActivity(this as FeedbackActivity)
        }
    }

    private fun _init() {
        // Inject once the activity has a context
        addOnContextAvailableListener { onApplyInject() }
    }

    /**
     * Each read wraps the superclass factory in Hilt's activity factory, so this activity's view
     * models can be supplied by Hilt.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager setup here runs only when the application implements GeneratedComponentManager<Any>.
        if (getApplication() is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            componentManager!!.savedStateHandleHolder.let {
                creationExtrasHolder = it
                // Extras are set only while the holder is invalid, so a valid holder keeps what it
                // already has.
                if (it.isInvalid) {
                    it.setExtras(defaultViewModelCreationExtras)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips clearing when no holder was assigned in onCreate.
        creationExtrasHolder?.clear()
    }
}
