/*
 * Base activity holding one lazily created ActivityComponentManager per instance, whose component
 * generatedComponent returns. The @Volatile component field is rechecked under componentLock, so
 * two threads calling first still produce one manager. Construction registers an
 * ActivityContextInjector. onCreate keeps the component's SavedStateHandleHolder and supplies the
 * default ViewModel creation extras when the holder is invalid. onDestroy then clears that holder.
 */
package com.caltevex.activity.ludo

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_LorradorGameMatchedActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    @Volatile
    private var component: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    private val componentLock = Any()
    @JvmField var injected = false
    private var componentManager: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

    init {
        // Registering in init puts the listener in place before the context becomes available
        // during onCreate.
        addOnContextAvailableListener(ActivityContextInjector(this, 18))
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
        // Without an application that implements GeneratedComponentManager, no holder is captured
        // and the clear in onDestroy is skipped.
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
            // The default extras are applied only when the holder is invalid. Otherwise its
            // current extras stay.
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
