/*
 * Base activity that builds its ActivityComponentManager lazily, once per instance, and returns
 * that manager's component from generatedComponent. A @Volatile field checked again inside
 * synchronized(componentLock) ensures that racing first calls create a single manager. The
 * constructor adds an ActivityContextInjector. onCreate stores the SavedStateHandleHolder, fills
 * in the default ViewModel creation extras if the holder is invalid, and onDestroy clears it.
 */
package com.caltevex.activity.ludo

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_GameLudoRaceCreateActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    @Volatile
    private var component: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField var injected = false
    private var componentManager: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

    init {
        // Added in init, so the listener exists before the activity's context becomes available in
        // onCreate.
        addOnContextAvailableListener(ActivityContextInjector(this, 17))
    }

    override fun generatedComponent(): Any {
        if (component == null) {
            synchronized(componentLock) {
                if (component == null) {
                    component = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return component!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = application
        // If the application does not implement GeneratedComponentManager, this block is skipped
        // and componentManager remains null for onDestroy.
        if (app is dagger.hilt.internal.GeneratedComponentManager<*>) {
            if (component == null) {
                synchronized(componentLock) {
                    if (component == null) {
                        component = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                    }
                }
            }
            val manager = component!!.savedStateHandleHolder
            componentManager = manager
            // Only an invalid holder receives the default extras. A valid one is left unchanged.
            if (manager.isInvalid) {
                manager.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (componentManager != null) {
            componentManager!!.clear()
        }
    }
}
