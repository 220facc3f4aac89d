package com.elronor.wego_user.activity.agency

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector
import d8.j_2
import kotlin.jvm.internal.t_2

abstract class Hilt_UserAgencyDetailsActivity<V : MvpView, P : BasePresenter<*>> : BaseMvpActivity<V, P>(),
    e8.b_2<Any> {
    @JvmField var extrasHolder: j_2? = null
    /**
     * Volatile so readers outside the lock see a manager published inside it.
     */
    @JvmField @Volatile var componentManager: d8.b_2? = null
    @JvmField val componentLock = Any()
    @JvmField var injected = false

    init {
        this.addOnContextAvailableListener(ActivityContextInjector(this, 12))
    }

    final override fun generatedComponent(): Any {
        // The lock is taken only while unset; the inner recheck keeps a second thread from
        // replacing a manager the first just created.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = d8.b_2(this)
                }
            }
        }

        return this.componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = t_2.m(
            this,
            super.defaultViewModelProviderFactory
        )

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = application
        // Skipped for other application types, leaving extrasHolder null.
        if (applicationContext is e8.b_2<*>) {
            if (this.componentManager == null) {
                synchronized(this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = d8.b_2(this)
                    }
                }
            }
            this.extrasHolder = this.componentManager!!.b()
            // Stores the extras only when a() returns true.
            if (this.extrasHolder!!.a()) this.extrasHolder!!.a = defaultViewModelCreationExtras
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        val holder = this.extrasHolder
        // Null when onCreate skipped the branch; clearing a drops the held extras once the
        // activity is destroyed.
        holder?.a = null
    }
}
