package com.elronor.wego_frame.activity

import android.content.Context
import android.os.Bundle
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.activity.BaseMvpListActivity
import kotlin.jvm.internal.t_2

public abstract class Hilt_RoomFrameBlackListActivity<T, V : MvpView, P : BasePresenter> :
    BaseMvpListActivity<T, V, P>(), e8.b_2<Any> {
  /**
   * Volatile so the unlocked null check sees a fully built manager.
   */
  @Volatile
  public var _componentManager: d8.b_2? = null

  public val componentManagerLock: Any = Object()

  public var injected: Boolean = false

  public var savedStateHandleHolder: d8.j_2? = null

  /**
   * inject() runs when a context is attached, which happens during super.onCreate.
   */
  init {
    addOnContextAvailableListener(object : OnContextAvailableListener {
      override fun onContextAvailable(context: Context) {
        inject()
      }
    })
  }

  protected open fun inject() {
    if (!injected) {
      injected = true
    }
  }

  public final override fun generatedComponent(): Any {
    if (_componentManager == null) {
      synchronized(componentManagerLock) {
        // Rechecked under the lock so racing threads never create two managers.
        if (_componentManager == null) {
          _componentManager = d8.b_2(this)
        }
      }
    }
    return _componentManager!!.generatedComponent()
  }

  public final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
      t_2.m(this, super.getDefaultViewModelProviderFactory())

  public final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Only when application is an e8.b_2; otherwise savedStateHandleHolder stays null.
    if (application is e8.b_2<*>) {
      if (_componentManager == null) {
        synchronized(componentManagerLock) {
          if (_componentManager == null) {
            _componentManager = d8.b_2(this)
          }
        }
      }
      savedStateHandleHolder = _componentManager!!.b()
      if (savedStateHandleHolder!!.a()) {
        savedStateHandleHolder!!.a = defaultViewModelCreationExtras
      }
    }
  }

  public final override fun onDestroy() {
    super.onDestroy()
    // Null if onCreate skipped its block; clearing a releases the creation extras.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.a = null
    }
  }

}
