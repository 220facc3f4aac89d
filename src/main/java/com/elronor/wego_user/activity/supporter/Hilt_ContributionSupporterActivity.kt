/*
 * Hilt base for the contribution supporter activity. It lazily creates one
 * ActivityComponentManager, and both generatedComponent and onCreate may create it, which is why
 * they share a lock. In onCreate it takes the SavedStateHandleHolder from that manager and seeds
 * it with the default view model creation extras. onDestroy clears the holder. The view model
 * factory is wrapped so that Hilt's activity factory decides how view models are created.
 */
package com.elronor.wego_user.activity.supporter

import android.os.Bundle
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_user.activity.ranking.ActivityContextInjector
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Hilt base class of the contribution supporter activity: creates the activity component lazily
 * and passes the view model creation extras to the saved state holder.
 */
abstract class Hilt_ContributionSupporterActivity<V : MvpView,
        P : BasePresenter> constructor() : BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  @JvmField
  val componentLock: Any = Any()

  /**
   * Volatile, so the unlocked null check sees a manager published by another thread.
   */
  @Volatile
  @JvmField
  var componentManager: ActivityComponentManager? = null
  @JvmField
  var injected: Boolean = false

  /**
   * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
   * locked check prevents a second instance.
   */
  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  /**
   * Wraps the inherited factory rather than replacing it, so Hilt's activity factory is given the
   * default as a fallback.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The holder is set up only when the application itself provides a generated component;
    // otherwise savedStateHandleHolder stays null.
    if (getApplication() is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized(componentLock) {
          if (componentManager == null) {
            componentManager = ActivityComponentManager(this)
          }
        }
      }

      savedStateHandleHolder = componentManager!!.getSavedStateHandleHolder()
      // Extras are passed only while the holder reports itself invalid.
      if (savedStateHandleHolder!!.isInvalid()) {
        savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    // The null check covers the case where onCreate skipped setup because the application had no
    // generated component.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.clear()
    }
  }

  @JvmField
  var savedStateHandleHolder: SavedStateHandleHolder? = null

  /**
   * Registered in the constructor, so the listener is in place before the activity's context
   * becomes available.
   */
  init {
    addOnContextAvailableListener(ActivityContextInjector(this, 1))
  }
}
