/*
 * Provides Hilt wiring for a fragment base. A FragmentComponentManager created on first use backs
 * the wrapped context, the cloned layout inflater and the ViewModel factory. The first attach
 * stores the activity component's layout state view in the subclass's _layoutStateView. The
 * context wrapper is created once and reused.
 */
package com.caltevex.fragment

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
import dagger.hilt.internal.GeneratedComponentManager
import app.di.FragmentComponentImpl
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/** LorradorGameRoomListFragment 的 Hilt 注入基类 */
abstract class Hilt_LorradorGameRoomListFragment<V : MvpView, P : BasePresenter> : BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Checked once without the lock and again under componentLock; the volatile write makes the
     * single manager visible to every thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var componentContext: android.content.ContextWrapper? = null
    /**
     * Copies the get-context-fix flag at wrapper creation. When it is set, getContext returns the
     * wrapper even after the fragment's base context is gone.
     */
    private var hasBaseContext = false
    private val componentLock = Any()
    private var injected = false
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

    /**
     * Only a detached fragment with the flag off gets null; any other call returns the single
     * wrapper, built lazily.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through the clone receive the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // The injected flag stops a second injection when both onAttach overloads run. The cast
        // throws ClassCastException unless this is a LorradorGameRoomListFragment.
        if (!injected) {
            injected = true
            // A further cast to FragmentComponentImpl is needed, and its activity component yields
            // the layout state view.
            val injector = generatedComponent() as LorradorFragmentCallback
            (this as LorradorGameRoomListFragment)._layoutStateView =
                (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // A second attach must reach the same activity as the kept wrapper, because the wrapper is
        // never rebuilt.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as LorradorFragmentCallback
            (this as LorradorGameRoomListFragment)._layoutStateView =
                (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }
}
