/*
 * Supplies an MVP activity with its Hilt activity component. generatedComponent and onCreate both
 * lazily create one ActivityComponentManager under componentManagerLock. onCreate then takes the
 * manager's SavedStateHandleHolder, and onDestroy clears it. inject copies a layout state view
 * from the component into BaseLorradorGameCreateRaceActivity only once.
 */
package com.caltevex.activity.create

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentImpl
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * V and P pass straight through to BaseMvpActivity, and other code can reach this activity's
 * component through generatedComponent.
 */
abstract class Hilt_BaseLorradorGameCreateRaceActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
  @JvmField
  var savedStateHandleHolder: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

  @Volatile
  @JvmField
  var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null

  @JvmField
  val componentManagerLock: Any = Object()

  /**
   * Set to true by the first inject call, so every later call returns without touching the
   * component.
   */
  @JvmField
  var injected: Boolean = false

  init {
    // The listener fires when the activity's context becomes available, which is during
    // super.onCreate, before the holder setup below.
    addOnContextAvailableListener(ActivityContextInjector(this, 11))
  }

  final override fun generatedComponent(): Any {
    // Double-checked locking: the volatile field is read without the lock and rechecked inside it,
    // so concurrent callers create only one dagger.hilt.android.internal.managers.ActivityComponentManager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  /**
   * Declared final, so subclasses cannot override onCreate or onDestroy here.
   */
  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The holder is fetched only when the application is an dagger.hilt.internal.GeneratedComponentManager<Any>; otherwise it stays null, which
    // onDestroy checks for.
    if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized(componentManagerLock) {
          if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
          }
        }
      }
      savedStateHandleHolder = componentManager!!.savedStateHandleHolder
      // An invalid holder receives the activity's default creation extras so that ViewModels
      // created later can read them.
      if (savedStateHandleHolder!!.isInvalid) {
        savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.clear()
    }
  }

  /**
   * Passes the superclass factory to Hilt's activity factory as the delegate.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  open fun inject() {
    if (!injected) {
      injected = true
      // The component must be both a LorradorRaceCreateCallback and an ActivityComponentImpl, and
      // this activity a BaseLorradorGameCreateRaceActivity, or a cast throws ClassCastException.
      val component: LorradorRaceCreateCallback = generatedComponent() as LorradorRaceCreateCallback
      (this as BaseLorradorGameCreateRaceActivity)._layoutStateView = (component as ActivityComponentImpl).createLayoutStateView()
    }
  }
}
