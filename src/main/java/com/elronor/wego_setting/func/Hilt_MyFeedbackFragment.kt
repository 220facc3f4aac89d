/*
 * Connects MyFeedbackFragment to Hilt's fragment component. It wraps the fragment's context and
 * layout inflater in a component-aware context wrapper, builds a FragmentComponentManager lazily
 * under a lock, and fills _layoutStateView from the activity component when attached. Both
 * onAttach overloads set up the wrapper and then inject, and the injectionDone flag makes the
 * injection happen at most once.
 */
package com.elronor.wego_setting.func

import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.fragment.BaseMvpListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import app.di.FragmentComponentImpl

abstract class Hilt_MyFeedbackFragment<T, V : MvpView, P : BaseMvpPresenter<V>> : BaseMvpListFragment<T, V, P>(),
    GeneratedComponentManager<Any> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager that another thread
     * has fully published.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var componentContext: ContextWrapper? = null

    /**
     * When true, getContext still returns the wrapper after super.getContext() has become null.
     */
    @JvmField
    var contextInjected = false

    @JvmField
    var injectionDone = false

    /** Lazily initialize our [FragmentContextWrapper]. */
    private fun initializeComponentContext() {
        // The first wrapper is kept on later attaches, so a reattach to another activity would
        // keep using the old one; the Activity overload of onAttach checks for this.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                // Checking again inside the lock stops two racing threads from each creating a
                // manager.
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getContext(): Context? {
        // If the fragment is detached and contextInjected is false, this returns null rather than
        // a stale wrapper.
        return if (super.getContext() == null && !contextInjected) {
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
        // One attach can run both onAttach overloads, and the flag stops the second one from
        // injecting again.
        if (!injectionDone) {
            injectionDone = true
            // Both casts must succeed, and so must the cast of this to MyFeedbackFragment;
            // otherwise a ClassCastException is thrown.
            val injector = generatedComponent() as SettingFuncListener
            (this as MyFeedbackFragment)._layoutStateView =
                (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater receive the component-aware context.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                inflater, this
            )
        )
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Fails with the given message if an existing wrapper belongs to a different activity than
        // the one attaching now.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) === activity,
            "onAttach called multiple times with different Context! " + "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injectionDone) {
            injectionDone = true
            val injector = generatedComponent() as SettingFuncListener
            (this as MyFeedbackFragment)._layoutStateView =
                (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }
}
