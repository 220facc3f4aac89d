/*
 * Injects this verify-code login screen's dependencies and supplies the activity's component. When
 * the context becomes available, inject takes the activity component and fills _layoutStateView,
 * _socialLogin and _countryInfo once. generatedComponent and onCreate share one lazily created
 * ActivityComponentManager, guarded by componentManagerLock. onCreate links the
 * SavedStateHandleHolder only when the application is a GeneratedComponentManager, and onDestroy
 * clears it. The view model factory is wrapped by DefaultViewModelFactories, so view models come
 * from the activity component.
 */
package com.elronor.wego_login.activity.verify

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.elronor.wego_component.login.BaseCertMvpPresenter
import com.elronor.wego_component.login.IBaseCertMvpView
import com.elronor.wego_login.base.BaseCertActivity

abstract class Hilt_VerifyCodeLoginActivity<V : IBaseCertMvpView, P : BaseCertMvpPresenter<V>> :
    BaseCertActivity<V, P>(), GeneratedComponentManager<Any?> {
    @JvmField
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentManager? = null

    @JvmField
    val componentManagerLock = Any()

    /**
     * Set before the assignments in inject, so a repeated context-available callback does not
     * inject the fields again.
     */
    @JvmField
    var injected = false

    init {
        // Registered in the initializer so the fields are filled once the activity context exists,
        // before code after super.onCreate in subclasses reads them.
        addOnContextAvailableListener { inject() }
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The non-null assertion cannot fail here, because the block above assigns the manager
        // whenever it is null.
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is only taken when the application implements GeneratedComponentManager<*>. Otherwise it stays null
        // and onDestroy skips clearing it.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            savedStateHandleHolder = componentManager!!.savedStateHandleHolder
            // An invalid holder is given this activity's default creation extras, so view models
            // that need a SavedStateHandle can still be built.
            if (savedStateHandleHolder!!.isInvalid) {
                savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        val holder = savedStateHandleHolder
        if (holder != null) {
            holder.clear()
        }
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            // Each cast requires the component to be app.di.ActivityComponentImpl and throws
            // ClassCastException for any other type.
            _layoutStateView = (generatedComponent() as app.di.ActivityComponentImpl).createLayoutStateView()
            _socialLogin = (generatedComponent() as app.di.ActivityComponentImpl).createSocialLogin()
            _countryInfo = (generatedComponent() as app.di.ActivityComponentImpl).singletonComponent2.countryModule.providersCountryInfo()
        }
    }
}
