/*
 * Holds the Hilt setup for a generic MVP activity. Construction registers a context-available
 * listener, and ViewModels come from a Hilt-wrapped factory. A SavedStateHandleHolder is filled
 * with creation extras in onCreate and cleared in onDestroy. generatedComponent and onCreate share
 * componentManager under componentLock, so whichever runs first builds it and the other reuses it.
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

abstract class Hilt_UserAgencyDetailsActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(),
    GeneratedComponentManager<Any> {
    @JvmField var extrasHolder: SavedStateHandleHolder? = null
    /**
     * Volatile pairs with componentLock: a manager written inside the lock is visible to the
     * unlocked null checks on other threads.
     */
    @JvmField @Volatile var componentManager: ActivityComponentManager? = null
    @JvmField val componentLock = Any()
    @JvmField var injected = false

    init {
        this.addOnContextAvailableListener(ActivityContextInjector(this, 12))
    }

    /**
     * Example: if two threads call this at once with componentManager null, both pass the outer
     * check, but only the first to take the lock constructs the manager. The second finds it set,
     * and both return the same manager's component.
     */
    final override fun generatedComponent(): Any {
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }

        return this.componentManager!!.generatedComponent()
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
            // The !! holds because the block above assigns componentManager whenever it is null.
            this.extrasHolder = this.componentManager!!.getSavedStateHandleHolder()
            // Stores the extras only when isInvalid() returns true.
            if (this.extrasHolder!!.isInvalid()) this.extrasHolder!!.setExtras(defaultViewModelCreationExtras)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()

        val holder = this.extrasHolder
        // Null when onCreate skipped the branch; clearing drops the held extras once the
        // activity is destroyed.
        holder?.clear()
    }
}
