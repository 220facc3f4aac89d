/*
 * Base class of FansContactsListActivity that adds dependency injection on top of
 * BaseMvpListActivity. It lazily creates a single ActivityComponentManager and uses it to inject
 * the activity once, when the activity's context becomes available. After onCreate it takes a
 * SavedStateHandleHolder from the same manager, but only when the application is a
 * GeneratedComponentManager, and onDestroy clears that holder. The default ViewModel factory is
 * wrapped through Hilt's activity factory, so ViewModels obtained through it can be injected.
 */
package com.elronor.wego_netease.activity.contacts

import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.activity.BaseMvpListActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

public abstract class Hilt_FansContactsListActivity<T : Any, V : MvpView, P : BasePresenter> : BaseMvpListActivity<T, V, P>(),
    dagger.hilt.internal.GeneratedComponentManager<Any> {
  private var savedStateHandleHolder: dagger.hilt.android.internal.managers.SavedStateHandleHolder? = null

  @Volatile
  private var componentManager_: dagger.hilt.android.internal.managers.ActivityComponentManager? = null

  private val componentManagerLock: Any = Any()

  /**
   * This guard makes inject a no-op after the first call, even if the context listener fires
   * again.
   */
  private var injected: Boolean = false

  init {
    _initHiltInternal()
  }

  private fun _initHiltInternal() {
    // inject as soon as the activity's context becomes available
    addOnContextAvailableListener(object : OnContextAvailableListener {
      override fun onContextAvailable(context: Context) {
        inject()
      }
    })
  }

  /**
   * Runs only when the application is a GeneratedComponentManager; otherwise no holder is kept and onDestroy has
   * nothing to clear.
   */
  private fun initSavedStateHandleHolder() {
    if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
      this.savedStateHandleHolder = obtainComponentManager().getSavedStateHandleHolder()
      // A holder that is not yet valid is given this activity's default ViewModel creation extras
      // before use.
      if (this.savedStateHandleHolder!!.isInvalid()) {
        this.savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  open fun componentManager(): dagger.hilt.internal.GeneratedComponentManager<*> {
    return obtainComponentManager()
  }

  open fun createComponentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
    return dagger.hilt.android.internal.managers.ActivityComponentManager(this)
  }

  final override fun generatedComponent(): Any {
    return obtainComponentManager().generatedComponent()
  }

  override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
    DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  open fun inject() {
    if (!injected) {
      injected = true
      (generatedComponent() as FansContactsListActivity_GeneratedInjector).injectFansContactsListActivity(this as FansContactsListActivity)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The holder is fetched only after super.onCreate has finished, and injection has already
    // happened through the context listener.
    initSavedStateHandleHolder()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Safe call because the holder stays null when the application is not a
    // GeneratedComponentManager.
    savedStateHandleHolder?.clear()
  }

  fun obtainComponentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
    // The first check avoids taking the lock once a manager exists, and the second check inside
    // the lock stops two threads from both creating one.
    if (componentManager_ == null) {
      synchronized(componentManagerLock) {
        if (componentManager_ == null) {
          componentManager_ = createComponentManager()
        }
      }
    }
    return componentManager_!!
  }
}
