/*
 * Connects the main login screen to Hilt dependency injection. The init block registers a
 * context-available listener that calls inject(), so injection happens once the activity's context
 * becomes available. generatedComponent() and onCreate share one lazily built
 * ActivityComponentManager guarded by componentLock. onCreate takes that manager's
 * SavedStateHandleHolder and seeds it with the default view-model creation extras, and onDestroy
 * clears it. The view-model factory is wrapped so that view models resolve through the activity's
 * component, and because onCreate and onDestroy are final, subclasses cannot override them.
 */
package com.elronor.wego_login.activity.login

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.elronor.wego_component.login.BaseCertMvpPresenter
import com.elronor.wego_component.login.IBaseCertMvpView
import com.elronor.wego_login.base.BaseCertActivity

public abstract class Hilt_LoginActivity<V : IBaseCertMvpView, P : BaseCertMvpPresenter<V>> : BaseCertActivity<V, P>(), GeneratedComponentManager<Any?> {
    /**
     * Lock for the double-checked creation of componentManager, which is shared by
     * generatedComponent() and onCreate.
     */
    val componentLock: Any = Any()

    /**
     * Volatile so that a manager published inside the lock is seen by threads doing the unlocked
     * null check.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    var extrasHolder: SavedStateHandleHolder? = null
    @JvmField
    var injected: Boolean = false

    init {
        addOnContextAvailableListener(
            object : OnContextAvailableListener {
                override fun onContextAvailable(context: Context) {
                    inject()
                }
            }
        )
    }

    final override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                // The second check inside the lock stops a caller that raced past the first check
                // from building a second manager.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Computed on every read, with the inherited factory passed in as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application: Application? = getApplication()
        // The extras holder is only filled when the application implements GeneratedComponentManager<*>; otherwise it
        // stays null and onDestroy skips it.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            extrasHolder = componentManager!!.savedStateHandleHolder
            // Only an invalid holder receives the extras, so a holder that already has them is not
            // overwritten.
            if (extrasHolder!!.isInvalid) {
                extrasHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        if (extrasHolder != null) {
            extrasHolder!!.clear()
        }
    }

    protected fun inject() {
        ActivityContextInjector(this, 0).onContextAvailable(this)
    }
}
