/*
 * Gives an MVP activity a Hilt activity component that is built lazily and only once, and manages
 * Hilt's saved-state holder over the activity lifecycle. The constructor registers an injector
 * that runs once a context is available. generatedComponent and onCreate build the shared
 * component manager on first need under componentLock. onCreate keeps the holder from that
 * manager, and onDestroy clears it.
 */
package com.elronor.wego_user.activity.bind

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

abstract class Hilt_VerifyPhoneNumberActivity<V : MvpView?, P : BasePresenter?> :
    BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
    /**
     * Volatile, so a non-null read outside the lock sees a completely constructed manager. It is
     * null until the first call that needs it.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock: Any = Any()
    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 15))
    }

    final override fun generatedComponent(): Any? {
        if (this.componentManager == null) {
            // The first null test avoids locking on later calls, and the second test, inside the
            // lock, keeps two racing threads from creating two managers.
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Hands ViewModel creation to Hilt's activity factory, with the inherited factory as its
     * delegate.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only when the application implements GeneratedComponentManager<Any>. Otherwise savedStateHandleHolder
        // stays null and onDestroy skips it.
        if (this.getApplication() is GeneratedComponentManager<*>) {
            if (this.componentManager == null) {
                synchronized(this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = ActivityComponentManager(this)
                    }
                }
            }
            // The holder takes the creation extras only while it still needs them
            val holder = componentManager!!.getSavedStateHandleHolder()
            savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public final override fun onDestroy() {
        // Clears the holder only after the base class has completed its own destroy work.
        super.onDestroy()
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.clear()
        }
    }

    var savedStateHandleHolder: SavedStateHandleHolder? = null
}
