/*
 * Adds Hilt support to the bill-detail list fragments. It lazily creates a
 * FragmentComponentManager, wraps the fragment's context and inflater with it, and routes the
 * default ViewModel factory through Hilt. Both onAttach overloads set up the component context and
 * then call inject. inject runs once per instance and sets _layoutStateView from the activity
 * component.
 */
package com.elronor.wego_wallet.fragment.record

import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import android.content.ContextWrapper

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.elronor.wego_component.base.fragment.BaseMvpListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.lanvovo.core.mvp.base.MvpView
import app.di.FragmentComponentImpl

/** A fragment that can be injected by Hilt.  */
abstract class Hilt_BaseBillListDetailsFragment<T, V: MvpView, P: BaseMvpPresenter<V>> protected constructor() : BaseMvpListFragment<T, V, P>(),
  GeneratedComponentManager<Any> {
  /**
   * Volatile so that the double-checked locking in generatedComponent sees a fully assigned
   * manager on every thread.
   */
  @Volatile
  private var componentManager: FragmentComponentManager? = null
  private val componentLock = Any()
  /**
   * Ensures that a second onAttach overload, or a later attach, does not build _layoutStateView
   * again.
   */
  private var injected = false

  final override fun generatedComponent(): Any {
    // The unlocked test skips the lock after the first creation, and the locked test stops two
    // threads from each making a manager.
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  private fun initializeComponentContext() {
    // Set only once. Later attaches keep the first wrapper, which is why onAttach(Activity) checks
    // that the activity has not changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  override fun getContext(): Context? =
    if (super.getContext() == null && !hasBaseContext) {
      null
    } else {
      initializeComponentContext()
      componentContext
    }
  
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
  }

  open fun inject() {
    if (!injected) {
      injected = true
      // The component must be both a BillDetailsComponent and a FragmentComponentImpl, and this
      // must be a BaseBillListDetailsFragment; otherwise a ClassCastException is thrown here.
      val hintInejctor: BillDetailsComponent = generatedComponent() as BillDetailsComponent
      (this as BaseBillListDetailsFragment<T, *, *>)._layoutStateView = (hintInejctor as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    this.initializeComponentContext()
    inject()
  }

  override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val localInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated with the cloned inflater see the component-wrapped context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this))
  }

  override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val componentContext = this.componentContext
    // Throws IllegalStateException if the fragment is attached to a different activity than the
    // one its stored context belongs to.
    Preconditions.checkState(
      componentContext === null || FragmentComponentManager.findActivity(componentContext) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    )
    this.initializeComponentContext()
    inject()
  }

  private var componentContext: ContextWrapper? = null

  private var hasBaseContext: Boolean = false
}
