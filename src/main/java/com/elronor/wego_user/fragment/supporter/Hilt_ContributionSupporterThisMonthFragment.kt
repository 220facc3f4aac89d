/*
 * Hilt base for ContributionSupporterThisMonthFragment: it wraps the host context in a component
 * context, builds a FragmentComponentManager lazily and, on the first attach, sets the fragment's
 * _layoutStateView from the activity component. Both onAttach overloads run the same steps, and
 * the injected flag makes the injection happen once. The cast in onAttach means only
 * ContributionSupporterThisMonthFragment can extend it; attaching any other subclass throws
 * ClassCastException.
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
import app.userfragment.UserFragmentEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import android.content.ContextWrapper

abstract class Hilt_ContributionSupporterThisMonthFragment<T : MultiItemEntity, V : MvpView, P : BaseMvpPresenter<V>> :
    BaseMvpMultiListFragment<T, V, P>(), GeneratedComponentManager<Any> {
    /**
     * Wrapper context built once from the first host context and returned by getContext from then
     * on.
     */
    @JvmField
    var componentManager: ContextWrapper? = null

    @JvmField
    var contextAvailable = false

    /**
     * Set before injecting so a second onAttach call, from either overload, returns early.
     */
    @JvmField
    var injected = false

    @JvmField
    val componentLock = Any()

    /**
     * Read without the lock first; Volatile plus the second check under componentLock make
     * concurrent callers share one manager.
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
        // After detach the base context is null; the old wrapper is still returned only when
        // contextAvailable was set true at first attach.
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
        val contributionSupporterThisMonthFragment =
            this as ContributionSupporterThisMonthFragment
        val component =
            generatedComponent() as UserFragmentEntryPoint
        // The component must be a FragmentComponentImpl, whose activity component creates the
        // layout state view; any other component type throws on the cast.
        contributionSupporterThisMonthFragment._layoutStateView = (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a Hilt context wrapper rather than the bare
        // host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = componentManager
        // Rejects attaching to a different activity than the one the existing wrapper was built
        // for.
        Preconditions.checkState(
            wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (injected) {
            return
        }
        injected = true
        val contributionSupporterThisMonthFragment =
            this as ContributionSupporterThisMonthFragment
        val component =
            generatedComponent() as UserFragmentEntryPoint
        contributionSupporterThisMonthFragment._layoutStateView = (component as FragmentComponentImpl).activityComponent.createLayoutStateView()
    }
}
