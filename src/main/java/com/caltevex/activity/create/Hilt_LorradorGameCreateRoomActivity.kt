package com.caltevex.activity.create

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import kotlin.jvm.internal.t_2

abstract class Hilt_LorradorGameCreateRoomActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), e8.b_2<Any> {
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
    addOnContextAvailableListener(ActivityContextInjector(this, 12))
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
    // Holder setup is skipped unless the application is an e8.b_2, leaving savedStateHandleHolder
    // null.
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
      // Clears field a so the holder no longer references the creation extras stored in onCreate.
      savedStateHandleHolder!!.a = null
    }
  }

  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
      t_2.m(this, super.getDefaultViewModelProviderFactory())
}
