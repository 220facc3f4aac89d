/*
 * Sets up injection for HomeLivePagerFragment. It creates a FragmentComponentManager lazily under
 * a lock, keeps one ContextWrapper around the host context, and clones the layout inflater with a
 * new component-aware wrapper. Whichever onAttach overload reaches the injected check first
 * assigns _layoutStateView from the activity component's createLayoutStateView, and the flag makes
 * the other skip it. getContext exposes the wrapper, and the view-model factory is routed through
 * Hilt's default fragment factories.
 */
package com.elronor.wego_main.fragment.live.index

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

abstract class Hilt_HomeLivePagerFragment<V: MvpView?, P: BasePresenter?> :
    BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Created at most once, on the first onAttach or getContext call that reaches
     * initializeComponentContext.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * Decides whether getContext still returns the wrapper after the base context becomes null; it
     * only changes when the wrapper is first built.
     */
    private var hasBaseContext = false
    private var injected = false

    /**
     * Volatile, which is needed for the unlocked first check in generatedComponent to be reliable
     * across threads.
     */
    @Volatile
    private var generatedComponentHolder: FragmentComponentManager? = null
    private val componentLock = Any()
    private fun initializeComponentContext() {
        // The null check makes repeated attach and getContext calls reuse the first wrapper
        // instead of building a new one.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(
                super.getContext(), this
            )
            this.hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Lazily create the component manager with double-checked locking
        if (this.generatedComponentHolder == null) {
            // Only the first callers that find no holder take the lock; after the holder is set,
            // calls return without synchronizing.
            synchronized(this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = FragmentComponentManager(this)
                }
            }
        }
        return this.generatedComponentHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Example: with no base context and hasBaseContext false, this returns null; with the flag
        // true it falls through and returns the existing wrapper.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null
        }
        initializeComponentContext()
        return this.componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // The first attach path to get here performs injection, and any later onAttach on the same
        // instance skips it.
        if (!this.injected) {
            this.injected = true
            // Field injection, done once per instance
            (this as HomeLivePagerFragment)._layoutStateView = ((generatedComponent() as LiveIndexCallback) as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superLayoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // A fresh wrapper is built around the inflater each time, so inflated views resolve the
        // fragment's component from their context.
        return superLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(superLayoutInflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: ContextWrapper? = this.componentContext
        // Passes when no wrapper exists yet or when the wrapper's activity is the one being
        // attached; any other case throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
            contextWrapper
        ) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!this.injected) {
            this.injected = true
            (this as HomeLivePagerFragment)._layoutStateView = ((generatedComponent() as LiveIndexCallback) as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }
}
