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
 * Same setup as Hilt_LoginActivity, here injecting PhoneNumberLoginActivity.
 */
public abstract class Hilt_PhoneNumberLoginActivity<V : IBaseCertMvpView, P : BaseCertMvpPresenter<V>> : BaseCertActivity<V, P>(), e8.b_2<Any?> {
    val componentLock: Any = Any()

    @Volatile
    var componentManager: d8.b_2? = null
    var extrasHolder: d8.j_2? = null
    var injected: Boolean = false

    /**
     * inject() runs when the context becomes available, before subclass onCreate code reads
     * injected fields.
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
     * Double-checked locking: the volatile read skips the lock once built, and the lock stops two
     * threads creating two managers.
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
        // Without an e8.b_2 application the holder is never set, so onDestroy has nothing to
        // clear.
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
        // Drops the extras stored in onCreate so the holder does not keep them past this activity.
        if (extrasHolder != null) {
            extrasHolder!!.a = null
        }
    }

    protected fun inject() {
        // injected is set before the call, so injection never runs twice.
        if (!injected) {
            injected = true
            (generatedComponent() as PhoneNumberLoginActivity_GeneratedInjector)
                .injectPhoneNumberLoginActivity(UnsafeCasts.unsafeCast(this))
        }
    }
}
