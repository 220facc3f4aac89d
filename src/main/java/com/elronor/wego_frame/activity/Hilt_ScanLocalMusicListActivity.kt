/*
 * Supplies dependency injection to the scan music list screen. Once a context is available, it
 * marks the instance injected and fills the subclass's layout state view from the activity
 * component. Whichever of generatedComponent or onCreate runs first creates the component manager
 * lazily under a lock. onCreate then keeps the manager's saved-state holder, and onDestroy clears
 * it. The view-model factory is wrapped by Hilt's activity factory.
 */
package com.elronor.wego_frame.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.activity.BaseMvpListActivity
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

abstract class Hilt_ScanLocalMusicListActivity<T, V : MvpView, P : BasePresenter> : BaseMvpListActivity<T, V, P>(), GeneratedComponentManager<Any> {
    var componentHolder: SavedStateHandleHolder? = null

    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()

    var isInjected = false

    init {
        // Fires from inside super.onCreate, so the layout state view is set before onCreate's own
        // body runs.
        addOnContextAvailableListener {
            isInjected = true
            (this as ScanLocalMusicListActivity)._layoutStateView = (generatedComponent() as app.di.ActivityComponentImpl).createLayoutStateView()
        }
    }

    /**
     * The volatile read skips the lock once the manager is set, and the second check stops two
     * threads from each creating one.
     */
    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this, super.defaultViewModelProviderFactory)

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a component-managing application, no holder is kept and onDestroy clears
        // nothing.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            val holder: SavedStateHandleHolder =
                componentManager!!.getSavedStateHandleHolder()
            componentHolder = holder

            // An invalid holder gets the default creation extras so saved-state handles can be
            // built for view models.
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        if (componentHolder != null) {
            componentHolder!!.clear()
        }
    }
}
