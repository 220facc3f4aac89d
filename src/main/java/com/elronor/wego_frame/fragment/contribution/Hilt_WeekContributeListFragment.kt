/*
 * Sets up dependency injection for WeekContributeListFragment, the concrete subclass that onAttach
 * casts this to. getContext hands out a ContextWrapper from FragmentComponentManager, created
 * once, and inflaters are cloned onto such a wrapper. generatedComponent creates the component
 * lazily under a lock, and the first attach uses it to fill _layoutStateView from the activity
 * component. Either onAttach overload can do this setup, and the injected flag makes sure it
 * happens only once per instance.
 */
package com.elronor.wego_frame.fragment.contribution

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_component.base.fragment.BaseMvpMultiListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.di.FragmentComponentImpl
import dagger.hilt.android.flags.FragmentGetContextFix

abstract class Hilt_WeekContributeListFragment<T : MultiItemEntity, V : MvpView, P : BaseMvpPresenter<V>> :
  BaseMvpMultiListFragment<T, V, P>(), GeneratedComponentManager<Any>  {

  /**
   * Read outside the lock in generatedComponent, so it is volatile to make a manager written under
   * the lock visible.
   */
  @Volatile
  var componentManager: FragmentComponentManager? = null
  val componentManagerLock = Any()
  var componentContext: ContextWrapper? = null
  /**
   * Set from FragmentGetContextFix when the wrapper is made; it decides whether getContext still
   * returns the wrapper after the base context is gone.
   */
  var contextInjected = false
  /**
   * Shared by both onAttach overloads so injection happens once.
   */
  var injected = false
  
  private fun initializeComponentContext() {
    if (componentContext == null) {
      // Created only while componentContext is null, so the first base context is the one that
      // stays wrapped.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(),this)
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }
  
  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  final override fun getContext(): Context? {
    // With no base context and the fix flag unset, null is returned as for a detached fragment.
    if (super.getContext() == null && !contextInjected) {
      return null
    }
    initializeComponentContext()
    return componentContext
  }

  /**
   * Supplies view model factories through DefaultViewModelFactories, layered over the superclass
   * factory.
   */
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  final override fun onAttach(context: Context) {
    super.onAttach(context)
      initializeComponentContext()
      if (!injected) {
        injected = true
        // FragmentComponentImpl's activityComponent creates the layout state view given to the
        // subclass.
        val injector = generatedComponent()
        (this as WeekContributeListFragment)._layoutStateView =
          (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
      }
    }

  /**
   * 根据当前[Context] 获得[LayoutInflater]
   */
  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val _layoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated here get a context wrapped around the inflater, which ties them to the
    // component.
    return _layoutInflater.cloneInContext(
      FragmentComponentManager.createContextWrapper(_layoutInflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val componentContext = this.componentContext
    // A cached wrapper must belong to the same activity; attaching to another one fails this
    // check.
    Preconditions.checkState(
      componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    )
    initializeComponentContext()
    if (!injected) {
      injected = true
      val injector = generatedComponent()
      (this as WeekContributeListFragment)._layoutStateView =
        (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }
  }
}
