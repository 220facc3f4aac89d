package com.elronor.wego_web.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import kotlin.jvm.internal.t_2

abstract class Hilt_TransparentWebViewActivity<V : MvpView, P : BaseMvpPresenter<V>> :
  BaseWebViewActivity<V, P>(),
  e8.b_2<Any> {
  private var extrasHolder: d8.j_2? = null

  @Volatile
  private var componentManager: d8.b_2? = null

  private val componentLock: Any = Any()

  private var injected: Boolean = false

  init {
    _init_()
  }

  private fun _init_() {
    // 上下文可用时初始化依赖组件
    addOnContextAvailableListener {
      if (!injected) {
        injected = true
        generatedComponent()
      }
    }
  }

  final override fun generatedComponent(): Any = if (componentManager == null) {
    synchronized(componentLock) {
      if (componentManager == null) {
        componentManager = d8.b_2(this)
      }
    }
    componentManager!!.generatedComponent()
  }
  else {
    componentManager!!.generatedComponent()
  }

  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = t_2.m(this,
      super.getDefaultViewModelProviderFactory())

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (getApplication() is e8.b_2<*>) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = d8.b_2(this)
          }
        }
      }
      extrasHolder = componentManager!!.b()
      val holder = extrasHolder
      if (holder!!.a()) {
        holder.a = defaultViewModelCreationExtras
      }
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    if (extrasHolder != null) {
      extrasHolder!!.a = null
    }
  }
}
