/*
 * Hilt base class that injects WalletBillMenusActivity on top of BaseMvpActivity. A
 * context-available listener added at construction calls injected() a single time. injected()
 * casts the lazily created component to the generated injector and performs injection. onCreate
 * keeps the component manager's SavedStateHandleHolder and onDestroy clears it. The ViewModel
 * factory is wrapped by Hilt's activity factory.
 */
package com.elronor.wego_wallet.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * onCreate and onDestroy are final here, so subclasses cannot override them.
 */
abstract class Hilt_WalletBillMenusActivity<V : MvpView?, P : BasePresenter?> : BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
    @JvmField
    var injected: Boolean = false

    private var savedStateHandleHolder: SavedStateHandleHolder? = null


    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    init {
        init()
    }

    private fun init() {
        // ComponentActivity calls this listener during its own onCreate, so injection finishes
        // inside super.onCreate.
        addOnContextAvailableListener { injected() }
    }

    final override fun generatedComponent(): Any {
        // 双重检查，延迟创建组件管理器
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The manager built here is the same instance onCreate reuses, because both check the
        // shared volatile field under one lock.
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Hilt's factory covers Hilt-enabled ViewModels, and the superclass factory is kept as the
        // default.
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only when the application is GeneratedComponentManager; otherwise the holder stays null and onDestroy does
        // nothing.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            savedStateHandleHolder = componentManager!!.savedStateHandleHolder
            if (savedStateHandleHolder!!.isInvalid) {
                // Extras are only supplied while the holder is invalid, so a valid holder keeps
                // its current state.
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }


    }

    public final override fun onDestroy() {
        super.onDestroy()
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder!!.clear()
        }
    }

    protected fun injected() {
        // Because the flag is set first, repeat calls do nothing. The casts throw if this is not a
        // WalletBillMenusActivity or the component lacks the injector.
        if (!injected) {
            injected = true
            (generatedComponent() as WalletBillMenusActivity_GeneratedInjector).injectWalletBillMenusActivity(
                this as WalletBillMenusActivity
            )
        }
    }

}
