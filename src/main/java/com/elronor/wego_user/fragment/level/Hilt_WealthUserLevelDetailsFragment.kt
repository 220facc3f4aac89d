/*
 * Prepares the wealth level page fragment for Hilt. A FragmentComponentManager is created lazily,
 * and the host context is wrapped so getContext and the cloned layout inflater return the
 * component context. ViewModels go through Hilt's fragment factory. The first attach assigns
 * _layoutStateView from the activity component reached through LevelListener. Both onAttach
 * overloads share the injected flag and componentContext, and the activity overload rejects a
 * later attach to a different activity.
 */
package com.elronor.wego_user.fragment.level

import android.app.Activity
import dagger.hilt.internal.GeneratedComponentManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.common_base.base.fragment.BaseMvpFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import app.di.FragmentComponentImpl
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_WealthUserLevelDetailsFragment<V : MvpView, P : BasePresenter> :
    BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Volatile so that other threads see the manager only after it is fully constructed by the
     * double-checked block in generatedComponent.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * One attach can pass through both onAttach overrides, since androidx
     * Fragment.onAttach(Context) calls onAttach(Activity) for an activity host; this flag keeps
     * _layoutStateView from being assigned twice.
     */
    private var injected = false

    /**
     * Creates the wrapper at most once; later calls leave it alone.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Saves whether Hilt's getContext fix is disabled, for use by getContext.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Only the first caller that finds no manager takes the lock, and the inner null check stops a
     * second thread from building another.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null before attach; when the fix is disabled, the stored wrapper is still
        // returned after the fragment detaches.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Wraps BaseMvpFragment's default factory in Hilt's fragment factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Injects the layout state view from the fragment component
            (this as WealthUserLevelDetailsFragment)._layoutStateView =
                (generatedComponent() as LevelListener as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    @CallSuper
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this)
        )
    }

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Null on the first attach, which lets the check below pass.
        val contextWrapper = componentContext
        // Passes when no wrapper exists yet or FragmentComponentManager.b of it is this same activity; otherwise it
        // fails with the message given.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (this as WealthUserLevelDetailsFragment)._layoutStateView =
                (generatedComponent() as LevelListener as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    /**
     * Set on the first attach and never reset here, so any later attach must come from the same
     * activity.
     */
    private var componentContext: ContextWrapper? = null
    private var contextReady: Boolean = false
}
