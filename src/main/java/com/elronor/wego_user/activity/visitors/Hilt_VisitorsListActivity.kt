package com.elronor.wego_user.activity.visitors

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.activity.BaseMvpMultiListActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import kotlin.jvm.internal.t_2

/** Hilt base class that holds the activity's component manager. */
abstract class Hilt_VisitorsListActivity<T : MultiItemEntity, V : MvpView, P : BasePresenter<*>> : BaseMvpMultiListActivity<T, V, P>(), e8.b_2<Any?> {
  /**
   * Volatile so the double-checked null tests below see a manager written by another thread.
   */
  @Volatile
  @JvmField
  var componentManager: d8.b_2? = null

  @JvmField
  val componentManagerLock: Any = Any()

  @JvmField
  var savedStateHandleHolder: d8.j_2? = null

  @JvmField
  var injected: Boolean = false

  init {
    addOnContextAvailableListener(ActivityContextInjector(this, 2))
  }

  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val app: Application = getApplication()
    // The holder is only set up when the application passes this check; otherwise
    // savedStateHandleHolder stays null, which onDestroy allows for.
    if (app is e8.b_2<*>) {
      // The second null check inside the lock keeps onCreate and generatedComponent from each
      // creating a manager.
      if (componentManager == null) {
        synchronized (componentManagerLock) {
          if (componentManager == null) {
            componentManager = d8.b_2(this)
          }
        }
      }
      savedStateHandleHolder = componentManager!!.b()
      if (savedStateHandleHolder!!.a()) {
        savedStateHandleHolder!!.a = defaultViewModelCreationExtras
      }
    }
  }

  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
      t_2.m(this, super.getDefaultViewModelProviderFactory())

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = d8.b_2(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override fun onDestroy() {
    super.onDestroy()
    // May still be null here if onCreate skipped the setup above.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.a = null
    }
  }
}
