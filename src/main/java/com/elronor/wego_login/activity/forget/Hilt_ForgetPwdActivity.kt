package com.elronor.wego_login.activity.forget

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import dagger.hilt.internal.UnsafeCasts
import kotlin.jvm.Volatile
import kotlin.jvm.internal.t_2

abstract class Hilt_ForgetPwdActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), e8.b_2<Any> {
    private var savedStateHandleHolder: d8.j_2? = null

    @Volatile
    private var componentManager: d8.b_2? = null
    private val componentManagerLock = Any()
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    private fun inject() {
        // The injected flag keeps injection to a single run even if the listener fires again.
        if (!injected) {
            injected = true
            (generatedComponent() as ForgetPwdActivity_GeneratedInjector).injectForgetPwdActivity(UnsafeCasts.unsafeCast<ForgetPwdActivity>(this))
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = d8.b_2(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        t_2.m(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-state holder is set up only when the application implements the same
        // interface.
        if (application is e8.b_2<*>) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) componentManager = d8.b_2(this)
                }
            }
            savedStateHandleHolder = componentManager!!.b()
            if (savedStateHandleHolder!!.a()) savedStateHandleHolder!!.a = defaultViewModelCreationExtras
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the held creation extras so they don't outlive the activity.
        savedStateHandleHolder?.a = null
    }
}
