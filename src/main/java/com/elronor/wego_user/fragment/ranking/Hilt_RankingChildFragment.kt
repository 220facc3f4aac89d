/*
 * Base class that RankingChildFragment is built on. It wraps the fragment's context and layout
 * inflater in the context of a lazily built fragment component. On first attach it fills
 * RankingChildFragment's _layoutStateView from the activity component. Both onAttach overloads
 * attempt that step, and the injected flag lets only the first one do it. Because this is cast to
 * RankingChildFragment, any other subclass would throw on attach.
 */
package com.elronor.wego_user.fragment.ranking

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
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_RankingChildFragment<V : MvpView, P : BasePresenter> :
    BaseMvpFragment<V, P>(),
    GeneratedComponentManager<Any?> {
    /**
     * Built once by initializeComponentContext from the base context, then returned by getContext
     * on every later call.
     */
    private var componentManager: ContextWrapper? = null
    private var disableGetContextFix = false
    /**
     * Volatile so that the unlocked first check in generatedComponent sees a component published
     * by another thread.
     */
    @Volatile
    private var component: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    private fun initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    /**
     * Double-checked locking: only the first caller builds the FragmentComponentManager, and later
     * callers skip the lock.
     */
    override fun generatedComponent(): Any? {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = FragmentComponentManager(this)
                }
            }
        }
        return component!!.generatedComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Inject the layout state view only once
        if (!injected) {
            injected = true
            // The component must be both a RankingMarker and a FragmentComponentImpl, or these
            // casts throw ClassCastException.
            val injector = generatedComponent() as RankingMarker
            (this as RankingChildFragment)._layoutStateView =
                (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        val contextWrapper = componentManager
        // Fails if the wrapper already exists but belongs to a different activity, since the
        // cached wrapper would still point at the first one.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as RankingMarker
            (this as RankingChildFragment)._layoutStateView =
                (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with a component wrapper gives views inflated by this fragment the same
        // component context that getContext returns.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this
            )
        )
    }

    override fun getContext(): Context? {
        // With no host context this returns null, unless the fix flag was disabled, in which case
        // the wrapper is still returned.
        return if (super.getContext() == null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentManager
        }
    }
}
