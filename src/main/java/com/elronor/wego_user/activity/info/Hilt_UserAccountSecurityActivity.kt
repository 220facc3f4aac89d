package com.elronor.wego_user.activity.info

import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

abstract class Hilt_UserAccountSecurityActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), e8.b_2 {
  var extrasInjector: d8.j_2? = null
  @Volatile
  var componentManager: d8.b_2? = null

  val componentLock = Any()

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
    // Double-checked locking keeps this to one manager per activity, even with concurrent calls.
    // @Volatile lets the unlocked check see it once set.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = d8.b_2(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = kotlin.jvm.internal.t_2.m(this, super.defaultViewModelProviderFactory)

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Skipped when the application is not an e8.b_2. In that case extrasInjector stays null, which
    // onDestroy allows for.
    if (application is e8.b_2) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = d8.b_2(this)
          }
        }
      }
      extrasInjector = componentManager!!.b()
      if (extrasInjector!!.a()) {
        extrasInjector!!.a = defaultViewModelCreationExtras
      }
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    if (extrasInjector != null) {
      extrasInjector!!.a = null
    }
  }

  protected open fun inject() {
    // The flag is set before injecting, so injection runs at most once per instance.
    if (!injected) {
      injected = true
      (generatedComponent() as UserAccountSecurityActivity_GeneratedInjector).inject(this as UserAccountSecurityActivity)
    }
  }
}
