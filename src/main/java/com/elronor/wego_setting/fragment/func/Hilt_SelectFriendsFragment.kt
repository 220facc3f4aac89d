package com.elronor.wego_setting.fragment.func

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.MvpView
import com.obdarel.sdk.pri_mini.u0_2
import com.elronor.wego_component.base.activity.select_person.BaseSelectPersonFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import d8.FragmentComponentManager
import d8.FragmentContextWrapper
import e8.GeneratedComponentManager
import j2.Preconditions
import kotlin.jvm.internal.t_2
import app.di.FragmentComponentImpl

abstract class Hilt_SelectFriendsFragment<T, V : MvpView, P : BaseMvpPresenter<V>> : BaseSelectPersonFragment<T, V, P>, GeneratedComponentManager<Any> {

    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null;
    @JvmField
    val componentLock = Any();
    @JvmField
    var componentContext: FragmentContextWrapper? = null;
    @JvmField
    var parentContextReady = false;
    @JvmField
    var injected = false;

    constructor() : super();

    final override fun getContext(): Context? {
        // Before attach, this returns null unless the parent context was already marked ready;
        // otherwise it builds the wrapper and returns it.
        if (super.getContext() == null && !parentContextReady) {
            return null
        }
        initializeComponentContext()
        return componentContext;
    }

    fun initializeComponentContext() {
        // The wrapper is built only once, so later calls keep the first host's context instead of
        // rewrapping.
        if (componentContext == null) {
            this.componentContext = FragmentContextWrapper(super.getContext(), this)
            this.parentContextReady = u0_2.i0(super.getContext());
        }
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // The injected flag lets the layout state view be assigned only once, even if both
        // onAttach overloads run or attach repeats.
        if (!this.injected) {
            injected = true;
            val injector = generatedComponent() as SelectFriendsFragmentInjector;
            (this as SelectFriendsFragment)._layoutStateView = (injector as FragmentComponentImpl).activityComponent.layoutStateView();
        }
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned over a fragment wrapper so inflated views get the component-aware
        // context.
        val cloneInContext = inflater.cloneInContext(
            FragmentContextWrapper(
                inflater,
                this
            )
        );
        return cloneInContext;
    }

    final override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one is created.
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
        // Once the wrapper exists, attaching to a different activity fails here, because the
        // cached wrapper would still point at the first one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext!!) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            injected = true;
            val injector = generatedComponent() as SelectFriendsFragmentInjector;
            (this as SelectFriendsFragment)._layoutStateView = (injector as FragmentComponentImpl).activityComponent.layoutStateView();
        }
    }
}
