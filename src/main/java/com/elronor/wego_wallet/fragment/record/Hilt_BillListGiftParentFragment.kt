package com.elronor.wego_wallet.fragment.record

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.obdarel.sdk.pri_mini.u0_2
import com.elronor.common_base.base.fragment.BaseMvpFragment
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import app.di.FragmentComponentImpl
import kotlin.jvm.internal.t_2

/** A fragment that can be injected by Hilt.  */
abstract class Hilt_BillListGiftParentFragment<V: MvpView, P: BasePresenter> protected constructor() : BaseMvpFragment<V, P>(),
  e8.b_2<Any?> {
  /**
   * Double-checked locking on a volatile field: only one component manager is built, even if
   * generatedComponent runs on several threads.
   */
  @Volatile
  private var componentManager: d8.i_2? = null
  private val componentLock = Any()
  private var injected = false

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = d8.i_2(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  /**
   * Builds the wrapped context only once. Later calls keep the first wrapper.
   */
  fun initializeComponentContext() {
    if (componentContext == null) {
      componentContext = d8.l_2(super.getContext(), this)
      hasBaseContext = u0_2.i0(super.getContext())
    }
  }

  /**
   * Before attach, this returns null unless a base context was recorded. Otherwise it returns the
   * wrapped component context.
   */
  final override fun getContext() =
    if (super.getContext() == null && !hasBaseContext) {
      null
    } else {
      initializeComponentContext()
      componentContext
    }
  
  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory  {
    return t_2.o(this, super.getDefaultViewModelProviderFactory())
  }

  /**
   * This overload and onAttach(Activity) share the injected flag, so injection runs once however
   * many times attach is called.
   */
  final override fun onAttach(context: Context) {
    super.onAttach(context)
    this.initializeComponentContext()
    if (!injected) {
      injected = true
      // The cast means only BillListGiftParentFragment can extend this class. Any other subclass
      // throws ClassCastException here.
      val hintInejctor: BillListGiftParentComponent = generatedComponent() as BillListGiftParentComponent
      (this as BillListGiftParentFragment)._layoutStateView = (hintInejctor as FragmentComponentImpl).activityComponent.layoutStateView()
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val localInflater: LayoutInflater = super.onGetLayoutInflater(savedInstanceState)
    // The inflater is cloned with the wrapped context, so inflated views see the component
    // context.
    return localInflater.cloneInContext(d8.l_2(localInflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)
    val componentContext = this.componentContext
    // Fails if the fragment is attached again to a different activity than the one its context was
    // built for.
    j2.e_2.p(
      componentContext === null || d8.i_2.b(componentContext) === activity,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
    )
    this.initializeComponentContext()
    if (!injected) {
      injected = true
      val hintInejctor: BillListGiftParentComponent = generatedComponent() as BillListGiftParentComponent
      (this as BillListGiftParentFragment)._layoutStateView = (hintInejctor as FragmentComponentImpl).activityComponent.layoutStateView()
    }
  }

  private var componentContext: d8.l_2? = null

  private var hasBaseContext: Boolean = false
}
