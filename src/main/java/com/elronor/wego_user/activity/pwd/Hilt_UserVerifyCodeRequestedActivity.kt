/*
 * Lazily creates the injection component manager for UserVerifyCodeRequestedActivity's base and
 * manages its saved-state holder. Both generatedComponent and onCreate use a double-checked lock
 * on componentManagerLock, so concurrent first calls still produce one manager. When the
 * application is a component manager, onCreate fetches the holder and fills its extras if it is
 * invalid. onDestroy clears the holder.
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

public abstract class Hilt_UserVerifyCodeRequestedActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  /**
   * Volatile so that the unlocked outer null check sees a manager published by another thread
   * inside the lock.
   */
  @Volatile
  public var componentManager: ActivityComponentManager? = null

  public val componentManagerLock: Any = Any()

  @JvmField
  public var injected: Boolean = false

  public var savedStateHolder: SavedStateHandleHolder? = null

  init {
    // Added during construction, so the listener fires when the activity's context becomes
    // available, before onCreate runs.
    addOnContextAvailableListener(ActivityContextInjector(this, 29))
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
      if (savedStateHolder!!.isInvalid()) {
        savedStateHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    // Null when onCreate never reached the holder, in which case there is nothing to clear.
    if (savedStateHolder != null) {
      savedStateHolder!!.clear()
    }
  }
}
