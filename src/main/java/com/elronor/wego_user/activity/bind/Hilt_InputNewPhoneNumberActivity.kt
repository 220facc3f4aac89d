package com.elronor.wego_user.activity.bind

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector
import d8.j_2
import kotlin.jvm.internal.t_2

abstract class Hilt_InputNewPhoneNumberActivity<V : MvpView?, P : BasePresenter<V?>?> :
    BaseMvpActivity<V, P>(), e8.b_2<Any?> {
    @Volatile
    var componentManager: d8.b_2? = null
    val componentLock: Any = Any()
    var injected = false

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 14))
    }

    final override fun generatedComponent(): Any? {
        // The outer check skips locking once the manager is set. The inner check stops two racing
        // threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = d8.b_2(this)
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
        // This runs only when the application implements e8.b_2. Otherwise savedStateHandleHolder
        // stays null and onDestroy skips it.
        if (this.getApplication() is e8.b_2<*>) {
            if (this.componentManager == null) {
                synchronized(this.componentLock) {
                    if (this.componentManager == null) {
                        this.componentManager = d8.b_2(this)
                    }
                }
            }
            // The holder takes the creation extras only while it still needs them
            val holder = componentManager!!.b()
            savedStateHandleHolder = holder
            if (holder.a()) {
                holder.a = this.getDefaultViewModelCreationExtras()
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHandleHolder
        // Clearing a means the holder keeps no creation extras after destroy. The holder is null
        // if onCreate skipped setup.
        if (holder != null) {
            holder.a = null
        }
    }

    var savedStateHandleHolder: j_2? = null
}
