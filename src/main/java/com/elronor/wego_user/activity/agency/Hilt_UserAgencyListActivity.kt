/*
 * Wires Hilt into a generic MVP activity. Construction registers an ActivityContextInjector, and
 * componentManager is created once, on demand, by either generatedComponent or onCreate.
 * ViewModels come from Hilt's activity factory, and the SavedStateHandleHolder taken in onCreate
 * is cleared in onDestroy.
 */
package com.elronor.wego_user.activity.agency

import android.os.Bundle
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_UserAgencyListActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(),
    GeneratedComponentManager<Any> {
    @JvmField var extrasHolder: SavedStateHandleHolder? = null
    /**
     * Read outside componentLock in both null checks, so it is volatile to publish the fully built
     * manager across threads.
     */
    @JvmField @Volatile var componentManager: ActivityComponentManager? = null
    @JvmField val componentLock = Any()
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 13))
    }

    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }

        // Non-null here, since the block above sets componentManager whenever it finds null.
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val applicationContext = application
        if (applicationContext is GeneratedComponentManager<*>) {
            if (this.componentManager == null) {
                synchronized(this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = ActivityComponentManager(this)
                    }
                }
            }
            this.extrasHolder = this.componentManager!!.getSavedStateHandleHolder()
            // Extras are written only when the holder reports invalid, so a holder that already
            // has valid extras is not overwritten.
            if (this.extrasHolder!!.isInvalid()) this.extrasHolder!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        val holder = this.extrasHolder
        // The ?. skips clear when onCreate never assigned a holder because the application was not
        // a GeneratedComponentManager.
        holder?.clear()
    }
}
