/*
 * Connects a select-person fragment to Hilt's fragment component. It wraps the host context so
 * lookups go through the component and builds that component lazily. On first attach it takes a
 * layout state view from the activity component and stores it in the subclass. Both onAttach
 * overloads share the injected flag, so whichever runs first does the injection and later calls
 * skip it. getContext and onGetLayoutInflater hand out component-aware wrappers, and the default
 * ViewModel factory is routed through Hilt's fragment factory.
 */
package com.elronor.wego_setting.fragment.func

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
import com.elronor.wego_component.base.activity.select_person.BaseSelectPersonFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import app.di.FragmentComponentImpl

abstract class Hilt_SelectFriendsFragment<T, V : MvpView, P : BaseMvpPresenter<V>> : BaseSelectPersonFragment<T, V, P>, GeneratedComponentManager<Any> {

    /**
     * Volatile so that the double-checked lock in generatedComponent sees a fully published
     * manager when called from another thread.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null;
    @JvmField
    val componentLock = Any();
    @JvmField
    var componentContext: ContextWrapper? = null;
    /**
     * True when Hilt's get-context fix is disabled, in which case getContext keeps returning the
     * wrapper even after the parent context becomes null.
     */
    @JvmField
    var parentContextReady = false;
    @JvmField
    var injected = false;

    constructor() : super();

    final override fun getContext(): Context? {
        // Before attach, or after detach when the fix is active, this returns null instead of
        // building a wrapper around a missing base context.
        if (super.getContext() == null && !parentContextReady) {
            return null
        }
        initializeComponentContext()
        return componentContext;
    }

    /**
     * The wrapper is built only once, so later calls, including the second onAttach overload, keep
     * the first wrapper.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            this.parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context);
        this.initializeComponentContext();
        if (!this.injected) {
            injected = true;
            // The component is cast to reach the activity component, and the result is written
            // straight into the subclass field, so SelectFriendsFragment must be the concrete
            // type.
            val injector = generatedComponent() as DressUpFragmentFunctions;
            (this as SelectFriendsFragment)._layoutStateView = (injector as FragmentComponentImpl).activityComponent.createLayoutStateView();
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory);
    }

    /**
     * The inflater is cloned with a component-aware wrapper so that views inflated for this
     * fragment can reach Hilt bindings.
     */
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState);
        val cloneInContext = inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                inflater,
                this
            )
        );
        return cloneInContext;
    }

    /**
     * The outer check skips the lock once the manager exists, and the inner check stops two
     * threads from each creating one.
     */
    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager!!.generatedComponent();
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity);
        // A second attach must find the same activity behind the existing wrapper, so a retained
        // fragment reattached to a new activity fails here.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext!!) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            injected = true;
            val injector = generatedComponent() as DressUpFragmentFunctions;
            (this as SelectFriendsFragment)._layoutStateView = (injector as FragmentComponentImpl).activityComponent.createLayoutStateView();
        }
    }
}
