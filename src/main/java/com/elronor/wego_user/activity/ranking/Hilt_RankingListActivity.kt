package com.elronor.wego_user.activity.ranking

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.elronor.common_base.base.activity.BaseMvpActivity

import d8.j_2

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView

import kotlin.jvm.internal.t_2

abstract class Hilt_RankingListActivity<V : MvpView, P : BasePresenter> :
  BaseMvpActivity<V, P>(), e8.b_2 {
  @JvmField
  var savedStateHolder: j_2? = null

  @Volatile
  @JvmField
  var componentManager: d8.b_2? = null

  @JvmField
  val componentLock = Any()

  @JvmField
  var injected = false

  init {
    addOnContextAvailableListener(ActivityContextInjector(this, 0))
  }

  final override fun generatedComponent(): Any {
    // Double-checked locking: the volatile field and the second check under componentLock make
    // racing callers share one d8.b_2 instance.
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
    get() = t_2.m(this, super.defaultViewModelProviderFactory)

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When the application does not implement e8.b_2, savedStateHolder stays null, which onDestroy
    // tolerates through ?.
    if (application is e8.b_2) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = d8.b_2(this)
          }
        }
      }
      savedStateHolder = componentManager!!.b()
      if (savedStateHolder!!.a()) {
        savedStateHolder!!.a = defaultViewModelCreationExtras
      }
    }
  }

  final override fun onDestroy() {
    super.onDestroy()
    // Drops the creation extras stored in onCreate once the activity is gone.
    savedStateHolder?.a = null
  }
}
