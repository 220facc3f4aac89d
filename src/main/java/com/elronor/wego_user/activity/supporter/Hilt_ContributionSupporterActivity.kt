package com.elronor.wego_user.activity.supporter

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import d8.j_2
import kotlin.jvm.internal.t_2

/**
 * Hilt base class of the contribution supporter activity: creates the activity component lazily
 * and passes the view model creation extras to the saved state holder.
 */
abstract class Hilt_ContributionSupporterActivity<V : MvpView,
        P : BasePresenter<*>> constructor() : BaseMvpActivity<V, P>(), e8.b_2 {
  @JvmField
  val componentLock: Any = Any()

  @Volatile
  @JvmField
  var componentManager: d8.b_2? = null
  @JvmField
  var injected: Boolean = false

  /**
   * Double-checked creation. The volatile field lets the unlocked check skip the lock once the
   * manager is set, and the locked re-check stops two threads from each building one.
   */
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

  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
    t_2.m(this, super.getDefaultViewModelProviderFactory())

  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Runs only when the application implements the same interface as this class. Otherwise no
    // holder is set and onDestroy does nothing.
    if (getApplication() is e8.b_2) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = d8.b_2(this)
          }
        }
      }

      savedStateHandleHolder = componentManager!!.b()
      if ((savedStateHandleHolder as j_2).a()) {
        (savedStateHandleHolder as j_2).a = getDefaultViewModelCreationExtras()
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    // Drops the extras stored in onCreate so the holder no longer references them.
    if (savedStateHandleHolder != null) {
      (savedStateHandleHolder as j_2).a = null
    }
  }

  @JvmField
  var savedStateHandleHolder: j_2? = null

  init {
    // Registered in the constructor, so it is in place before any context becomes available.
    addOnContextAvailableListener(ActivityContextInjector(this, 1))
  }
}
