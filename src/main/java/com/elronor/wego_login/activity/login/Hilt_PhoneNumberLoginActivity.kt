/*
 * Connects the phone-number login screen to Hilt in the same way as its login counterpart. A
 * context listener registered at construction triggers inject(). One ActivityComponentManager is
 * created lazily under componentLock and shared by generatedComponent() and onCreate. The
 * manager's SavedStateHandleHolder is filled with the default view-model creation extras in
 * onCreate and cleared in onDestroy. Both lifecycle methods are final, so subclasses must hook in
 * elsewhere, and view models are obtained through a factory that wraps the inherited default one.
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

public abstract class Hilt_PhoneNumberLoginActivity<V : IBaseCertMvpView, P : BaseCertMvpPresenter<V>> : BaseCertActivity<V, P>(), GeneratedComponentManager<Any?> {
    val componentLock: Any = Any()

    @Volatile
    var componentManager: ActivityComponentManager? = null
    var extrasHolder: SavedStateHandleHolder? = null
    @JvmField
    var injected: Boolean = false

    /**
     * Registered at construction so that the listener is in place before the context first becomes
     * available.
     */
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
        // The unlocked check comes first, so the common case of a manager that already exists
        // skips the lock entirely.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    // Re-checked under the lock so that two threads arriving together still create
                    // only one manager.
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Evaluated on each access, with the inherited factory handed over as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application: Application? = getApplication()
        // Without a GeneratedComponentManager<*> application the holder is never set, so onDestroy has nothing to
        // clear.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            extrasHolder = componentManager!!.savedStateHandleHolder
            // A holder that is already valid keeps its extras; only an invalid one gets the
            // default creation extras.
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
        ActivityContextInjector(this, 1).onContextAvailable(this)
    }
}
