package com.elronor.wego_setting.activity.func

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import kotlin.jvm.internal.t_2

abstract class Hilt_TaskCenterCrystalRulesActivity<V : MvpView, P : BasePresenter>() : BaseMvpActivity<V, P>(), e8.b_2 {
  protected var stateHolder: d8.j_2? = null

  @Volatile
  private  var componentManager: d8.b_2? = null

  private  val componentLock: Any = Any()

  private  var injected: Boolean = false

  init {
    // Injection runs from the context-available callback, which fires inside super.onCreate, so
    // injected fields are ready before any subclass onCreate logic.
    addOnContextAvailableListener{
      inject()
    }
  }

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = d8.b_2(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override  fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    return t_2.m(  this, super.getDefaultViewModelProviderFactory())
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val applicationContext: Context? = application
    // Holder setup runs only when the application implements the same interface as this activity;
    // otherwise stateHolder stays null.
    if (applicationContext is e8.b_2) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = d8.b_2(this)
          }
        }
      }
      val holder = componentManager!!.b()
      stateHolder = holder
      if (holder.a()) {
        holder.a = defaultViewModelCreationExtras
      }
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    // Clears the holder's field on destroy so it keeps nothing set from this activity's creation
    // extras.
    stateHolder?.a = null
  }

  protected open fun inject() {
    if (!injected) {
      injected = true
      (this.generatedComponent() as TaskCenterCrystalRulesActivity_GeneratedInjector).injectTaskCenterCrystalRulesActivity(this as TaskCenterCrystalRulesActivity)
    }
  }
}
