/*
 * Injection base for the password reset screen. The ActivityComponentManager is built once, behind
 * a volatile field and a lock, by whichever of generatedComponent() or onCreate runs first.
 * inject(), triggered by the context-available listener, uses it to create the layout state view.
 * In onCreate the manager's SavedStateHandleHolder is saved so ViewModel creation sees the default
 * extras, and onDestroy clears it.
 */
package com.elronor.wego_login.activity.reset

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

abstract class Hilt_InputResetPwdActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(),
    GeneratedComponentManager<Any?> {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    // Lazily created with double-checked locking.
    @Volatile
    var componentManager: ActivityComponentManager? = null

    // Lock guarding the creation of the component manager
    val componentManagerLock: Any = Any()

    /**
     * Set before the component call, so inject() builds the layout state view at most once per
     * activity.
     */
    var injected = false

    /**
     * Registered in the constructor, so injection runs inside super.onCreate, before the rest of
     * this class's onCreate.
     */
    init {
        // Register an OnContextAvailableListener to be called when the [Context] is ready.
        this.addOnContextAvailableListener { inject() }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Wraps the default ComponentActivity factory
            return DefaultViewModelFactories.getActivityFactory(
                this,
                super.defaultViewModelProviderFactory
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            if (componentManager == null) {
                synchronized(componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = ActivityComponentManager(this)
                    }
                }
            }
            // This is the same manager that generatedComponent() returns, so injection and saved
            // state share one instance.
            val holder = componentManager!!.savedStateHandleHolder
            savedStateHandleHolder = holder
            // The creation extras are stored only when holder.isInvalid returns true.
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call: the holder is null when the application does not hold a component.
        savedStateHandleHolder?.clear()
    }

    protected fun inject() {
        if (!injected) {
            injected = true
            _layoutStateView = (generatedComponent() as app.di.ActivityComponentImpl).createLayoutStateView()
        }
    }
}
