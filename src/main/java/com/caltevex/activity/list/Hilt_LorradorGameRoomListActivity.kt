package com.caltevex.activity.list

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

abstract class Hilt_LorradorGameRoomListActivity<V : MvpView?, P : BasePresenter?> : BaseMvpActivity<V, P>(), e8.b_2 {
    @JvmField
    var componentHolder: d8.j_2? = null

    // Generated instance component manager.
    @Volatile
    @JvmField
    var componentManager: d8.b_2? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    /**
     * This is registered in the constructor so it is already in place when the context becomes
     * available.
     */
    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 15))
    }

    final override fun generatedComponent(): Any? {
        // Creates the component manager once, guarded by componentLock.
        if (componentManager == null) {
            // Double-checked creation: the second null check inside the lock stops two threads
            // from both creating a manager. @Volatile lets the first check see a manager made on
            // another thread.
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = d8.b_2(this)
                }
            }
        }
        // This is never null here, because the block above assigns it whenever it was null.
        return componentManager!!.generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return kotlin.jvm.internal.t_2.m(this, super.getDefaultViewModelProviderFactory())
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The component holder is only set up when the application implements e8.b_2. Otherwise
        // componentHolder stays null and onDestroy does nothing.
        if (application is e8.b_2) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = d8.b_2(this)
                    }
                }
            }
            val holder = componentManager!!.b()
            componentHolder = holder
            if (holder.a()) {
                holder.a = defaultViewModelCreationExtras
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        val holder = componentHolder
        if (holder != null) {
            // The stored creation extras are cleared so the holder does not keep them after the
            // activity is destroyed.
            holder.a = null
        }
    }
}
