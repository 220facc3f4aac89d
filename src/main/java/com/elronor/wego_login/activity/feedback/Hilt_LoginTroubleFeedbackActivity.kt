package com.elronor.wego_login.activity.feedback

import android.os.Bundle
import androidx.appcompat.app.p
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import kotlin.jvm.internal.t_2

abstract class Hilt_LoginTroubleFeedbackActivity<V:MvpView, P:BasePresenter> : BaseMvpActivity<V,P>(), e8.b_2 {

    var extrasHolder: d8.j_2? = null
    @Volatile
    var componentManager: d8.b_2? = null
    val componentLock = Any()
    var injected = false

    init {
        addOnContextAvailableListener(p(this, 15))
    }

    /**
     * Double-checked locking: the volatile read skips the lock once a manager exists, and the
     * second check under componentLock keeps two threads from each creating one.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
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

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup runs only when the application implements e8.b_2; otherwise extrasHolder stays
        // null.
        if (application is e8.b_2) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = d8.b_2(this)
                    }
                }
            }
            extrasHolder = componentManager!!.b()
            if (extrasHolder!!.a()) {
                extrasHolder!!.a = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // extrasHolder is null when onCreate skipped setup, so the reset is guarded.
        if (extrasHolder != null) {
            extrasHolder!!.a = null
        }
    }
}
