/*
 * Hilt plumbing for GamesDetailsFragment. It wraps the fragment's context in a component context
 * wrapper and builds a FragmentComponentManager lazily under double-checked locking. On the first
 * attach it fills _layoutStateView from the activity component. Both onAttach overloads follow the
 * same order: create the wrapper, then inject once, guarded by injected. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so anything inflated or resolved through the
 * fragment sees the component.
 */
package com.elronor.wego_wallet.fragment

import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import android.content.ContextWrapper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.elronor.wego_component.pay.IPayMvpView
import com.elronor.wego_component.pay.PayPresenter
import app.di.FragmentComponentImpl

abstract class Hilt_GamesDetailsFragment<V : IPayMvpView, P : PayPresenter<V>> :
    BaseMvpBillingFragment<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Volatile, so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    @Volatile
    @JvmField
    var componentManager: FragmentComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * Set before injecting so that, when both onAttach overloads run on the same instance,
     * _layoutStateView is filled only once.
     */
    @JvmField
    var injected = false

    /**
     * Returns null only while super has no context and contextInjected is false; otherwise it
     * returns the wrapper, building it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    /**
     * Only the first call builds a wrapper; later calls keep it even if super's context changes.
     * contextInjected becomes true when FragmentGetContextFix is disabled, which lets getContext
     * keep returning the wrapper after detach.
     */
    private fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this)
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    @JvmField
    var componentContext: ContextWrapper? = null

    @JvmField
    var contextInjected = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // The component must be both a WalletDialogMarker and a FragmentComponentImpl, and
            // this must be a GamesDetailsFragment; otherwise these casts throw ClassCastException.
            val injector = generatedComponent() as WalletDialogMarker
            (this as GamesDetailsFragment)._layoutStateView =
                (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is null, and the second
     * check stops two threads from each building one.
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

    /**
     * Wraps super's factory with the fragment factory from DefaultViewModelFactories, so view
     * models are created through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * The returned inflater is a clone whose context is a new d8.ContextWrapper built from the base inflater
     * and this fragment.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseInflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(
                baseInflater,
                this
            )
        )
    }

    /**
     * The state check runs before initializeComponentContext. It throws if an existing wrapper
     * belongs to a different activity, which happens when the same instance is reattached
     * elsewhere.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        Preconditions.checkState(
            (contextWrapper == null
                    || FragmentComponentManager.findActivity(contextWrapper) === activity),
            "onAttach called multiple times with different Context! " +
                    "Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            val injector = generatedComponent() as WalletDialogMarker
            (this as GamesDetailsFragment)._layoutStateView =
                (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }
}
