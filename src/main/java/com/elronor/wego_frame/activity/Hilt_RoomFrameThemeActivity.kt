/*
 * Gives RoomFrameThemeActivity its Dagger Hilt injection on top of BaseMvpActivity. inject() is
 * triggered by a context-available listener registered in the constructor and stores a layout
 * state view taken from the activity component. generatedComponent() and onCreate() share the
 * component manager, which is created once under componentManagerLock. onCreate() also obtains the
 * saved-state holder that onDestroy() clears.
 */
package com.elronor.wego_frame.activity

import app.di.ActivityComponentImpl
import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

public abstract class Hilt_RoomFrameThemeActivity<V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), GeneratedComponentManager<Any> {
  @Volatile
  public var _componentManager: ActivityComponentManager? = null

  public val componentManagerLock: Any = Object()

  /**
   * Once true, further inject() calls leave _layoutStateView alone.
   */
  public var injected: Boolean = false

  public var savedStateHandleHolder: SavedStateHandleHolder? = null

  init {
    addOnContextAvailableListener(object : OnContextAvailableListener {
      override fun onContextAvailable(context: Context) {
        inject()
      }
    })
  }

  /**
   * The cast requires a RoomFrameThemeActivity; another subclass would throw ClassCastException.
   */
  protected open fun inject() {
    if (!injected) {
      injected = true
      (this as RoomFrameThemeActivity)._layoutStateView = (generatedComponent() as ActivityComponentImpl).createLayoutStateView()
    }
  }

  /**
   * Creates the manager at most once, locking only while it is still null, and returns the
   * component it holds.
   */
  public final override fun generatedComponent(): Any {
    if (_componentManager == null) {
      synchronized(componentManagerLock) {
        if (_componentManager == null) {
          _componentManager = ActivityComponentManager(this)
        }
      }
    }
    return _componentManager!!.generatedComponent()
  }

  public final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  /**
   * Uses the same double-checked creation as generatedComponent(), so whichever runs first builds
   * the manager.
   */
  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only when application is a GeneratedComponentManager; otherwise savedStateHandleHolder stays null.
    if (application is GeneratedComponentManager<*>) {
      if (_componentManager == null) {
        synchronized(componentManagerLock) {
          if (_componentManager == null) {
            _componentManager = ActivityComponentManager(this)
          }
        }
      }
      savedStateHandleHolder = _componentManager!!.getSavedStateHandleHolder()
      // Extras are supplied only when the holder is invalid.
      if (savedStateHandleHolder!!.isInvalid()) {
        savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  /**
   * The holder is null when the application check in onCreate() failed.
   */
  public final override fun onDestroy() {
    super.onDestroy()
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.clear()
    }
  }

}
