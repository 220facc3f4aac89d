/*
 * Gives DressUpBackpackFragment its dependency wiring. It builds a FragmentComponentManager
 * lazily, and wraps the fragment's context and layout inflater so they carry that component. On
 * attach it fills the subclass's fields. Both onAttach overloads run initializeComponentContext
 * and then inject, and the injected flag makes the second call do nothing.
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

abstract class Hilt_DressUpBackpackFragment<V : MvpView, P : BasePresenter> :
    BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Together with componentLock, lets generatedComponent create the manager once even when
     * called from several threads.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null

    private var componentContext: ContextWrapper? = null

    /**
     * Copied from the FragmentGetContextFix flag; when true, getContext builds the wrapper even
     * while the base context is null.
     */
    private var contextReady = false

    private val componentLock: Any = Any()

    private var injected = false

    private fun initializeComponentContext() {
        // The wrapper is built once and kept, so a later attach still sees the first context;
        // onAttach(Activity) checks that it matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    /**
     * Double-checked locking: the outer check skips the lock once the manager exists, and the
     * inner one stops two threads that both saw null from each creating one.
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
        // Returns null only while the base context is null and the flag is false; otherwise it
        // returns the wrapper, never the raw context.
        return if (super.getContext() == null && !contextReady) {
            null
        } else {
            initializeComponentContext()
            componentContext
        }
    }

    /**
     * Wraps the default factory from super, so view models for this fragment are created through
     * DefaultViewModelFactories.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.defaultViewModelProviderFactory
        )
    }

    /**
     * Runs its body once per instance. It assumes this is a DressUpBackpackFragment, so any other
     * subclass fails the cast. It sets _layoutStateView and a new DressUpSendOrPurchaseDialog
     * built on the component's activity.
     */
    protected fun inject() {
        if (!injected) {
            injected = true
            // The component must be both a MallTransactionTag and a FragmentComponentImpl, or one
            // of these casts throws ClassCastException.
            val fragmentComponentImpl = generatedComponent() as MallTransactionTag
            val dressUpBackpackFragment = this as DressUpBackpackFragment
            val activityComponentImpl =
                (fragmentComponentImpl as FragmentComponentImpl).activityComponent
            dressUpBackpackFragment._layoutStateView =
                activityComponentImpl.createLayoutStateView()
            dressUpBackpackFragment.sendOrPurchaseDialog =
                DressUpSendOrPurchaseDialog(activityComponentImpl.activity)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with the component wrapper, so views inflated through it get the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        // Throws IllegalStateException when a wrapper already exists for a different activity,
        // meaning the same instance was attached to a second activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(
            contextWrapper
        ) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initializeComponentContext()
        inject()
    }
}
