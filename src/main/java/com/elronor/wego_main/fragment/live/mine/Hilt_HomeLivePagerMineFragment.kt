/*
 * Lazily builds a Hilt fragment component for HomeLivePagerMineFragment and routes the fragment's
 * context, layout inflater and ViewModel factory through it. generatedComponent creates one
 * FragmentComponentManager behind a double-checked lock. initializeComponentContext wraps the base
 * context once. Either onAttach overload then fills _layoutStateView from the component, at most
 * once per instance. Attach has to come first, because the wrapper is built from the base context
 * that attach supplies.
 */
package com.elronor.wego_main.fragment.live.mine

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.wego_component.base.fragment.BaseMvpListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter

import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper

import dagger.hilt.internal.Preconditions


import app.di.FragmentComponentImpl

import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_HomeLivePagerMineFragment<T, V : MvpView, P : BaseMvpPresenter<V>>
protected constructor() :
    BaseMvpListFragment<T, V, P>(), GeneratedComponentManager<Any> {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager that another
     * thread published under the lock.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null
    val componentLock = Any()
    var injected = false
    var componentContext: ContextWrapper? = null
    var componentContextReady = false

    /**
     * Two racing callers can both pass the outer check, but only the first one inside the lock
     * creates the manager. The second finds it non-null and reuses it.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    private fun initializeComponentContext() {
        // The wrapper is built once and cached. Later calls, including those from getContext after
        // detach, return the same instance.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // Before attach, the base context is null. With the flag off this returns null, as a plain
        // Fragment would. In every other case it returns the cached wrapper.
        return if (super.getContext() == null && !componentContextReady) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Both onAttach overloads share this flag. Whichever runs first injects, and the other one
        // skips injection.
        if (!injected) {
            injected = true
            // Field injection from the generated fragment component
            val component = generatedComponent() as LiveMineCallback
            (this as HomeLivePagerMineFragment)._layoutStateView =
                (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val localInflater = super.onGetLayoutInflater(bundle)
        // Clones the inflater onto a component-aware wrapper, so views inflated for this fragment
        // resolve through the same component as getContext.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        //check if componentContext exists, if yes check if componentContext's activity is the same as the activity being attached
        val contextActivity = componentContext?.let {
            FragmentComponentManager.findActivity(it)
        }
        // A repeat attach passes only when no wrapper exists yet or the wrapper's activity is the
        // one being attached. Attaching to a different activity fails checkState with
        // IllegalStateException.
        val rightContext = componentContext == null || contextActivity == activity
        Preconditions.checkState(
            rightContext,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )

        initializeComponentContext()
        if (!injected) {
            injected = true
            // Field injection from the generated fragment component
            val component = generatedComponent() as LiveMineCallback
            (this as HomeLivePagerMineFragment)._layoutStateView =
                (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

}
