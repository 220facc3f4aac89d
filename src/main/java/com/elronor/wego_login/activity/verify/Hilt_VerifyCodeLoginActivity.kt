package com.elronor.wego_login.activity.verify

import android.os.Bundle
import androidx.appcompat.app.p
import androidx.lifecycle.ViewModelProvider
import com.elronor.wego_component.login.BaseCertMvpPresenter
import com.elronor.wego_component.login.IBaseCertMvpView
import com.elronor.wego_login.base.BaseCertActivity
import kotlin.jvm.internal.t_2

abstract class Hilt_VerifyCodeLoginActivity<V : IBaseCertMvpView, P : BaseCertMvpPresenter<V>> :
    BaseCertActivity<V, P>(), e8.b_2 {
    @JvmField
    var savedStateHandleHolder: d8.j_2? = null

    @Volatile
    @JvmField
    var componentManager: d8.b_2? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(p(this, 19))
    }

    /**
     * Double-checked locking: the unlocked null check keeps the fast path lock-free, and the
     * second check under the lock ensures racing threads create only one instance.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = d8.b_2(this)
                }
            }
        }
        // The checks above guarantee componentManager was assigned before this read.
        return componentManager!!.generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.m(this, super.getDefaultViewModelProviderFactory())
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is only taken when the application implements e8.b_2. Otherwise it stays null
        // and onDestroy skips clearing it.
        if (application is e8.b_2) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = d8.b_2(this)
                    }
                }
            }
            savedStateHandleHolder = componentManager!!.b()
            // Creation extras are stored only when the holder's a() returns true.
            if (savedStateHandleHolder!!.a()) {
                savedStateHandleHolder!!.a = getDefaultViewModelCreationExtras()
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHandleHolder
        if (holder != null) {
            // Drops the stored extras so the holder keeps no reference to them after this activity
            // is destroyed.
            holder.a = null
        }
    }
}
