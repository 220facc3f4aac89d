package com.elronor.wego_user.activity.agency

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector
import d8.j_2
import kotlin.jvm.internal.t_2

abstract class Hilt_UserAgencyListActivity<V : MvpView, P : BasePresenter<*>> : BaseMvpActivity<V, P>(),
    e8.b_2<Any> {
    @JvmField var extrasHolder: j_2? = null
    /**
     * Volatile pairs with componentLock: a manager written under the lock is visible to the
     * unlocked first check.
     */
    @JvmField @Volatile var componentManager: d8.b_2? = null
    @JvmField val componentLock = Any()
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 13))
    }

    final override fun generatedComponent(): Any {
        // Same double-checked creation as in onCreate, so whichever runs first creates the only
        // manager.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = d8.b_2(this)
                }
            }
        }

        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = t_2.m(
            this,
            super.defaultViewModelProviderFactory
        )

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = application
        if (applicationContext is e8.b_2<*>) {
            if (this.componentManager == null) {
                synchronized(this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = d8.b_2(this)
                    }
                }
            }
            this.extrasHolder = this.componentManager!!.b()
            if (this.extrasHolder!!.a()) this.extrasHolder!!.a = defaultViewModelCreationExtras
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        val holder = this.extrasHolder
        // extrasHolder is only assigned inside onCreate's branch, so it can still be null here.
        holder?.a = null
    }
}
