/*
 * Gives the fragment a dependency-injection component bound to its host activity and uses it to
 * fill in the fragment's layout-state view. On attach, the base context is wrapped through
 * FragmentComponentManager, and then inject() takes the component and asks the activity component
 * to create the layout-state view. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, so code and views inflated in the fragment see the component. The component holder is
 * created lazily under a lock. The injected flag limits injection to one run, although both
 * onAttach overloads call it.
 */
package com.elronor.wego_user.fragment.supporter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.wego_component.base.fragment.BaseMvpMultiListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import app.di.FragmentComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper
import app.userfragment.UserPageFragmentEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.Preconditions

abstract class Hilt_ContributionSupporterTodayFragment<T : MultiItemEntity, V : MvpView, P : BaseMvpPresenter<V>> : BaseMvpMultiListFragment<T, V, P>(), GeneratedComponentManager<Any> {
    /**
     * Wrapped context returned by getContext; stays null until the first attach creates it.
     */
    private var componentManager: ContextWrapper? = null
    private var disableGetContextFix = false
    @Volatile
    private var generatedComponentHolder: FragmentComponentManager? = null
    private val componentLock = Any()
    private var injected = false
    private fun initializeComponentContext() {
        if (componentManager == null) {
            // Built from the raw base context only once, so later calls keep returning the same
            // wrapper even after a re-attach.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    final override fun getContext(): Context? {
        // While the fragment is detached and the fix is enabled, this returns null instead of the
        // stale wrapper; with the fix disabled, the old wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentManager
    }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrappedActivity = componentManager
        // A repeated attach is accepted only when the wrapper's activity is this same activity.
        // Attaching to a different activity fails the check.
        Preconditions.checkState(
            (wrappedActivity == null) || (FragmentComponentManager.findActivity(wrappedActivity) === activity),
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
    get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    private fun inject() {
        if (!injected) {
            // Set before the component is used, so the second onAttach overload that the platform
            // may also call does not inject again.
            injected = true
            val component = generatedComponent() as UserPageFragmentEntryPoint
            (this as ContributionSupporterTodayFragment)._layoutStateView =
                (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
        }
    }

    final override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater's clone carries a wrapped context, so views inflated for this fragment
        // resolve the same component as getContext.
        return inflater.cloneInContext(
            FragmentComponentManager.createContextWrapper(inflater, this
            )
        )
    }

    final override fun generatedComponent(): Any {
        // Double-checked creation: the @Volatile field lets the unlocked read skip the lock once
        // the holder exists, and the second check inside the lock stops two threads from each
        // creating one.
        if (generatedComponentHolder == null) {
            synchronized(componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentHolder!!.generatedComponent()
    }

}
