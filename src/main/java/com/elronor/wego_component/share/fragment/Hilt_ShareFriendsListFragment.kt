/*
 * Adds Hilt field injection on top of BaseMvpListFragment for ShareFriendsListFragment, which is
 * the only subclass inject accepts. On attach it wraps the host context together with this
 * fragment, then injects once through a component that FragmentComponentManager creates lazily.
 * getContext and the layout inflater hand out wrapped contexts, so views and lookups resolve
 * through this fragment's component. View models come from Hilt's factory, which wraps the default
 * one.
 */
package com.elronor.wego_component.share.fragment

import dagger.hilt.android.flags.FragmentGetContextFix
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.fragment.BaseMvpListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

abstract class Hilt_ShareFriendsListFragment<T, V : MvpView, P : BaseMvpPresenter<V>> :
    BaseMvpListFragment<T, V, P>(), GeneratedComponentManager<Any> {
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    private var componentContext: ContextWrapper? = null
    /**
     * Fragment.onAttach(Context) also calls the deprecated onAttach(Activity), and both call
     * inject, so this flag limits injection to one run.
     */
    private var injected = false
    private var disableGetContextFix = false

    /**
     * While detached this returns null, unless the host context turned off the fix flag; in that
     * case the cached wrapper is still returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // The flag is read from the host context only when the wrapper is first created.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get a context wrapped with the fragment, so lookups from
        // those views reach its component.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Throws if the fragment is attached again to a different activity, for example when an
        // instance is kept across activity recreation.
        Preconditions.checkArgument(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    open fun componentManager(): GeneratedComponentManager<Any> = lazyComponentManager()

    fun lazyComponentManager(): FragmentComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager()
                }
            }
        }
        return componentManager!!
    }

    open fun createComponentManager(): FragmentComponentManager {
        return FragmentComponentManager(this)
    }

    /**
     * Casts both the component and this fragment, so on first attach any subclass other than
     * ShareFriendsListFragment fails with ClassCastException.
     */
    open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ShareFriendsListFragment_GeneratedInjector)
                .injectShareFriendsListFragment(this as ShareFriendsListFragment)
        }
    }

    final override fun generatedComponent(): Any {
        return lazyComponentManager().generatedComponent()
    }

    /**
     * Hilt's fragment factory wraps the default factory, so injected view models resolve through
     * it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
