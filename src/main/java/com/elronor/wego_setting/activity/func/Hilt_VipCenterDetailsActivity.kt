/*
 * Gives VipCenterDetailsActivity Hilt field injection and SavedStateHandle support. A listener
 * registered in the constructor triggers inject() once the context is available. inject() obtains
 * the component from an ActivityComponentManager that generatedComponent() creates on first use,
 * with double-checked locking. The same manager supplies the SavedStateHandleHolder that onCreate
 * stores and onDestroy clears, so both paths share one manager instance.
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

abstract class Hilt_VipCenterDetailsActivity<V : MvpView, P : BasePresenter>() : BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  protected var stateHolder: SavedStateHandleHolder? = null

  /**
   * The volatile write lets the unlocked null checks see the assignment made inside the
   * synchronized block.
   */
  @Volatile
  private  var componentManager: ActivityComponentManager? = null

  /**
   * Monitor for the lazy creation done in both generatedComponent and onCreate.
   */
  private  val componentLock: Any = Any()

  @JvmField
  var injected: Boolean = false

  init {
    // The listener runs during the activity's super onCreate, before this class's onCreate does
    // anything after that call.
    addOnContextAvailableListener{
      inject()
    }
  }

  final override fun generatedComponent(): Any {
    // Two null checks: the outer one avoids locking on later calls, and the inner one covers a
    // thread that lost the race for the lock.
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
    // Routes view model creation through Hilt's activity factory, which receives the super factory
    // to handle other view models.
    return DefaultViewModelFactories.getActivityFactory(  this, super.defaultViewModelProviderFactory)
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val applicationContext: Context? = application
    // The holder is only wired when the application is a component manager. In any other case
    // stateHolder stays null.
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
      // Default creation extras are supplied only to a holder that is still invalid.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    // Clears the holder set in onCreate. This is a no-op when none was set.
    stateHolder?.clear()
  }

  protected open fun inject() {
    if (!injected) {
      // Setting the flag first prevents a second injection if inject() is called again.
      injected = true
      (this.generatedComponent() as VipCenterDetailsActivity_GeneratedInjector).injectVipCenterDetailsActivity(this as VipCenterDetailsActivity)
    }
  }
}
