/*
 * Hilt base for SelectRecentListFragment that wraps the fragment's context and layout inflater in
 * component-aware wrappers and injects the concrete fragment when it attaches. Both onAttach
 * overloads build the wrapper context first and then call inject, whose flag lets injection run
 * only once. One lazily created FragmentComponentManager serves both generatedComponent and
 * componentManager.
 */
package com.elronor.wego_netease.fragment

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.wego_component.base.activity.select_person.BaseSelectPersonFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter

import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import dagger.hilt.internal.GeneratedComponentManager

import dagger.hilt.internal.Preconditions


abstract class Hilt_SelectRecentListFragment<T, V : MvpView, P : BaseMvpPresenter<V>> :
    BaseSelectPersonFragment<T, V, P>(),
    GeneratedComponentManager<Any> {
    /**
     * Volatile so that the unlocked first check in lazyComponentManager sees a manager published
     * by another thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var componentContext: ContextWrapper? = null

    /**
     * Read once, together with the wrapper; when true, getContext returns the wrapper even if the
     * base context is null.
     */
    private var disableGetContextFix = false

    private val componentManagerLock = Any()

    /**
     * Set before injecting, so a second onAttach call does not inject again.
     */
    private var injected = false

    private fun initializeComponentContext() {
        // The wrapper is built only once; later attaches reuse it, and onAttach(Activity) checks
        // that it matches the new activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    open fun componentManager(): GeneratedComponentManager<Any> {
        return lazyComponentManager()
    }

    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    final override fun generatedComponent(): Any {
        return lazyComponentManager().generatedComponent()
    }

    override fun getContext(): Context? {
        // While the base context is null, null is returned instead of the old wrapper, unless the
        // fix is disabled.
        return if (super.getContext() === null && !disableGetContextFix) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as SelectRecentListFragment_GeneratedInjector).run {
                injectSelectRecentListFragment(this@Hilt_SelectRecentListFragment as SelectRecentListFragment)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a wrapped context, so views it inflates can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    fun lazyComponentManager(): FragmentComponentManager {
        // Double-checked locking: the lock is taken only while no manager exists, so later calls
        // skip synchronization.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Fails if an existing wrapper belongs to a different activity, meaning the same fragment
        // instance was attached to a new host.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }
}
