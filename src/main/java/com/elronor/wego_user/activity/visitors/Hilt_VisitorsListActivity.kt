/*
 * Provides Hilt wiring for a generic multi-item MVP list activity. One ActivityComponentManager
 * per instance is created on first need, from either onCreate or generatedComponent, using
 * double-checked locking on componentManagerLock so both paths share the same manager. onCreate
 * then takes the manager's saved-state holder and gives it view-model creation extras, onDestroy
 * clears that holder, and the default view-model factory is wrapped by Hilt's activity factory.
 */
package com.elronor.wego_user.activity.visitors

import android.app.Application
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.activity.BaseMvpMultiListActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/** Hilt base class that holds the activity's component manager. */
abstract class Hilt_VisitorsListActivity<T : MultiItemEntity, V : MvpView, P : BasePresenter> : BaseMvpMultiListActivity<T, V, P>(), GeneratedComponentManager<Any> {
  /**
   * Volatile so that a manager built inside the lock is seen by threads that read the field
   * outside the lock.
   */
  @Volatile
  @JvmField
  var componentManager: ActivityComponentManager? = null

  @JvmField
  val componentManagerLock: Any = Any()

  /**
   * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
   * checks it before clearing.
   */
  @JvmField
  var savedStateHandleHolder: SavedStateHandleHolder? = null

  @JvmField
  var injected: Boolean = false

  init {
    // Registered during construction so the listener is in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(ActivityContextInjector(this, 2))
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val app: Application = getApplication()
    if (app is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = ActivityComponentManager(this)
          }
        }
      }
      // If the holder reports itself invalid, it is given this activity's default view-model
      // creation extras.
      savedStateHandleHolder = componentManager!!.getSavedStateHandleHolder()
      if (savedStateHandleHolder!!.isInvalid()) {
        savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  /**
   * This can run before onCreate, so it repeats the lazy creation rather than relying on onCreate
   * having built the manager.
   */
  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override fun onDestroy() {
    super.onDestroy()
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.clear()
    }
  }
}
