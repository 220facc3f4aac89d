package com.elronor.wego_login.activity.login

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.elronor.wego_component.login.BaseCertMvpPresenter
import com.elronor.wego_component.login.IBaseCertMvpView
import com.elronor.wego_login.base.BaseCertActivity
import dagger.hilt.internal.UnsafeCasts
import kotlin.jvm.internal.t_2

/**
 * Injection and component creation live in this base class, so LoginActivity is injected before
 * its own code runs.
 */
public abstract class Hilt_LoginActivity<V : IBaseCertMvpView, P : BaseCertMvpPresenter<V>> : BaseCertActivity<V, P>(), e8.b_2<Any?> {
    val componentLock: Any = Any()

    @Volatile
    var componentManager: d8.b_2? = null
    var extrasHolder: d8.j_2? = null
    var injected: Boolean = false

    /**
     * inject() is hooked to context availability so fields are filled before subclass code in
     * onCreate reads them.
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

    /**
     * componentManager is volatile so the unlocked first read sees a finished object; the lock
     * makes sure it is built at most once.
     */
    final override fun generatedComponent(): Any? {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = d8.b_2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.m(this, super.getDefaultViewModelProviderFactory())
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application: Application? = getApplication()
        // The extras holder is only filled when the application implements e8.b_2; otherwise it
        // stays null and onDestroy skips it.
        if (application is e8.b_2<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = d8.b_2(this)
                    }
                }
            }
            extrasHolder = componentManager!!.b()
            if (extrasHolder!!.a()) {
                extrasHolder!!.a = getDefaultViewModelCreationExtras()
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        if (extrasHolder != null) {
            extrasHolder!!.a = null
        }
    }

    protected fun inject() {
        // The flag keeps injection to a single run even if the listener fires again.
        if (!injected) {
            injected = true
            (generatedComponent() as LoginActivity_GeneratedInjector)
                .injectLoginActivity(UnsafeCasts.unsafeCast(this))
        }
    }
}
