/*
 * Supplies Hilt injection for FriendsContactsListActivity above BaseMvpListActivity. Construction
 * hooks inject() to context availability, so injection happens during onCreate. The
 * SavedStateHandleHolder is taken from the component manager after super.onCreate and cleared in
 * onDestroy. A single ActivityComponentManager is created on first use by
 * getOrCreateComponentManager, and it backs generatedComponent, componentManager and the holder
 * lookup.
 */
package com.elronor.wego_netease.activity.contacts

import android.content.Context
import android.os.Bundle

import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.activity.BaseMvpListActivity

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_FriendsContactsListActivity<
    T : Any,
    V : MvpView,
    P : BasePresenter
> : BaseMvpListActivity<T, V, P>(), GeneratedComponentManager<Any?> {

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val componentManagerLock = Any()

    private var injected = false
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        _initHiltInternal()
    }

    private fun _initHiltInternal() {
        addOnContextAvailableListener(object : OnContextAvailableListener {
            override fun onContextAvailable(context: Context) {
                inject()
            }
        })
    }

    private fun initSavedStateHandleHolder() {
        if (application is GeneratedComponentManager<*>) {
            // Skipped when the Application is not itself a component manager. The holder then
            // stays null, so the clear in onDestroy does nothing.
            savedStateHandleHolder = getOrCreateComponentManager().getSavedStateHandleHolder()
            if (savedStateHandleHolder?.isInvalid() == true) {
                savedStateHandleHolder?.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    fun componentManager(): GeneratedComponentManager<*> {
        return getOrCreateComponentManager()
    }

    open fun createComponentManager(): ActivityComponentManager {
        return ActivityComponentManager(this)
    }

    // Final, so subclasses cannot bypass the shared manager; each call returns the component of
    // that one manager.
    final override fun generatedComponent(): Any {
        return getOrCreateComponentManager().generatedComponent()
    }

    // Wraps the superclass's default factory so that Hilt can build ViewModels requested by this
    // activity, while non-Hilt ViewModels still go to the wrapped default.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() {
        // Guarded by a plain, unsynchronized flag, so only the first call injects. The cast fails
        // with ClassCastException unless this instance is a FriendsContactsListActivity.
        if (!injected) {
            injected = true
            (generatedComponent() as FriendsContactsListActivity_GeneratedInjector).injectFriendsContactsListActivity(
                this as FriendsContactsListActivity
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initSavedStateHandleHolder()
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    fun getOrCreateComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }
}
