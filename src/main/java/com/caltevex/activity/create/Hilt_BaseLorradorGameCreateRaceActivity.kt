package com.caltevex.activity.create

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentImpl
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import kotlin.jvm.internal.t_2

abstract class Hilt_BaseLorradorGameCreateRaceActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), e8.b_2<Any> {
  @JvmField
  var savedStateHandleHolder: d8.j_2? = null

  @Volatile
  @JvmField
  var componentManager: d8.b_2? = null

  @JvmField
  val componentManagerLock: Any = Object()

  @JvmField
  var injected: Boolean = false

  init {
    addOnContextAvailableListener(ActivityContextInjector(this, 11))
  }

  final override fun generatedComponent(): Any {
    // Double-checked locking: the volatile field is read without the lock and rechecked inside it,
    // so concurrent callers create only one d8.b_2.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = d8.b_2(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The holder is fetched only when the application is an e8.b_2; otherwise it stays null, which
    // onDestroy checks for.
    if (application is e8.b_2<*>) {
      if (componentManager == null) {
        synchronized(componentManagerLock) {
          if (componentManager == null) {
            componentManager = d8.b_2(this)
          }
        }
      }
      savedStateHandleHolder = componentManager!!.b()
      if (savedStateHandleHolder!!.a()) {
        savedStateHandleHolder!!.a = getDefaultViewModelCreationExtras()
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.a = null
    }
  }

  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
      t_2.m(this, super.getDefaultViewModelProviderFactory())

  open fun inject() {
    // The flag is set before the component lookup, so repeated calls inject at most once.
    if (!injected) {
      injected = true
      val component: LorradorRaceCreateCallback = generatedComponent() as LorradorRaceCreateCallback
      (this as BaseLorradorGameCreateRaceActivity)._layoutStateView = (component as ActivityComponentImpl).createLayoutStateView()
    }
  }
}
