package com.elronor.wego_launch.activity

import android.os.Bundle
import androidx.appcompat.app.p
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import d8.j_2
import kotlin.jvm.internal.t_2

abstract class Hilt_SplashActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(),
    e8.b_2<Any?> {
    @JvmField
    var viewModelComponent: j_2? = null

    @Volatile
    @JvmField
    var componentManager: d8.b_2? = null

    // Guards the lazy creation of the component manager
    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // The listener is registered at construction, so it is in place before onCreate supplies a
        // context.
        addOnContextAvailableListener(p(this, 14))
    }

    private fun componentManager(): d8.b_2 {
        // Double-checked locking. The @Volatile field lets the unlocked first read see a fully
        // built instance, and the lock ensures only one is created.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = d8.b_2(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.m(
            this, super.getDefaultViewModelProviderFactory()
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view-model component is set up only when the application implements e8.b_2.
        // Otherwise viewModelComponent stays null.
        if (application is e8.b_2<*>) {
            val componentManager = componentManager()
            viewModelComponent = componentManager.b()
            if (viewModelComponent!!.a()) {
                viewModelComponent!!.a = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This needs a null check because onCreate may never have assigned viewModelComponent.
        if (viewModelComponent != null) {
            viewModelComponent!!.a = null
        }
    }
}
