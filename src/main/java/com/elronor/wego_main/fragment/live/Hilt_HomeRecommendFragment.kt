/*
 * Sets up dependency injection for HomeRecommendFragment. It builds a FragmentComponentManager on
 * first use, wraps the host context in a ContextWrapper, and clones the layout inflater with that
 * wrapper. The first onAttach overload to run creates the wrapper and assigns _layoutStateView
 * from the activity component, and the injected flag stops a second assignment. getContext returns
 * the wrapper rather than the raw context. Its fields are public, so the state these checks depend
 * on can also be read or set from outside the class.
 */
package com.elronor.wego_main.fragment.live

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponentImpl
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.common_base.base.fragment.BaseMvpFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

abstract class Hilt_HomeRecommendFragment<V : MvpView?, P : BasePresenter?> :
    BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Stays null until initializeComponentContext first runs, then keeps the same wrapper for the
     * life of the instance.
     */
    var componentContext: ContextWrapper? = null
    /**
     * Set from Hilt's flag at the moment the wrapper is created; while it is false, getContext
     * returns null once the base context is gone.
     */
    var hasBaseContext = false
    var injected = false

    /**
     * Volatile, so a thread that sees a non-null holder without taking componentLock also sees a
     * fully constructed manager.
     */
    @Volatile
    var generatedComponentHolder: FragmentComponentManager? = null
    val componentLock = Any()
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(), this
            )
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Lazily create the component manager with double-checked locking
        if (generatedComponentHolder == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized(componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Example: before attach, super.getContext() is null and hasBaseContext still has its
        // initial false, so callers get null rather than a wrapper around nothing.
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Routes view-model creation through Hilt's fragment factory, which wraps the factory from
        // BaseMvpFragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Both onAttach overloads run this guard, so injection happens on whichever reaches it
        // first and is skipped by the other.
        if (!injected) {
            injected = true
            // Field injection, done once per instance
            (this as HomeRecommendFragment)._layoutStateView = ((generatedComponent() as LiveFragmentCallback) as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superLayoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this clone get the component-aware wrapper as their context
        // instead of the plain one.
        return superLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                superLayoutInflater, this
            )
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: ContextWrapper? = componentContext
        // Fails with IllegalStateException when an existing wrapper points to a different activity
        // than the one now attaching.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (this as HomeRecommendFragment)._layoutStateView = ((generatedComponent() as LiveFragmentCallback) as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }
}
