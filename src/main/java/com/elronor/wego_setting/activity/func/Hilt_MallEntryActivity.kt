package com.elronor.wego_setting.activity.func

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import kotlin.jvm.internal.t_2

/**
 * Component manager is created lazily, at most once per instance, and is shared by injection and
 * onCreate.
 */
abstract class Hilt_MallEntryActivity<V : MvpView, P : BasePresenter>() : BaseMvpActivity<V, P>(), e8.b_2 {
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
    // Double-checked: the volatile read skips the lock once set, and the second check stops two
    // threads from building two managers.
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
    stateHolder?.a = null
  }

  protected open fun inject() {
    if (!injected) {
      // The flag is set before the injector call, so an injection that throws is never retried.
      injected = true
      (this.generatedComponent() as MallEntryActivity_GeneratedInjector).injectMallEntryActivity(this as MallEntryActivity)
    }
  }
}
