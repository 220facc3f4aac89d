package com.elronor.wego_login.activity.network

import android.os.Bundle
import androidx.appcompat.app.p
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import d8.j_2
import kotlin.jvm.internal.t_2

abstract class Hilt_NetworkAnalysisActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(),
    e8.b_2<Any> {
    var savedStateHandleHolder: j_2? = null

    // Lazily created with double-checked locking.
    @Volatile
    var componentManager: d8.b_2? = null

    // Lock guarding the creation of the component manager
    val componentManagerLock: Any = Any()

    var injected = false

    init {
        // Register an OnContextAvailableListener to be called when the [Context] is ready.
        this.addOnContextAvailableListener(
            p(
                this,
                17
            )
        )
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = d8.b_2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Wraps the default ComponentActivity factory
            return t_2.m(
                this,
                super.defaultViewModelProviderFactory
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is set up only when the application implements the same interface. Otherwise
        // savedStateHandleHolder stays null.
        if (application is e8.b_2<*>) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = d8.b_2(this)
                    }
                }
            }
            val holder = componentManager!!.b()
            savedStateHandleHolder = holder
            // Creation extras are attached only when holder.a() returns true.
            if (holder.a()) {
                holder.a = defaultViewModelCreationExtras
            }
        }
    }

    /**
     * Clearing after super.onDestroy keeps the extras from outliving the activity. The safe call
     * covers the case where onCreate skipped setup.
     */
    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.a = null
    }
}
