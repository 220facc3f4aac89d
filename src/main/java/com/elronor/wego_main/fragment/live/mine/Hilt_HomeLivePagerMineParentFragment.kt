/*
 * Gives HomeLivePagerMineParentFragment a lazily created Hilt fragment component and routes
 * context, inflation and ViewModel creation through it. A FragmentComponentManager is made on the
 * first generatedComponent call. A context wrapper is cached the first time attach or getContext
 * needs it. Both attach callbacks check a shared injected flag, so _layoutStateView is assigned
 * from the activity component at most once.
 */
package com.elronor.wego_main.fragment.live.mine

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.common_base.base.fragment.BaseMvpFragment

import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper

import dagger.hilt.internal.Preconditions


import app.di.FragmentComponentImpl

import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_HomeLivePagerMineParentFragment<V : MvpView, P : BasePresenter>
protected constructor() : BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Marked volatile so a manager created inside the lock is visible to the unsynchronized first
     * check in generatedComponent.
     */
    @Volatile
    var componentManager: FragmentComponentManager? = null

    val componentLock = Any()

    var injected = false

    var componentContext: ContextWrapper? = null

    var componentContextReady = false

    /**
     * Double-checked creation: the lock is taken only while the manager is still null, and the
     * inner check stops a second manager from being built.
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
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // When this flag reads true, getContext keeps returning the cached wrapper even after
            // the base context has become null.
            componentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // Returns null only when the fragment has no base context and the flag is off. Otherwise
        // it returns the wrapper, building it on first use.
        if (super.getContext() == null && !componentContextReady) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * The default factory is passed into DefaultViewModelFactories, so ViewModel creation goes
     * through Hilt's fragment factory.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Guards against double injection, since both onAttach overloads reach this block.
        if (!injected) {
            injected = true
            // Field injection from the generated fragment component
            val component = generatedComponent() as MineLiveActionCallback
            (this as HomeLivePagerMineParentFragment)._layoutStateView =
                (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    final override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(bundle)
        // The clone carries a wrapper around the inflater, so layouts inflated by this fragment
        // see the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A local copy is read once, so the null test and the activity lookup use the same
        // wrapper.
        val componentContext = componentContext
        val contextAct =
            if (componentContext == null) null
            else FragmentComponentManager.findActivity(componentContext)
        // True on first attach (no wrapper yet) or when the same activity attaches again. Any
        // other activity makes checkState throw.
        val rightContext = componentContext == null || contextAct == activity
        Preconditions.checkState(
            rightContext,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Field injection from the generated fragment component
            val component = generatedComponent() as MineLiveActionCallback
            (this as HomeLivePagerMineParentFragment)._layoutStateView =
                (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }
}
