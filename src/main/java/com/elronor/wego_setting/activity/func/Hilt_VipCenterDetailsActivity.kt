package com.elronor.wego_setting.activity.func

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import kotlin.jvm.internal.t_2

abstract class Hilt_VipCenterDetailsActivity<V : MvpView, P : BasePresenter>() : BaseMvpActivity<V, P>(), e8.b_2 {
  protected var stateHolder: d8.j_2? = null

  @Volatile
  private  var componentManager: d8.b_2? = null

  private  val componentLock: Any = Any()

  private  var injected: Boolean = false

  init {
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
    // The non-null assertion holds because the block above always assigns componentManager before
    // this line.
    return componentManager!!.generatedComponent()
  }

  final override  fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    return t_2.m(  this, super.getDefaultViewModelProviderFactory())
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val applicationContext: Context? = application
    if (applicationContext is e8.b_2) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = d8.b_2(this)
          }
        }
      }
      // Reuses the manager built by generatedComponent if injection already ran, so both paths
      // share one instance.
      val holder = componentManager!!.b()
      stateHolder = holder
      // Creation extras are stored only when the holder's check returns true; otherwise the field
      // is left unchanged.
      if (holder.a()) {
        holder.a = defaultViewModelCreationExtras
      }
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    stateHolder?.a = null
  }

  /**
   * inject casts this to VipCenterDetailsActivity, so this base works only for that subclass.
   */
  protected open fun inject() {
    if (!injected) {
      injected = true
      (this.generatedComponent() as VipCenterDetailsActivity_GeneratedInjector).injectVipCenterDetailsActivity(this as VipCenterDetailsActivity)
    }
  }
}
