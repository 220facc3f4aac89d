/*
 * Abstract base for the hall-of-fame activity that lazily creates a single
 * ActivityComponentManager and returns its component. It also wraps the default ViewModel factory
 * through DefaultViewModelFactories. The manager comes from generatedComponent or onCreate,
 * whichever runs first, guarded by componentLock and a second null check. When the application is
 * a GeneratedComponentManager, onCreate stores the manager's SavedStateHandleHolder and seeds its
 * extras. onDestroy clears the holder after super.onDestroy.
 */
package com.caltevex.activity.rank

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import dagger.hilt.internal.GeneratedComponentManager

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

public abstract class Hilt_LorradorHallOfFameActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>, GeneratedComponentManager<Any> {
  public constructor() : super() {
    addOnContextAvailableListener(ActivityContextInjector(this, 21))
  }

  @JvmField
  public var extrasHolder: SavedStateHandleHolder? = null

  /**
   * Volatile lets the first null check skip the lock while still seeing a manager written by
   * another thread.
   */
  @Volatile
  @JvmField
  public var componentManager: ActivityComponentManager? = null

  @JvmField
  public val componentLock: Any = Any()

  @JvmField
  public var injected: Boolean = false

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized ( componentLock) {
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
    val application = getApplication()
    // Other application types skip the manager and holder setup entirely, leaving extrasHolder
    // null for onDestroy's check.
    if (application is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized (componentLock) {
          if (componentManager == null) {
            componentManager = ActivityComponentManager(this)
          }
        }
      }
      extrasHolder = componentManager!!.getSavedStateHandleHolder()
      // An invalid holder receives the activity's default creation extras, and a valid one is left
      // untouched.
      if (extrasHolder!!.isInvalid()) {
        extrasHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    if (extrasHolder != null) {
      extrasHolder!!.clear()
    }
  }
}
