/*
 * Lazily builds the activity's injection component manager, shares it between generatedComponent
 * and onCreate, and ties the saved-state holder to the activity lifecycle. Whichever of those two
 * methods runs first creates the manager under componentManagerLock, and the other reuses it.
 * onCreate then takes the SavedStateHandleHolder from the manager, and onDestroy clears it.
 */
package com.elronor.wego_user.activity.medal

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.activity.BaseMvpListActivity
import com.elronor.wego_setting.activity.func.ActivityContextInjector
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

public abstract class Hilt_UserMedalDetailsActivity<T : Any, V : MvpView, P : BasePresenter> :
    BaseMvpListActivity<T, V, P>(), GeneratedComponentManager<Any> {
  /**
   * Volatile so that a manager written inside the lock is seen by threads that read it in the
   * unlocked null check.
   */
  @Volatile
  public var componentManager: ActivityComponentManager? = null

  public val componentManagerLock: Any = Any()

  @JvmField
  public var injected: Boolean = false

  public var savedStateHolder: SavedStateHandleHolder? = null

  init {
    addOnContextAvailableListener(ActivityContextInjector(this, 26))
  }

  /**
   * The outer null check avoids locking once the manager exists. The inner check stops two threads
   * that both saw null from each creating a manager.
   */
  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = ActivityComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (getApplication() is GeneratedComponentManager<*>) {
      if (componentManager == null) {
        synchronized(componentManagerLock) {
          if (componentManager == null) {
            componentManager = ActivityComponentManager(this)
          }
        }
      }
      savedStateHolder = componentManager!!.getSavedStateHandleHolder()
      if (savedStateHolder!!.isInvalid()) {
        savedStateHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    // savedStateHolder stays null when onCreate skipped the injection block, so this check keeps
    // onDestroy from failing.
    if (savedStateHolder != null) {
      savedStateHolder!!.clear()
    }
  }
}
