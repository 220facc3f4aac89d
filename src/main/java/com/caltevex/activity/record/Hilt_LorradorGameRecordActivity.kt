/*
 * Gives the record activity its Hilt setup on top of BaseMvpActivity. A listener added at
 * construction handles injection once a context exists. generatedComponent and onCreate share one
 * lazily created ActivityComponentManager. The ViewModel factory getter routes creation through
 * Hilt, and the saved-state holder taken in onCreate is cleared in onDestroy.
 */
package com.caltevex.activity.record

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

abstract class Hilt_LorradorGameRecordActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
    @JvmField
    var savedStateHolder: SavedStateHandleHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        // Added in the constructor so it is in place when ComponentActivity dispatches context
        // availability inside super.onCreate, before the rest of onCreate runs.
        addOnContextAvailableListener(ActivityContextInjector(this, 23))
    }

    final override fun generatedComponent(): Any {
        // The volatile field, the lock and the repeated check inside it mean at most one manager
        // is created, even if this method and onCreate race.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(/* activity = */ this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getActivityFactory(
        /* activity = */ this,
        /* defaultFactory = */ super.defaultViewModelProviderFactory
    )

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = getApplication()
        // Only a Hilt application exposes a component. Otherwise savedStateHolder stays null and
        // onDestroy skips clearing.
        if (applicationContext is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(/* activity = */ this)
                    }
                }
            }
            savedStateHolder = componentManager!!.getSavedStateHandleHolder()
            // An invalid holder receives the default creation extras before any
            // SavedStateHandle-backed ViewModel is built.
            if (savedStateHolder!!.isInvalid()) savedStateHolder!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (savedStateHolder != null) savedStateHolder!!.clear()
    }
}
