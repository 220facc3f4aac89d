/*
 * Adds Dagger Hilt wiring to BaseWebViewActivity. A listener registered at construction runs
 * ActivityContextInjector once a context exists. The component manager is created lazily under a
 * lock, by whichever of generatedComponent or onCreate runs first. onCreate also binds the
 * component's SavedStateHandleHolder to the default creation extras. onDestroy clears that holder
 * after the base cleanup has run.
 */
package com.elronor.wego_web.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

abstract class Hilt_CommonWebViewActivity<V : MvpView, P : BaseMvpPresenter<V>> :
  BaseWebViewActivity<V, P>(),
  GeneratedComponentManager<Any> {
  private var extrasHolder: SavedStateHandleHolder? = null

  @Volatile
  private var componentManager: ActivityComponentManager? = null

  private val componentLock: Any = Any()

  @JvmField
  var injected: Boolean = false

  init {
    _init_()
  }

  private fun _init_() {
    // 上下文可用时初始化依赖组件
    addOnContextAvailableListener(com.elronor.wego_user.activity.ranking.ActivityContextInjector(this, 6))
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check under the lock stops two threads from each creating a manager.
   */
  final override fun generatedComponent(): Any = if (componentManager == null) {
    synchronized(componentLock) {
      if (componentManager == null) {
        componentManager = ActivityComponentManager(this)
      }
    }
    componentManager!!.generatedComponent()
  }
  else {
    componentManager!!.generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = DefaultViewModelFactories.getActivityFactory(this,
      super.defaultViewModelProviderFactory)

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The holder is only set up when the application itself is a component manager; otherwise
    // extrasHolder stays null and onDestroy skips the clear.
    if (getApplication() is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = ActivityComponentManager(this)
          }
        }
      }
      extrasHolder = componentManager!!.savedStateHandleHolder
      val holder = extrasHolder
      if (holder!!.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    if (extrasHolder != null) {
      extrasHolder!!.clear()
    }
  }
}
