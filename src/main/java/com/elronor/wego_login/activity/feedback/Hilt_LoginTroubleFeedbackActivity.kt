/*
 * Creates, caches and uses the activity-scoped Dagger component for the login trouble feedback
 * screen, and injects that screen's fields once the activity has a context. The single
 * ActivityComponentManager is created lazily under double-checked locking and is shared by
 * generatedComponent(), onCreate and inject(). onCreate connects the component's
 * SavedStateHandleHolder to the default view-model creation extras, and onDestroy clears it. The
 * view-model factory is wrapped so view models can come from the component.
 */
package com.elronor.wego_login.activity.feedback

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

abstract class Hilt_LoginTroubleFeedbackActivity<V:MvpView, P:BasePresenter> : BaseMvpActivity<V,P>(), GeneratedComponentManager<Any?> {

    /**
     * Assigned only in onCreate, and only when the application is a component manager, so
     * onDestroy must allow it to be null.
     */
    var extrasHolder: SavedStateHandleHolder? = null
    /**
     * Volatile makes a thread that skips the lock see a fully built manager written by another
     * thread.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    val componentLock = Any()
    /**
     * Guards inject() so the injected fields are set only once, even if the context listener fires
     * again.
     */
    var injected = false

    init {
        // The listener runs when the context becomes available inside super.onCreate, so injected
        // fields are set before the code after that call runs.
        addOnContextAvailableListener { inject() }
    }

    final override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        // The checks above assign componentManager before this line, so it is never null here.
        return componentManager!!.generatedComponent()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setup runs only when the application implements GeneratedComponentManager<*>; otherwise extrasHolder stays
        // null.
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            extrasHolder = componentManager!!.savedStateHandleHolder
            // Extras are set only while the holder reports itself invalid, so a holder that
            // already has extras keeps them.
            if (extrasHolder!!.isInvalid) {
                extrasHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (extrasHolder != null) {
            extrasHolder!!.clear()
        }
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            // Both casts assume the component is app.di.ActivityComponentImpl and that this is a
            // LoginTroubleFeedbackActivity, and otherwise throw ClassCastException; _countryInfo
            // must be set here before updateCountryView reads it.
            _layoutStateView = (generatedComponent() as app.di.ActivityComponentImpl).createLayoutStateView()
            (this as LoginTroubleFeedbackActivity)._countryInfo = (generatedComponent() as app.di.ActivityComponentImpl).singletonComponent2.countryModule.providersCountryInfo()
        }
    }
}
