/*
 * Supplies Hilt's per-activity dependency component to the ranking list screen's MVP base
 * activity. The ActivityComponentManager is created lazily, kept in componentManager and guarded
 * by componentLock, by whichever of generatedComponent() and onCreate runs first. After
 * super.onCreate, the manager's SavedStateHandleHolder is captured and, if invalid, given the
 * activity's default view-model creation extras; onDestroy clears it. View models are created
 * through the factory Hilt wraps around the inherited default one.
 */
package com.elronor.wego_user.activity.ranking

import android.os.Bundle
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager

import androidx.lifecycle.ViewModelProvider

import com.elronor.common_base.base.activity.BaseMvpActivity

import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_RankingListActivity<V : MvpView, P : BasePresenter> :
  BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  @JvmField
  var savedStateHolder: SavedStateHandleHolder? = null

  @Volatile
  @JvmField
  var componentManager: ActivityComponentManager? = null

  @JvmField
  val componentLock = Any()

  @JvmField
  var injected = false

  init {
    // Registered in the constructor, so the listener is in place before the activity's context
    // becomes available, ahead of onCreate.
    addOnContextAvailableListener(ActivityContextInjector(this, 0))
  }

  final override fun generatedComponent(): Any {
    // Double-checked locking: the volatile field and the second check under componentLock make
    // racing callers share one ActivityComponentManager instance.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When the application does not implement GeneratedComponentManager<Any>, savedStateHolder stays null, which onDestroy
    // tolerates through ?.
    if (application is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized(componentLock) {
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

  final override fun onDestroy() {
    super.onDestroy()
    savedStateHolder?.clear()
  }
}
