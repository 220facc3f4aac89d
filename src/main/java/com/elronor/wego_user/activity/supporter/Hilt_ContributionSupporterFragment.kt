/*
 * Hilt base for ContributionSupporterFragment. It wraps the fragment's context and layout inflater
 * in a FragmentComponentManager context wrapper, which is built lazily and then reused. It also
 * lazily creates one component manager under a lock. Both onAttach overloads perform the same
 * one-time injection: they cast the component to FragmentComponentImpl and set _layoutStateView on
 * the fragment from its activity component. The injected flag makes sure this runs only on the
 * first attach, whichever overload is called first.
 */
package com.elronor.wego_user.activity.supporter

import android.app.Activity
import dagger.hilt.internal.GeneratedComponentManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.common_base.base.fragment.BaseMvpFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import app.di.FragmentComponentImpl
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

/**
 * Hilt base class of [ContributionSupporterFragment]: wraps the fragment context and injects the
 * fragment on its first attach.
 */
abstract class Hilt_ContributionSupporterFragment<V : MvpView,
        P : BasePresenter> constructor() : BaseMvpFragment<V, P>(), GeneratedComponentManager<Any> {
  @JvmField
  var contextWrapper: ContextWrapper? = null
  @JvmField
  val componentLock: Any = Any()

  @Volatile
  @JvmField
  var componentManager: FragmentComponentManager? = null
  @JvmField
  var injected: Boolean = false
  @JvmField
  var disableGetContextFix: Boolean = false

  /**
   * Same double-checked locking as the activity base: componentManager is volatile and is
   * re-checked inside componentLock.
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
   * Runs only once per fragment instance; later calls return early because contextWrapper is
   * already set.
   */
  private fun initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
    }
  }

  final override fun getContext(): Context? {
    // While the fragment is detached, super.getContext() is null and null is returned, unless the
    // get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null
    }

    initializeComponentContext()
    return contextWrapper
  }

  final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

  final override fun onAttach(context: Context) {
    super.onAttach(context)
    initializeComponentContext()
    if (!injected) {
      injected = true
      // The casts throw ClassCastException if the generated component is not both SupporterAction
      // and FragmentComponentImpl.
      val injector = generatedComponent() as SupporterAction
      (this as ContributionSupporterFragment)._layoutStateView =
        (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }
  }

  final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
    val inflater = super.onGetLayoutInflater(savedInstanceState)
    // Inflated views receive the component context wrapper instead of the plain activity context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
  }

  final override fun onAttach(activity: Activity) {
    super.onAttach(activity)

    // A second attach is allowed only to the same activity that the existing wrapper was built
    // from; otherwise checkState throws.
    Preconditions.checkState(
      contextWrapper == null ||
        FragmentComponentManager.findActivity(contextWrapper) === activity,
      """
      onAttach called multiple times with different Context! Hilt Fragments should not be retained.
      """.trimIndent()
    )
    initializeComponentContext()
    // Same guard as in onAttach(Context): injection happens at most once per instance.
    if (!injected) {
      injected = true
      val injector = generatedComponent() as SupporterAction
      (this as ContributionSupporterFragment)._layoutStateView =
        (injector as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }
  }
}
