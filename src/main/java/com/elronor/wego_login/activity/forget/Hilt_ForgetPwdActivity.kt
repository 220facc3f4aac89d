/*
 * Base class that injects ForgetPwdActivity through Hilt: a context-available listener registered
 * in init triggers one injection through the activity component. The component manager is created
 * lazily by whichever of generatedComponent or onCreate runs first. onCreate then links the
 * saved-state holder, and onDestroy clears it.
 */
package com.elronor.wego_login.activity.forget

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import dagger.hilt.internal.UnsafeCasts
import kotlin.jvm.Volatile

abstract class Hilt_ForgetPwdActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), GeneratedComponentManager<Any?> {
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Set before injecting, so repeated context-available events inject only once.
     */
    private var injected = false

    init {
        addOnContextAvailableListener { inject() }
    }

    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ForgetCallback).injectForgetPwdActivity(UnsafeCasts.unsafeCast<ForgetPwdActivity>(this))
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the volatile field lets callers skip the lock once it is set,
        // and the second null check inside the lock keeps two threads from creating two managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) componentManager = ActivityComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the superclass factory so ViewModels are created through Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is set up only when the application exposes a generated component, and
        // setExtras fills it with the default creation extras only when it reports itself invalid.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) componentManager = ActivityComponentManager(this)
                }
            }
            savedStateHandleHolder = componentManager!!.savedStateHandleHolder
            if (savedStateHandleHolder!!.isInvalid) savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. covers the case where onCreate left the holder null.
        savedStateHandleHolder?.clear()
    }
}
