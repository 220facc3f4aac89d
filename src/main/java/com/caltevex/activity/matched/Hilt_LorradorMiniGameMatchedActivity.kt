package com.caltevex.activity.matched

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

import kotlin.jvm.internal.t_2

/**
 * Base activity that lazily creates its component manager and passes the view model
 * creation extras to the manager's holder.
 */
abstract class Hilt_LorradorMiniGameMatchedActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), e8.b_2<Any?> {
    /**
     * Volatile, so a thread that skips the lock in the double check still sees a fully assigned
     * manager.
     */
    @Volatile
    var componentManager: d8.b_2? = null
    val componentLock = Any()

    var viewModelComponent: d8.j_2? = null

    var injected = false

    init {
        addOnContextAvailableListener(ActivityContextInjector(this, 19))
    }

    final override fun generatedComponent(): Any? {
        // Created once, guarded by componentLock
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = d8.b_2(this)
                }
            }
        }
        // The !! holds because the manager is assigned above and never reset to null.
        return componentManager!!.generatedComponent()
    }

    /**
     * Wraps the default factory from super instead of replacing it.
     */
    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.m(this, super.getDefaultViewModelProviderFactory())
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Component setup runs only when the application implements e8.b_2; otherwise
        // viewModelComponent stays null.
        if (application is e8.b_2<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = d8.b_2(this)
                    }
                }
            }
            val holder = componentManager!!.b()
            viewModelComponent = holder
            // Creation extras are stored only when the holder's a() returns true.
            if (holder.a()) {
                holder.a = defaultViewModelCreationExtras
            }
        }
    }

    public final override fun onDestroy() {
        super.onDestroy()
        // Null when onCreate skipped the application check, so nothing is cleared then.
        val holder = viewModelComponent
        if (holder != null) {
            // Clear the stored creation extras
            holder.a = null
        }
    }
}
