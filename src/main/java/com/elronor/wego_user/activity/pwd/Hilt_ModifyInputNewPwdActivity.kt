/*
 * Creates and caches the injection component manager for ModifyInputNewPwdActivity's base, and
 * manages the saved-state holder from onCreate to onDestroy. generatedComponent and onCreate both
 * create the manager lazily with the same double-checked lock, so only one instance is kept. The
 * holder fetched in onCreate is cleared in onDestroy.
 */
package com.elronor.wego_user.activity.pwd

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

public abstract class Hilt_ModifyInputNewPwdActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  @Volatile
  public var componentManager: ActivityComponentManager? = null

  public val componentManagerLock: Any = Any()

  @JvmField
  public var injected: Boolean = false

  public var savedStateHolder: SavedStateHandleHolder? = null

  init {
    // Registered in init so the listener is in place before the context becomes available, which
    // ComponentActivity signals ahead of onCreate.
    addOnContextAvailableListener(ActivityContextInjector(this, 27))
  }

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (getApplication() is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized(componentManagerLock) {
          if (componentManager == null) {
            componentManager = ActivityComponentManager(this)
          }
        }
      }
      savedStateHolder = componentManager!!.getSavedStateHandleHolder()
      // Extras are set only when the holder reports itself invalid, so a holder that is already
      // valid keeps its own extras.
      if (savedStateHolder!!.isInvalid()) {
        savedStateHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    if (savedStateHolder != null) {
      savedStateHolder!!.clear()
    }
  }
}
