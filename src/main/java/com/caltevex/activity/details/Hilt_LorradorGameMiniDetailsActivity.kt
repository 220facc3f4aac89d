/*
 * A Hilt-style base activity that creates one ActivityComponentManager on first use and serves the
 * injection component from it. It sends the default ViewModel factory through Hilt's activity
 * factory. It also ties a SavedStateHandleHolder to the activity lifecycle. An injector added at
 * construction runs once a context is available. onCreate takes the holder from the component
 * manager and gives it extras if it is invalid, and onDestroy clears it.
 */
package com.caltevex.activity.details

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_LorradorGameMiniDetailsActivity<V : MvpView, P : BasePresenter>: BaseMvpActivity<V, P>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    @JvmField var savedStateHandleHolder: SavedStateHandleHolder? = null
    @Volatile @JvmField var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
    @JvmField val componentLock = Any()

    @JvmField var injected = false

    init {
        addOnContextAvailableListener(DetailsActivityInjector(this))
    }

    final override fun generatedComponent(): Any {
        // Double-checked locking. The volatile field lets reads after creation skip the lock, and
        // the second check under componentLock stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component manager and saved-state holder are set up only when the application
        // implements dagger.hilt.internal.GeneratedComponentManager<Any>.
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            // This is the same lazy creation as in generatedComponent(), so both paths share one
            // manager.
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                    }
                }
            }
            savedStateHandleHolder = componentManager!!.savedStateHandleHolder
            // An invalid holder gets the activity's default creation extras before any ViewModel
            // work uses it.
            if (savedStateHandleHolder!!.isInvalid) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The field is copied to a local because it is mutable. It stays null when onCreate
        // skipped setup because the application is not a component manager.
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.clear()
        }
    }
}
