/*
 * Provides dependency-injection setup for CountryTabFragment: a lazily built
 * FragmentComponentManager, a ContextWrapper around the host context, and a layout inflater tied
 * to that wrapper. Whichever onAttach overload runs first creates the wrapper and performs
 * injection, and the injected flag limits that to once per instance. getContext returns the
 * wrapper instead of the raw context, and the view-model factory is routed through Hilt's default
 * fragment factories. Because onAttach casts this to CountryTabFragment, the class only works as
 * that fragment's superclass.
 */
package com.elronor.wego_main.fragment.countrysearch

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponentImpl
import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.wego_component.base.fragment.BaseMvpListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.Preconditions

abstract class Hilt_CountryTabFragment<T : Any, V : MvpView, P : BaseMvpPresenter<V>> :
    BaseMvpListFragment<T,V, P>(), GeneratedComponentManager<Any> {
    /**
     * Built once by initializeComponentContext and then reused for every later getContext call.
     */
    private var componentContext: ContextWrapper? = null
    /**
     * True when Hilt's flag says getContext should keep returning the wrapper even after the base
     * context is gone.
     */
    private var hasBaseContext = false
    private var injected = false

    /**
     * Volatile, so the unsynchronized first read in generatedComponent sees a manager that another
     * thread has fully published.
     */
    @Volatile
    private var generatedComponentHolder: FragmentComponentManager? = null
    private val componentLock = Any()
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
            synchronized(componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = FragmentComponentManager(this)
                }
            }
        }
        // Safe to dereference because one of the checks above has assigned the holder before this
        // line.
        return generatedComponentHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Example: after detach, super.getContext() is null, so this returns null when the flag is
        // false; when it is true, the existing wrapper is returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the base fragment's factory so view models are created through Hilt's
        // fragment-level factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Both onAttach overloads reach a block like this one, and the flag ensures the layout
        // state view is assigned only on the first of them.
        if (!injected) {
            injected = true
            // Field injection, done once per instance
            (this as CountryTabFragment)._layoutStateView = ((generatedComponent() as GeneratedComponent) as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superLayoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with a component-aware wrapper lets views inflated by this fragment
        // find the fragment's component through their context.
        return superLayoutInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                superLayoutInflater, this
            )
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: ContextWrapper? = componentContext
        // Throws IllegalStateException when a wrapper already exists for another activity, for
        // example when one instance is kept and attached to a second activity.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(
                contextWrapper
            ) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (this as CountryTabFragment)._layoutStateView = ((generatedComponent() as GeneratedComponent) as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }
}
