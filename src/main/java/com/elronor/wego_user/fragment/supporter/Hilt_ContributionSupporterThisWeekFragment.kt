/*
 * Hilt base for ContributionSupporterThisWeekFragment: it lazily builds a
 * FragmentComponentManager, wraps the host context for getContext and inflation, and on the first
 * attach fills the fragment's _layoutStateView from the activity component reached through a
 * UserListFragmentEntryPoint cast. Either onAttach overload may arrive first; both build the
 * wrapper and share the injected flag so injection runs once. Because onAttach casts this to
 * ContributionSupporterThisWeekFragment, attaching any other subclass throws ClassCastException.
 */
package com.elronor.wego_user.fragment.supporter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.internal.Preconditions
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanvovo.core.mvp.base.MvpView
import dagger.hilt.android.flags.FragmentGetContextFix
import com.elronor.wego_component.base.fragment.BaseMvpMultiListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import app.di.FragmentComponentImpl
import dagger.hilt.internal.GeneratedComponentManager
import app.userfragment.UserListFragmentEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper

abstract class Hilt_ContributionSupporterThisWeekFragment<T : MultiItemEntity, V : MvpView, P : BaseMvpPresenter<V>> :
    BaseMvpMultiListFragment<T, V, P>(), GeneratedComponentManager<Any> {
    /**
     * Built on first need from the current host context and never replaced afterwards.
     */
    @JvmField
    var componentManager: ContextWrapper? = null

    @JvmField
    var contextAvailable = false

    /**
     * Set before injecting so a repeated onAttach, through either overload, returns early.
     */
    @JvmField
    var injected = false

    @JvmField
    val componentLock = Any()

    /**
     * Checked once without the lock, then again under componentLock; Volatile makes the assignment
     * visible so concurrent callers share one manager.
     */
    @Volatile
    @JvmField
    var generatedComponentManager: FragmentComponentManager? = null

    private fun initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            contextAvailable =
                FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = FragmentComponentManager(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Once detached, the base context is null and the existing wrapper is returned only if
        // contextAvailable became true at first attach.
        if (super.getContext() == null && !contextAvailable) {
            return null
        }
        initializeComponentContext()
        return componentManager
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (injected) {
            return
        }
        injected = true
        val contributionSupporterThisWeekFragment =
            this as ContributionSupporterThisWeekFragment
        val component =
            generatedComponent() as UserListFragmentEntryPoint
        // The component is cast to FragmentComponentImpl to reach its activity component, which
        // creates the layout state view; a component of another type throws on the cast.
        contributionSupporterThisWeekFragment._layoutStateView = (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater in a Hilt wrapper gives inflated views the component context
        // instead of the plain host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = componentManager
        // Fails when the fragment is attached to an activity other than the one the existing
        // wrapper belongs to.
        Preconditions.checkState(
            wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (injected) {
            return
        }
        injected = true
        val contributionSupporterThisWeekFragment =
            this as ContributionSupporterThisWeekFragment
        val component =
            generatedComponent() as UserListFragmentEntryPoint
        contributionSupporterThisWeekFragment._layoutStateView = (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }
}
