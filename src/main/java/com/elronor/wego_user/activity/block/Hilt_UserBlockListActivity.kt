package com.elronor.wego_user.activity.block

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.activity.BaseMvpListActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector

import d8.j_2

import kotlin.jvm.internal.t_2

abstract class Hilt_UserBlockListActivity<T : Any, V : MvpView, P : BasePresenter> :
    BaseMvpListActivity<T, V, P>(), e8.b_2 {
    /**
     * Volatile so the double-checked locking in onCreate and generatedComponent sees a fully built
     * manager from any thread.
     */
    @Volatile
    var componentManager: d8.b_2? = null
    val componentLock: Any = Any()
    var injected: Boolean = false

    var extrasHolder: j_2? = null

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 16))
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.m(this, super.getDefaultViewModelProviderFactory())
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager and extras holder are set up only when the application implements e8.b_2;
        // otherwise onCreate does nothing beyond super.
        if (this.application is e8.b_2) {
            if (this.componentManager == null) {
                synchronized(this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = d8.b_2(this)
                    }
                }
            }

            // Hand the default creation extras to the holder while it has none yet
            this.extrasHolder = this.componentManager!!.b()
            if (extrasHolder!!.a()) {
                extrasHolder!!.a = this.getDefaultViewModelCreationExtras()
            }
        }
    }

    /**
     * extrasHolder stays null if onCreate skipped setup, hence the null check before clearing its
     * extras reference.
     */
    final override fun onDestroy() {
        super.onDestroy()
        if (this.extrasHolder != null) {
            this.extrasHolder!!.a = null
        }
    }

    final override fun generatedComponent(): Any {
        // Lazily creates the component manager with double-checked locking
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = d8.b_2(this)
                }
            }
        }
        return this.componentManager!!.generatedComponent()
    }
}
