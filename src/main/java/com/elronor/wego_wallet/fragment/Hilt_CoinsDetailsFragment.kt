package com.elronor.wego_wallet.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.obdarel.sdk.pri_mini.u0_2
import com.elronor.wego_component.pay.IPayMvpView
import com.elronor.wego_component.pay.PayPresenter
import d8.i_2
import d8.l_2
import app.di.FragmentComponentImpl
import e8.b_2
import j2.e_2
import kotlin.jvm.internal.t_2

//
// 代理类
//
abstract class Hilt_CoinsDetailsFragment<V : IPayMvpView, P : PayPresenter<V>> :
    BaseMvpBillingFragment<V, P>(), b_2 {
    // 声明一个全局的上下文
    private var componentContext: l_2? = null
    private var contextInitialized: Boolean = false

    // 第一次初始化组件
    private fun initializeComponentContext() {
        // Built once; later attaches reuse the first wrapper.
        if (componentContext == null) {
            componentContext = l_2(super.getContext(), this)
            contextInitialized = u0_2.i0(super.getContext())
        }
    }

    // 第一次初始化组件管理器
    @Volatile
    private var generatedComponentManager: i_2? = null
    private val componentLock = Any()

    final override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    // 创建此Fragment的组件管理器
                    generatedComponentManager = i_2(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    /**
     * Returns null only while detached and before the flag is set; otherwise it returns the
     * wrapped component context.
     */
    final override fun getContext(): Context? {
        if (super.getContext() == null && !contextInitialized) {
            return null
        } else {
            initializeComponentContext()
            return componentContext
        }
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.o(this, super.getDefaultViewModelProviderFactory())
    }

    /**
     * Re-attaching to a different activity fails this check, because the component context is tied
     * to the first one.
     */
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        e_2.p(
            componentContext == null || i_2.b(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        injectIfNecessary()
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        injectIfNecessary()
    }

    open fun injectIfNecessary() {
        // Both onAttach overloads can run, and the flag keeps injection to a single pass.
        if (!injected) {
            injected = true
            // The cast succeeds only when this instance is a CoinsDetailsFragment.
            val injector = generatedComponent() as CoinsDetailsFragment_GeneratedInjector
            (this as CoinsDetailsFragment)._layoutStateView =
                (injector as FragmentComponentImpl).singletonComponent.layoutStateView()
        }
    }

    // 用组件上下文包装 LayoutInflater
    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning with the wrapped context makes inflated views see the component context.
        return baseLayoutInflater.cloneInContext(l_2(baseLayoutInflater, this))
    }

    private var injected = false
}
