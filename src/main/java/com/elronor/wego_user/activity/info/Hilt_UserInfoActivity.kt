/*
 * Supplies Hilt injection for an MVP activity built on BaseMvpActivity. Injection is triggered by
 * a context-available listener added in init. The component comes from an ActivityComponentManager
 * that generatedComponent and onCreate create lazily and then share, and onCreate and onDestroy
 * bracket the use of its SavedStateHandleHolder. Unlike onCreate, onDestroy is left open for
 * subclasses.
 */
package com.elronor.wego_user.activity.info

import android.content.Context
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

abstract class Hilt_UserInfoActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  var extrasInjector: SavedStateHandleHolder? = null
  @Volatile
  var componentManager: ActivityComponentManager? = null

  val componentLock = Any()

  @JvmField
  var injected = false
  init {
    // Injects dependencies once a context is available
    addOnContextAvailableListener(object: OnContextAvailableListener {
      override fun onContextAvailable(context: Context) {
        inject()
      }
    })
  }

  final override fun generatedComponent(): Any {
    // Fast path: once the manager exists, no lock is taken.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    // Non-null here because the block above assigns the manager if it was missing, and nothing in
    // this class sets it back to null.
    return componentManager!!.generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Skipped when the application is not a GeneratedComponentManager, leaving extrasInjector null.
    if (application is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = ActivityComponentManager(this)
          }
        }
      }
      extrasInjector = componentManager!!.getSavedStateHandleHolder()
      if (extrasInjector!!.isInvalid()) {
        extrasInjector!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Null when onCreate skipped the holder setup, so clear runs only on a holder that onCreate
    // actually fetched.
    if (extrasInjector != null) {
      extrasInjector!!.clear()
    }
  }

  protected open fun inject() {
    if (!injected) {
      com.elronor.wego_setting.activity.func.ActivityContextInjector(this, 22).onContextAvailable(this)
    }
  }
}
