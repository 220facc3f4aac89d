/*
 * Creates the activity's component manager lazily, using double-checked locking in both
 * generatedComponent and onCreate. The volatile field lets the unlocked null check see a fully
 * assigned manager. When the application is itself a component manager, onCreate takes the saved
 * state handle holder from that manager, and onDestroy clears it. The init block registers
 * ActivityContextInjector as a context-available listener while the object is being constructed.
 */
package com.caltevex.activity.settle

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** Hilt base class of LorradorGameSettleResultActivity. */
abstract class Hilt_LorradorGameSettleResultActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(),
    dagger.hilt.internal.GeneratedComponentManager<Any?> {
    @JvmField
    var componentHolder: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

    @Volatile
    @JvmField
    var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null

    /**
     * The single lock shared by both creation sites, so that only one manager is built even if
     * calls race.
     */
    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 25))
    }

    final override fun generatedComponent(): Any {
        // The check is repeated inside the lock because another thread may have created the
        // manager between the first check and taking the lock.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Passes the inherited factory to DefaultViewModelFactories, which returns the factory the
     * activity actually uses.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                    }
                }
            }
            // Reached only when the application check passes; otherwise componentHolder stays
            // null.
            componentHolder = componentManager!!.savedStateHandleHolder

            // Hand the view model creation extras to the holder.
            if (componentHolder!!.isInvalid) {
                componentHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // The safe call is needed because componentHolder remains null when onCreate skipped the
        // holder setup.
        componentHolder?.clear()
    }
}
