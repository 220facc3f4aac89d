/*
 * Base for a billing fragment that wires in Hilt dependency injection. It wraps the fragment's
 * context and layout inflater in a Hilt context wrapper, builds a single FragmentComponentManager
 * on demand, and injects once when attached. On attach, initializeComponentContext creates the
 * wrapper, then injectIfNecessary fetches the component through generatedComponent. From the
 * activity component it creates the layout state view stored on CoinsDetailsFragment. The injected
 * flag and the null checks on componentContext and generatedComponentManager make repeated attach
 * calls do the work only once.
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

//
// 代理类
//
abstract class Hilt_CoinsDetailsFragment<V : IPayMvpView, P : PayPresenter<V>> :
    BaseMvpBillingFragment<V, P>(), GeneratedComponentManager<Any> {
    // 声明一个全局的上下文
    private var componentContext: ContextWrapper? = null
    /**
     * Set from FragmentGetContextFix: when that flag is true, getContext keeps returning the
     * wrapper even after the base context becomes null.
     */
    private var contextInitialized: Boolean = false

    // 第一次初始化组件
    private fun initializeComponentContext() {
        // Only the first call creates the wrapper; later attaches reuse it, and onAttach(Activity)
        // checks that it still belongs to the same activity.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    // 第一次初始化组件管理器
    @Volatile
    private var generatedComponentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check under componentLock stops two racing threads from each creating one.
     */
    final override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    // 创建此Fragment的组件管理器
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * Returns null only when there is no base context and the fix flag was false; otherwise it
     * returns the wrapper, creating it if needed.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextInitialized) {
            return null
        } else {
            initializeComponentContext()
            return componentContext
        }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws IllegalStateException if the fragment is reattached to a different activity than
        // the one its wrapper was built for.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectIfNecessary()
    }

    /**
     * Both onAttach overloads initialise and inject; the injected flag keeps injection to a single
     * run if both are called.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectIfNecessary()
    }

    /**
     * Casts the instance to CoinsDetailsFragment and fills its _layoutStateView from the activity
     * component reached through FragmentComponentImpl.
     */
    open fun injectIfNecessary() {
        if (!injected) {
            injected = true
            val injector = generatedComponent() as WalletFragmentMarker
            (this as CoinsDetailsFragment)._layoutStateView =
                (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    // 用组件上下文包装 LayoutInflater
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // cloneInContext makes views inflated by this fragment see the Hilt context wrapper
        // instead of the plain one.
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this))
    }

    /**
     * Initialised to false during construction, before any onAttach call reads it.
     */
    private var injected = false
}
