package com.elronor.wego_user.fragment.supporter

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import checks.Preconditions
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lanvovo.core.mvp.base.MvpView
import com.obdarel.sdk.pri_mini.u0_2
import com.elronor.wego_component.base.fragment.BaseMvpMultiListFragment
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import app.di.FragmentComponentImpl
import generated.GeneratedComponentManager
import injectors.ThisMonthFragmentComponent
import kotlin.jvm.internal.t_2
import managers.FragmentComponentManager
import managers.FragmentContextWrapper

/**
 * Hilt base: keeps one context wrapper and one component per fragment, and injects
 * _layoutStateView once.
 */
abstract class Hilt_ContributionSupporterThisMonthFragment<T : MultiItemEntity, V : MvpView, P : BaseMvpPresenter<V>> :
    BaseMvpMultiListFragment<T, V, P>(), GeneratedComponentManager<Any> {
    @JvmField
    var componentManager: FragmentContextWrapper? = null

    @JvmField
    var contextAvailable = false

    @JvmField
    var injected = false

    @JvmField
    val componentLock = Any()

    @Volatile
    @JvmField
    var generatedComponentManager: FragmentComponentManager? = null

    /**
     * The wrapper is built only once; contextAvailable is recorded at that moment and not updated
     * later.
     */
    private fun initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(super.getContext(), this)
            contextAvailable =
                u0_2.i0(super.getContext())
        }
    }

    /**
     * Double-checked locking on componentLock, with a volatile field, so only one
     * FragmentComponentManager is ever created even across threads.
     */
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
        // Before attach, with no context recorded, this returns null rather than wrapping a null
        // base context.
        if (super.getContext() == null && !contextAvailable) {
            return null
        }
        initializeComponentContext()
        return componentManager
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return t_2.o(this, super.getDefaultViewModelProviderFactory())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        // Both onAttach overloads can run for one attach; this flag keeps the injection to a
        // single pass.
        if (injected) {
            return
        }
        injected = true
        val contributionSupporterThisMonthFragment =
            this as ContributionSupporterThisMonthFragment
        val component =
            generatedComponent() as ThisMonthFragmentComponent
        // The layout state view is taken from the host activity's component.
        contributionSupporterThisMonthFragment._layoutStateView = (component as FragmentComponentImpl).activityComponent.layoutStateView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The inflater is cloned with a wrapper context so inflated views resolve against this
        // fragment.
        return layoutInflater.cloneInContext(FragmentContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = componentManager
        // Reattaching to a different activity than the wrapper holds fails this check; the same
        // activity passes.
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
            generatedComponent() as ThisMonthFragmentComponent
        contributionSupporterThisMonthFragment._layoutStateView = (component as FragmentComponentImpl).activityComponent.layoutStateView()
    }
}
