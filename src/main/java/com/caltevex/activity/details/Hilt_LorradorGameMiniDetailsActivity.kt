package com.caltevex.activity.details

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import d8.j_2
import kotlin.jvm.internal.t_2

/**
 * Member injection is registered in init so it runs when the context becomes available, before any
 * onCreate body executes.
 */
abstract class Hilt_LorradorGameMiniDetailsActivity<V : MvpView, P : BasePresenter<V>>: BaseMvpActivity<V, P>(), e8.b_2<Any> {
    @JvmField var savedStateHandleHolder: j_2? = null
    @Volatile @JvmField var componentManager: d8.b_2? = null
    @JvmField val componentLock = Any()

    @JvmField var injected = false

    init {
        addOnContextAvailableListener(DetailsActivityInjector(this))
    }

    final override fun generatedComponent(): Any {
        // Double-checked locking. componentManager is @Volatile, so the unlocked read never sees a
        // half-built instance.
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

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The component manager and saved-state holder are set up only when the application
        // implements e8.b_2.
        if (application is e8.b_2<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = d8.b_2(this)
                    }
                }
            }
            savedStateHandleHolder = componentManager!!.b()
            // The creation extras are stored only when a() reports true.
            if (savedStateHandleHolder!!.a()) {
                savedStateHandleHolder!!.a = getDefaultViewModelCreationExtras()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the holder's extras stops them being kept past the activity's lifetime.
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.a = null
        }
    }
}
