/*
 * Supplies an MVP activity with its Hilt activity component. generatedComponent and onCreate share
 * one lazily created ActivityComponentManager guarded by componentManagerLock. onCreate takes the
 * manager's SavedStateHandleHolder, and onDestroy clears it. ViewModels come from Hilt's activity
 * factory.
 */
package com.caltevex.activity.create

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * V and P pass straight through to BaseMvpActivity, and other code can reach this activity's
 * component through generatedComponent.
 */
abstract class Hilt_LorradorGameCreateRoomActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
  @JvmField
  var savedStateHandleHolder: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

  @Volatile
  @JvmField
  var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null

  @JvmField
  val componentManagerLock: Any = Object()

  /**
   * No code in this class reads or sets this flag.
   */
  @JvmField
  var injected: Boolean = false

  init {
    // The listener fires when the context becomes available during super.onCreate, so it runs
    // before the holder setup below.
    addOnContextAvailableListener(ActivityContextInjector(this, 12))
  }

  final override fun generatedComponent(): Any {
    // Double-checked locking: the volatile field is read without the lock and rechecked inside it,
    // so concurrent callers create only one dagger.hilt.android.internal.managers.ActivityComponentManager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  /**
   * Declared final, so subclasses cannot override onCreate or onDestroy here.
   */
  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Holder setup is skipped unless the application is an dagger.hilt.internal.GeneratedComponentManager<Any>, leaving savedStateHandleHolder
    // null.
    if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized(componentManagerLock) {
          if (componentManager == null) {
            componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
          }
        }
      }
      savedStateHandleHolder = componentManager!!.savedStateHandleHolder
      // Only an invalid holder gets the default creation extras, so a holder that is already valid
      // keeps its own.
      if (savedStateHandleHolder!!.isInvalid) {
        savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    // super.onDestroy runs before the holder is cleared.
    super.onDestroy()
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.clear()
    }
  }

  /**
   * Passes the superclass factory to Hilt's activity factory as the delegate.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
