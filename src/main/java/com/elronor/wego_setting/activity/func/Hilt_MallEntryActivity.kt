/*
 * Base activity that injects MallEntryActivity's dependencies through Hilt's activity component
 * and keeps a SavedStateHandleHolder for it. The constructor registers a context-available
 * listener that calls inject(). inject() calls generatedComponent(), which creates the
 * ActivityComponentManager once and returns its component. onCreate reuses that same manager to
 * pick up the holder, and onDestroy clears it.
 */
package com.elronor.wego_setting.activity.func

import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

abstract class Hilt_MallEntryActivity<V : MvpView, P : BasePresenter>() : BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  protected var stateHolder: SavedStateHandleHolder? = null

  /**
   * Volatile so that, in the double-checked creation, a thread reading outside the lock sees a
   * manager another thread has fully assigned.
   */
  @Volatile
  private  var componentManager: ActivityComponentManager? = null

  /**
   * Private lock object used only to guard the one-time creation of componentManager.
   */
  private  val componentLock: Any = Any()

  @JvmField
  var injected: Boolean = false

  init {
    // ComponentActivity dispatches context-available callbacks from its onCreate, so injection
    // finishes before this class's onCreate runs its own steps.
    addOnContextAvailableListener{
      inject()
    }
  }

  final override fun generatedComponent(): Any {
    // The first check skips locking once the manager exists. The second check, inside the lock,
    // stops two threads from each creating one.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override  val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    // Wraps the inherited factory so Hilt view models resolve from this activity's component,
    // while other view models go to the super factory.
    return DefaultViewModelFactories.getActivityFactory(  this, super.defaultViewModelProviderFactory)
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val applicationContext: Context? = application
    // The holder is set up only when the application is a component manager. Otherwise stateHolder
    // stays null.
    if (applicationContext is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = ActivityComponentManager(this)
          }
        }
      }
      val holder = componentManager!!.savedStateHandleHolder
      stateHolder = holder
      // An invalid holder has no creation extras yet, so it is given this activity's defaults
      // before any SavedStateHandle is built from it.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    // Null-safe because stateHolder is unset when onCreate skipped the holder setup.
    stateHolder?.clear()
  }

  protected open fun inject() {
    if (!injected) {
      // The flag is set before injecting, so any later callback returns at once.
      injected = true
      (this.generatedComponent() as MallEntryActivity_GeneratedInjector).injectMallEntryActivity(this as MallEntryActivity)
    }
  }
}
