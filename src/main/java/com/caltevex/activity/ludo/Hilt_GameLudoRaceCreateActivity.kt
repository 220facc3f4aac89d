package com.caltevex.activity.ludo

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

import kotlin.jvm.internal.t_2

abstract class Hilt_GameLudoRaceCreateActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), e8.b_2 {
    /**
     * Built at most once. The second null check under componentLock stops two threads that both
     * saw null from creating it twice.
     */
    @Volatile
    private var component: d8.b_2? = null
    private val componentLock = Any()
    private var injected = false
    private var componentManager: d8.j_2? = null

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 17))
    }

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = d8.b_2(this)
                }
            }
        }
        // The block above always leaves a value, so this !! cannot fail.
        return component!!.generatedComponent()
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.m(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application
        // Only an application implementing the same interface gets a manager. Otherwise
        // componentManager stays null.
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
        // Null here whenever onCreate skipped the manager. Otherwise this clears the value
        // onCreate assigned.
        if (componentManager != null) {
            componentManager!!.a = null
        }
    }
}
