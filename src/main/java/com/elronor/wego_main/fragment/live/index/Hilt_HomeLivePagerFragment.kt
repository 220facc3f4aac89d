package com.elronor.wego_main.fragment.live.index

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponentImpl
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.obdarel.sdk.pri_mini.u0_2
import com.elronor.common_base.base.fragment.BaseMvpFragment
import managers.FragmentComponentManager
import managers.FragmentContextWrapper
import components.GeneratedComponentManager
import checks.Preconditions
import kotlin.jvm.internal.t_2

abstract class Hilt_HomeLivePagerFragment<V: MvpView?, P: BasePresenter<V>?> :
    BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
    private var componentContext: FragmentContextWrapper? = null
    private var hasBaseContext = false
    private var injected = false

    @Volatile
    private var generatedComponentHolder: FragmentComponentManager? = null
    private val componentLock = Any()
    private fun initializeComponentContext() {
        // Only the first call builds the wrapper; later calls leave it and hasBaseContext
        // untouched.
        if (this.componentContext == null) {
            this.componentContext = FragmentContextWrapper(
                super.getContext(), this
            )
            this.hasBaseContext = u0_2.i0(super.getContext())
        }
    }

    /**
     * Double-checked creation: the volatile read avoids locking once the holder exists.
     */
    override fun generatedComponent(): Any {
        // Lazily create the component manager with double-checked locking
        if (this.generatedComponentHolder == null) {
            synchronized(this.componentLock) {
                if (this.generatedComponentHolder == null) {
                    this.generatedComponentHolder = FragmentComponentManager(this)
                }
            }
        }
        // Cannot be null here, since it is set under the lock and never cleared.
        return this.generatedComponentHolder!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Returns null only when detached and no base context was ever recorded.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null
        }
        initializeComponentContext()
        return this.componentContext
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.o(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Shared by both onAttach overloads, so the injected field is assigned only once.
        if (!this.injected) {
            this.injected = true
            // Field injection, done once per instance
            (this as HomeLivePagerFragment)._layoutStateView = ((generatedComponent() as LiveIndexCallback) as FragmentComponentImpl).activityComponent.layoutStateView()
        }
    }

    /**
     * Inflated views receive the wrapper context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val superLayoutInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return superLayoutInflater.cloneInContext(
            FragmentContextWrapper(superLayoutInflater, this)
        )
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper: FragmentContextWrapper? = this.componentContext
        // Fails when this instance is attached again to a different activity than its wrapper
        // holds.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
            contextWrapper
        ) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // Placed after the check, which relies on the wrapper still being null on a first attach.
        initializeComponentContext()
        if (!this.injected) {
            this.injected = true
            (this as HomeLivePagerFragment)._layoutStateView = ((generatedComponent() as LiveIndexCallback) as FragmentComponentImpl).activityComponent.layoutStateView()
        }
    }
}
