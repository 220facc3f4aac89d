/*
 * Gives RecentListFragment a Hilt fragment component. The component manager is created lazily and
 * only once, under a lock. The fragment's context and layout inflater are wrapped so lookups go
 * through that component, and the default view model factory is wrapped as well. Members are
 * injected once, on whichever onAttach runs first.
 */
package com.elronor.wego_netease.fragment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.fragment.BaseMvpFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions

/** Hilt base of RecentListFragment: injects it through RecentListFragment_GeneratedInjector on attach. */
abstract class Hilt_RecentListFragment<V : MvpView, P : BasePresenter> : BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    private val componentManagerLock = Any()
    private var injected = false

    /**
     * Double-checked locking: the lock is taken only while no manager exists, and the second check
     * stops two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // When the fragment has no host context, null is returned as a plain fragment would,
        // unless the flag read at first attach turns this behaviour off; then the earlier wrapper
        // is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    private fun initializeComponentContext() {
        // The wrapper and the flag are both taken from the first host context and kept after that.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Hilt's factory wraps the fragment's default one, so view models can receive injected
     * dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a component-aware context, so views it inflates can be
        // injected from this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun inject() {
        // Both onAttach overloads can run for one attach, and the flag keeps injection to a single
        // time.
        if (!injected) {
            injected = true
            (generatedComponent() as RecentListFragment_GeneratedInjector).injectRecentListFragment(this as RecentListFragment)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        // A fragment re-attached to a different activity would keep the old wrapper, so the check
        // throws unless the wrapper's activity is the one now given.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
