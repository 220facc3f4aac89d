package com.elronor.wego_wallet.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import kotlin.jvm.internal.t_2

/**
 * Base that injects WalletBillListDetailsActivity once, when the context first becomes available.
 */
abstract class Hilt_WalletBillListDetailsActivity<V : MvpView?, P : BasePresenter?> : BaseMvpActivity<V, P>(), e8.b_2 {
    protected var injected: Boolean = false

    private var savedStateHandleHolder: d8.j_2? = null


    /**
     * Volatile lets the double-checked locking below give other threads a fully built manager.
     */
    @Volatile
    private var componentManager: d8.b_2? = null
    private val componentManagerLock = Any()

    init {
        init()
    }

    private fun init() {
        addOnContextAvailableListener { injected() }
    }

    final override fun generatedComponent(): Any {
        // 双重检查，延迟创建组件管理器
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = d8.b_2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.m(this, super.getDefaultViewModelProviderFactory())
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the application is e8.b_2; otherwise the holder stays null and onDestroy does
        // nothing.
        if (application is e8.b_2) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = d8.b_2(this)
                    }
                }
            }
            savedStateHandleHolder = componentManager!!.b()
            if (savedStateHandleHolder!!.a()) {
                savedStateHandleHolder!!.a = defaultViewModelCreationExtras
            }
        }


    }

    public final override fun onDestroy() {
        super.onDestroy()
        // Drops the creation extras stored on the holder in onCreate.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder!!.a = null
        }
    }

    protected fun injected() {
        // The flag limits injection to one run. The cast requires this to be a
        // WalletBillListDetailsActivity, or it throws ClassCastException.
        if (!injected) {
            injected = true
            (generatedComponent() as WalletBillListDetailsActivity_GeneratedInjector).injectWalletBillListDetailsActivity(
                this as WalletBillListDetailsActivity
            )
        }
    }

}
