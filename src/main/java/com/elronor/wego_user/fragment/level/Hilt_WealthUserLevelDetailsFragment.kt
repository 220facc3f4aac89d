package com.elronor.wego_user.fragment.level

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.obdarel.sdk.pri_mini.u0_2
import com.elronor.common_base.base.fragment.BaseMvpFragment
import d8.i_2
import d8.l_2
import e8.b_2
import app.di.FragmentComponentImpl
import j2.e_2
import kotlin.jvm.internal.t_2

abstract class Hilt_WealthUserLevelDetailsFragment<V : MvpView, P : BasePresenter> :
    BaseMvpFragment<V, P>(), b_2<Any> {
    /**
     * Volatile plus the lock gives double-checked creation, so only one manager is made across
     * threads.
     */
    @Volatile
    private var componentManager: i_2? = null
    private val componentLock = Any()
    private var injected = false

    /**
     * The wrapper is built once; later calls keep the first one.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = l_2(super.getContext(), this)
            contextReady = u0_2.i0(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = i_2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach this returns null unless contextReady was already set.
        if (super.getContext() == null && !contextReady) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.o(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Both onAttach overloads can run for one attach; the flag keeps injection to a single
        // run.
        if (!injected) {
            injected = true
            // Injects the layout state view from the fragment component
            (this as WealthUserLevelDetailsFragment)._layoutStateView =
                (generatedComponent() as LevelListener as FragmentComponentImpl).userLifecycleViewDelegateProvider.get()
        }
    }

    @CallSuper
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get the wrapped context instead of the raw one.
        return inflater.cloneInContext(
            l_2(inflater, this)
        )
    }

    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Passes when no wrapper exists yet or i_2.b of it is this same activity; otherwise it
        // fails with the message given.
        e_2.p(
            contextWrapper == null || i_2.b(
                contextWrapper
            ) === activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (this as WealthUserLevelDetailsFragment)._layoutStateView =
                (generatedComponent() as LevelListener as FragmentComponentImpl).userLifecycleViewDelegateProvider.get()
        }
    }

    private var componentContext: l_2? = null
    private var contextReady: Boolean = false
}
