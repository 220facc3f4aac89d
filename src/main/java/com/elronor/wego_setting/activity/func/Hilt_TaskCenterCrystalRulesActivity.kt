/*
 * Injects TaskCenterCrystalRulesActivity through Hilt's activity component. inject() runs from a
 * context-available listener added at construction and fetches the component through
 * generatedComponent(), which builds the ActivityComponentManager lazily under a lock. onCreate
 * takes that manager's SavedStateHandleHolder, giving it default creation extras when it is
 * invalid. onDestroy clears the holder.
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

abstract class Hilt_TaskCenterCrystalRulesActivity<V : MvpView, P : BasePresenter>() : BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  protected var stateHolder: SavedStateHandleHolder? = null

  /**
   * Marked volatile because generatedComponent and onCreate read it without the lock before
   * deciding whether to create it.
   */
  @Volatile
  private  var componentManager: ActivityComponentManager? = null

  /**
   * Guards creation of componentManager so only one instance is ever stored.
   */
  private  val componentLock: Any = Any()

  @JvmField
  var injected: Boolean = false

  init {
    // The listener fires while the activity's super onCreate runs, so fields are injected by the
    // time this class's onCreate continues.
    addOnContextAvailableListener{
      inject()
    }
  }

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    // The !! cannot fail here, because the block above leaves componentManager assigned.
    return componentManager!!.generatedComponent()
  }

  final override  val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    // Hilt's activity factory handles view models from this component and delegates the rest to
    // the inherited factory.
    return DefaultViewModelFactories.getActivityFactory(  this, super.defaultViewModelProviderFactory)
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val applicationContext: Context? = application
    // Without an application that is a component manager, no holder is attached and onDestroy has
    // nothing to clear.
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
      // Extras are copied in only while the holder is invalid, which leaves an already valid
      // holder untouched.
      if (holder.isInvalid) {
        holder.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    stateHolder?.clear()
  }

  protected open fun inject() {
    if (!injected) {
      // The casts assume the component implements the injector and that this object is a
      // TaskCenterCrystalRulesActivity. Either mismatch throws ClassCastException.
      injected = true
      (this.generatedComponent() as TaskCenterCrystalRulesActivity_GeneratedInjector).injectTaskCenterCrystalRulesActivity(this as TaskCenterCrystalRulesActivity)
    }
  }
}
