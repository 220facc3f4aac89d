package com.elronor.wego_user.activity.supporter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.obdarel.sdk.pri_mini.u0_2
import com.elronor.common_base.base.fragment.BaseMvpFragment
import d8.i_2
import d8.l_2
import app.di.FragmentComponentImpl
import j2.e_2
import kotlin.jvm.internal.t_2

/**
 * Hilt base class of [ContributionSupporterFragment]: wraps the fragment context and injects the
 * fragment on its first attach.
 */
abstract class Hilt_ContributionSupporterFragment<V : MvpView,
        P : BasePresenter> constructor() : BaseMvpFragment<V, P>(), e8.b_2 {
  /**
   * Built once, on the first attach or the first getContext call that passes the null check.
   */
  @JvmField
  var contextWrapper: l_2? = null
  @JvmField
  val componentLock: Any = Any()

  @Volatile
  @JvmField
  var componentManager: i_2? = null
  @JvmField
  var injected: Boolean = false
  @JvmField
  var disableGetContextFix: Boolean = false

  final override fun generatedComponent(): Any {
    if (componentManager == null) {
      synchronized(componentLock) {
        if (componentManager == null) {
          componentManager = i_2(this)
        }
      }
    }
    return componentManager!!.generatedComponent()
  }

  private fun initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = l_2(super.getContext(), this)
      disableGetContextFix = u0_2.i0(super.getContext())
    }
  }

  final override fun getContext(): Context? {
    // Returns null while the fragment has no base context, unless the flag set together with the
    // wrapper is true.
    if (super.getContext() == null && !disableGetContextFix) {
      return null
    }

    initializeComponentContext()
    return contextWrapper
  }

  final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
    t_2.o(this, super.getDefaultViewModelProviderFactory())

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    // Fragment.onAttach(Context) also calls onAttach(Activity) when an activity hosts the
    // fragment. This flag keeps injection to a single run per instance.
    if (!injected) {
      injected = true
      val injector = generatedComponent() as ContributionSupporterFragmentInjector
      (this as ContributionSupporterFragment)._layoutStateView =
        (injector as FragmentComponentImpl).activityComponent.layoutStateView()
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // Views inflated by this fragment get a context built from the inflater and this fragment.
    return inflater.cloneInContext(l_2(inflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)

    // Checked before the wrapper is built, so a first attach always passes. A later attach passes
    // only if the check on the existing wrapper matches the new activity.
    e_2.p(
      contextWrapper == null ||
        i_2.b(contextWrapper) === activity,
      """
      onAttach called multiple times with different Context! Hilt Fragments should not be retained.
      """.trimIndent()
    )
    initializeComponentContext()
    if (!injected) {
      injected = true
      val injector = generatedComponent() as ContributionSupporterFragmentInjector
      (this as ContributionSupporterFragment)._layoutStateView =
        (injector as FragmentComponentImpl).activityComponent.layoutStateView()
    }
  }
}
