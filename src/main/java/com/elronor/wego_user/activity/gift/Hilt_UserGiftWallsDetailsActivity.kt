package com.elronor.wego_user.activity.gift

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector

import d8.j_2

import kotlin.jvm.internal.t_2

abstract class Hilt_UserGiftWallsDetailsActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(),
    e8.b_2 {
    @JvmField
    var extrasHolder: j_2? = null

    @Volatile
    @JvmField
    var componentManager: d8.b_2? = null

    @JvmField
    val componentLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 19))
    }

    final override fun generatedComponent(): Any {
        // Volatile read skips the lock once set; the locked recheck stops two threads from each
        // creating an instance.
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
        val appContext = getApplication()
        if (appContext is e8.b_2) {
            // Same lazy creation as generatedComponent, so both paths share one instance,
            // whichever of the two runs first.
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager =
                            d8.b_2(this)
                    }
                }
            }

            extrasHolder = componentManager!!.b()
            // Filled only when a() reports true, after super.onCreate, and never when the
            // application is not an e8.b_2.
            if (extrasHolder!!.a()) {
                extrasHolder!!.a = defaultViewModelCreationExtras
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        val holder = extrasHolder
        if (holder != null) {
            // Clears the holder's field so it no longer references this activity's extras after
            // destroy.
            holder.a = null
        }
    }
}
