/*
 * Gives HomeMinePagerFragment a dependency component: the fragment's context and layout inflater
 * are wrapped by FragmentComponentManager, and attaching injects a layout state view into the
 * subclass once. initializeComponentContext creates the context wrapper lazily on the first attach
 * or getContext call. generatedComponent creates the component manager lazily under componentLock.
 * Both onAttach overloads build the wrapper before calling inject.
 */
package com.elronor.wego_user.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.common_base.base.fragment.BaseMvpFragment
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView

import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper

import dagger.hilt.internal.GeneratedComponentManager

import dagger.hilt.internal.Preconditions

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

import app.di.FragmentComponentImpl

abstract class Hilt_HomeMinePagerFragment<V : MvpView, P : BasePresenter> : BaseMvpFragment<V, P>(), GeneratedComponentManager<Any?> {
  var componentContext: ContextWrapper? = null

  var contextReady: Boolean = false

  private fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      // contextReady holds whether the getContext fix is disabled; when it is, getContext keeps
      // returning the wrapper even after the host context is gone.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  final override fun getContext(): Context? {
    // Before attach, or after detach while the fix is enabled, there is no host context, so null
    // is returned instead of a wrapper.
    if (super.getContext() == null && !contextReady) {
      return null
    }
    initializeComponentContext()
    return componentContext
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
      get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  /**
   * 首次 attach 时从生成的组件中注入依赖.
   */
  private fun inject() {
    // The flag makes repeated attaches inject only once.
    if (!injected) {
      injected = true
      val component = generatedComponent() as UserFragmentMarker
      (this as HomeMinePagerFragment)._layoutStateView = (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val contextWrapper: ContextWrapper? = componentContext
    // A retained fragment re-attached to a new activity would still hold a wrapper of the old one;
    // this check throws in that case.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) ===
                        activity,
            """
  onAttach called multiple times with different Context! Hilt Fragments should not be retained.
  """.trimIndent())    
    initializeComponentContext()
    inject()
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    inject()
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated by the fragment receive a component-wrapped context rather than the plain
    // one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  @Volatile
  var componentManager: FragmentComponentManager? = null

  /**
   * 在锁内延迟创建组件管理器并返回生成的组件.
   */
  final override fun generatedComponent(): Any? {
    // Double-checked: the @Volatile field is read first without the lock and checked again inside
    // it, so racing threads create only one manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  val componentLock: Any = Object()

  var injected: Boolean = false
}
