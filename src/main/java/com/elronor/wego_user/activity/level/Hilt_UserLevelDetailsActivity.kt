/*
 * Base activity that wires Hilt into a BaseMvpActivity. It lazily builds a single
 * ActivityComponentManager under double-checked locking, exposes that manager's component, and
 * sends default ViewModel creation through Hilt's activity factory. Injection is started by a
 * context-available listener registered at construction. onCreate binds the
 * SavedStateHandleHolder, and onDestroy clears it.
 */
package com.elronor.wego_user.activity.level

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import dagger.hilt.internal.GeneratedComponentManager

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

public abstract class Hilt_UserLevelDetailsActivity<V: MvpView, P: BasePresenter>
    constructor() : BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  @JvmField
  public var savedStateHandleHolder: SavedStateHandleHolder? = null

  /**
   * Volatile so that the unlocked null check in the double-checked locking sees a fully built
   * manager published by another thread.
   */
  @Volatile
  @JvmField
  public var componentManager: ActivityComponentManager? = null

  @JvmField
  public val componentLock: Any = Object()

  @JvmField
  public var injected: Boolean = false

  init {
    // Registered in init so the injector is in place before the activity's context becomes
    // available; it receives this activity and 25.
    addOnContextAvailableListener(ActivityContextInjector(this, 25))
  }

  public final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  public final override fun onCreate(savedInstanceState: Bundle?): Unit {
    super.onCreate(savedInstanceState)
    // The holder is set up only when the application itself is a Hilt component manager. Otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (application is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = ActivityComponentManager(this)
          }
        }
      }
      savedStateHandleHolder = componentManager!!.getSavedStateHandleHolder()
      // Only a holder that reports itself invalid receives the activity's default ViewModel
      // creation extras.
      if (savedStateHandleHolder!!.isInvalid()) {
        savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy(): Unit {
    super.onDestroy()
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.clear()
    }
  }
}
