/*
 * Does the same dependency wiring for FeedbackFragment: a lazily created FragmentComponentManager,
 * a wrapped context and inflater, and field setup on attach. The setup is written out inside both
 * onAttach overloads rather than in a shared method. It sets only _layoutStateView, and the
 * injected flag keeps it to one run whichever overload fires first.
 */
package com.elronor.wego_setting.func

import android.content.ContextWrapper
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.Preconditions
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.common_base.base.fragment.BaseMvpFragment
import app.di.FragmentComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_FeedbackFragment<V : MvpView, P : BasePresenter> :
    BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Marked volatile so another thread sees the manager as soon as it is set inside the lock.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var componentContext: ContextWrapper? = null

    /**
     * Set from the FragmentGetContextFix flag; when true, getContext returns the wrapper even if
     * the base context is null.
     */
    private var contextReady = false

    private val componentLock: Any = Any()

    private var injected = false

    private fun initializeComponentContext() {
        // Built once; later calls reuse the first wrapper even if the base context changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Creates the manager at most once: the outer null check skips locking later, and the inner
     * one inside the lock stops a second creation.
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
        // Null only when the fragment has no base context and the flag is false.
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }
    }

    /**
     * Hands super's factory to DefaultViewModelFactories, which returns the factory used for this
     * fragment's view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Setup runs only on the first attach; the other overload repeats this block under the
        // same flag.
        if (!injected) {
            injected = true
            // The component is cast to SettingFuncCallback and then to FragmentComponentImpl, and
            // this to FeedbackFragment; any failed cast throws ClassCastException.
            val feedbackFragment_GeneratedInjector = generatedComponent() as SettingFuncCallback
            val feedbackFragment = this as FeedbackFragment
            val fragmentComponentImpl = feedbackFragment_GeneratedInjector as FragmentComponentImpl
            val activityComponentImpl = fragmentComponentImpl.activityComponent
            feedbackFragment._layoutStateView =
                activityComponentImpl.createLayoutStateView()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater carries the component wrapper into inflated views.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Fails with IllegalStateException when an existing wrapper points to a different activity
        // than the one now attaching.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
            contextWrapper
        ) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeComponentContext()
        if (!injected) {
            injected = true
            val feedbackFragment_GeneratedInjector = generatedComponent() as SettingFuncCallback
            val feedbackFragment = this as FeedbackFragment
            val fragmentComponentImpl = feedbackFragment_GeneratedInjector as FragmentComponentImpl
            val activityComponentImpl = fragmentComponentImpl.activityComponent
            feedbackFragment._layoutStateView =
                activityComponentImpl.createLayoutStateView()
        }
    }
}
