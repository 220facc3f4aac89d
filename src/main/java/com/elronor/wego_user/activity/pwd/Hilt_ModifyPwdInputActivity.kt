/*
 * Gives its subclasses a lazily created injection component manager and a saved-state holder bound
 * to the activity lifecycle. The manager is created at most once, by generatedComponent or by
 * onCreate, whichever comes first, under componentManagerLock. onCreate only touches the manager
 * and the holder when the application itself is a component manager.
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

public abstract class Hilt_ModifyPwdInputActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  @Volatile
  public var componentManager: ActivityComponentManager? = null

  /**
   * A dedicated lock object shared by both lazy-creation sites, so they cannot each create a
   * manager.
   */
  public val componentManagerLock: Any = Any()

  @JvmField
  public var injected: Boolean = false

  public var savedStateHolder: SavedStateHandleHolder? = null

  init {
    addOnContextAvailableListener(ActivityContextInjector(this, 28))
  }

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    // The !! cannot fail here: the manager was assigned above or by an earlier call, and this
    // class never resets it to null.
    return componentManager!!.generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Skipped when the application is not a component manager. savedStateHolder then stays null,
    // and onDestroy skips clearing it.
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
    if (savedStateHolder != null) {
      savedStateHolder!!.clear()
    }
  }
}
