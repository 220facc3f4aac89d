package com.caltevex.activity.ludo

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

import kotlin.jvm.internal.t_2

abstract class Hilt_LorradorGameMatchedActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), e8.b_2 {
    @Volatile
    private var component: d8.b_2? = null
    private val componentLock = Any()
    private var injected = false
    private var componentManager: d8.j_2? = null

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 18))
    }

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = d8.b_2(this)
                }
            }
        }
        // Always assigned by the block above before this dereference.
        return component!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.m(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application
        // The component may already exist from generatedComponent. The null check reuses it
        // instead of replacing it.
        if (app is e8.b_2) {
            if (component == null) {
                synchronized(componentLock) {
                    if (component == null) {
                        component = d8.b_2(this)
                    }
                }
            }
            val manager = component!!.b()
            componentManager = manager
            if (manager.a()) {
                manager.a = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Null when onCreate skipped the manager because the application check failed. Otherwise
        // this clears the value set in onCreate.
        if (componentManager != null) {
            componentManager!!.a = null
        }
    }
}
