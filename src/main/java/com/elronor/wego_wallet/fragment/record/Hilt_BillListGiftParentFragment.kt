/*
 * Gives BillListGiftParentFragment a Hilt context, inflater and ViewModel factory on top of
 * BaseMvpFragment. The component manager is created lazily under a lock. The first attach casts
 * the component to BillMenusComponent and then FragmentComponentImpl, and sets _layoutStateView
 * from the activity component. These overrides are final, so the subclass cannot change this
 * attach and context handling.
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
import com.elronor.common_base.base.fragment.BaseMvpFragment
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import app.di.FragmentComponentImpl

/** A fragment that can be injected by Hilt.  */
abstract class Hilt_BillListGiftParentFragment<V: MvpView, P: BasePresenter> protected constructor() : BaseMvpFragment<V, P>(),
  GeneratedComponentManager<Any> {
  @Volatile
  private var componentManager: FragmentComponentManager? = null
  private val componentLock = Any()
  /**
   * Shared by both onAttach overloads: whichever runs first does the injection, and the other
   * skips it.
   */
  private var injected = false

  /**
   * Returns the component of a single FragmentComponentManager per fragment, so every caller gets
   * the same component.
   */
  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = FragmentComponentManager(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  /**
   * Unlike the list-fragment version this is public. Its first call fixes both the wrapper and
   * hasBaseContext, and later calls change nothing.
   */
  fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  final override fun getContext() =
    if (super.getContext() == null && !hasBaseContext) {
      null
    } else {
      initializeComponentContext()
      componentContext
    }
  
  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
    // Lets Hilt supply ViewModel factories, with the base factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
  }

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    this.initializeComponentContext()
    if (!injected) {
      injected = true
      // If the component is not a BillMenusComponent and a FragmentComponentImpl, the cast throws
      // ClassCastException and the attach fails.
      val hintInejctor: BillMenusComponent = generatedComponent() as BillMenusComponent
      (this as BillListGiftParentFragment)._layoutStateView = (hintInejctor as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val localInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // Inflation through the returned inflater resolves against the component-wrapped context
    // rather than the bare activity.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val componentContext = this.componentContext
    // If a stored context belongs to a different activity, this fails with IllegalStateException
    // before any injection happens.
    Preconditions.checkState(
      componentContext === null || FragmentComponentManager.findActivity(componentContext) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    )
    this.initializeComponentContext()
    // Repeats the injection from onAttach(Context); the flag keeps _layoutStateView from being set
    // twice when both overloads run.
    if (!injected) {
      injected = true
      val hintInejctor: BillMenusComponent = generatedComponent() as BillMenusComponent
      (this as BillListGiftParentFragment)._layoutStateView = (hintInejctor as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }
  }

  private var componentContext: ContextWrapper? = null

  /**
   * True when the context fix is disabled, which lets getContext return the wrapper even after
   * detach.
   */
  private var hasBaseContext: Boolean = false
}
