/*
 * Wires PrivacyChatSessionActivity into its dependency graph through a single, lazily built
 * ActivityComponentManager. A listener registered in init calls inject() once a context is
 * available, and inject() delivers the fields through
 * PrivacyChatSessionActivity_GeneratedInjector. After super.onCreate, the same manager supplies a
 * SavedStateHandleHolder, and onDestroy clears that holder if it was set.
 */
package com.elronor.wego_netease.activity.session

import android.content.Context
import android.os.Bundle

import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider

import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.common_base.base.activity.BaseMvpActivity

import dagger.hilt.android.internal.managers.SavedStateHandleHolder

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

abstract class Hilt_PrivacyChatSessionActivity<V : MvpView?, P : BasePresenter?> :
  BaseMvpActivity<V, P>(), dagger.hilt.internal.GeneratedComponentManager<Any> {
  private var savedStateHandleHolder: SavedStateHandleHolder? = null
  @Volatile
  private var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null
  private val componentManagerLock = Any()
  /**
   * This flag becomes true before the injector call, so repeated calls to inject() have no effect.
   */
  private var isInjected = false

  open fun componentManager(): dagger.hilt.internal.GeneratedComponentManager<*> = lazyComponentManager()

  /**
   * This can be overridden to supply a different manager; with double-checked locking it runs at
   * most once.
   */
  open fun createComponentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
    return dagger.hilt.android.internal.managers.ActivityComponentManager(this)
  }

  final override fun generatedComponent(): Any {
    return lazyComponentManager().generatedComponent()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // This uses the same manager as inject(), so the holder belongs to the component that filled
    // the fields.
    initSavedStateHandleHolder()
  }
  private fun _initHiltInternal() {
    addOnContextAvailableListener(object : OnContextAvailableListener {
      override fun onContextAvailable(context: Context) {
        inject()
      }
    })
  }

  init {
    _initHiltInternal()
  }

  override fun onDestroy() {
    super.onDestroy()
    // Clear the holder only if it has already been created.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder!!.clear()
    }
  }

  /**
   * This is evaluated on every read and wraps the superclass factory in Hilt's activity factory.
   */
  override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
    DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

  open fun inject() {
    if (!isInjected) {
      isInjected = true
      // Any subclass other than PrivacyChatSessionActivity makes this cast throw
      // ClassCastException.
      val activity_PrivacyChatSessionActivity = (this as PrivacyChatSessionActivity)
      (generatedComponent() as PrivacyChatSessionActivity_GeneratedInjector).
        injectPrivacyChatSessionActivity(activity_PrivacyChatSessionActivity)
    }
  }

  private fun initSavedStateHandleHolder() {
    // When the application is not a GeneratedComponentManager the holder stays null, which onDestroy allows for.
    if (application is dagger.hilt.internal.GeneratedComponentManager<*>) {
      savedStateHandleHolder = lazyComponentManager().getSavedStateHandleHolder()
      // Extras are set only when the holder reports itself invalid.
      if (savedStateHandleHolder!!.isInvalid()) {
        savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
      }
    }
  }

  // Creates the component manager once, using double-checked locking.
  fun lazyComponentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager()
        }
      }
    }
    // The field is never reset after creation, and @Volatile publishes the write across threads.
    return componentManager!!
  }
}
