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
import injectors.ThisWeekFragmentComponent
import kotlin.jvm.internal.t_2
import managers.FragmentComponentManager
import managers.FragmentContextWrapper

/**
 * Hilt base: holds one context wrapper and one component per fragment, and sets _layoutStateView
 * once.
 */
abstract class Hilt_ContributionSupporterThisWeekFragment<T : MultiItemEntity, V : MvpView, P : BaseMvpPresenter<V>> :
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
     * Created only on the first call; contextAvailable reflects the base context at that call.
     */
    private fun initializeComponentContext() {
        if (componentManager == null) {
            componentManager = FragmentContextWrapper(super.getContext(), this)
            contextAvailable =
                u0_2.i0(super.getContext())
        }
    }

    /**
     * Double-checked locking on componentLock, with a volatile field, ensures a single
     * FragmentComponentManager even under concurrent calls.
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
        // With no base context and none recorded, returns null instead of wrapping a null context.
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
        // A single attach can run both onAttach overloads; this flag limits the injection to one
        // pass.
        if (injected) {
            return
        }
        injected = true
        val contributionSupporterThisWeekFragment =
            this as ContributionSupporterThisWeekFragment
        val component =
            generatedComponent() as ThisWeekFragmentComponent
        // The layout state view is supplied by the host activity's component.
        contributionSupporterThisWeekFragment._layoutStateView = (component as FragmentComponentImpl).activityComponent.layoutStateView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        // The cloned inflater uses a wrapper context, so views inflated here resolve against this
        // fragment.
        return layoutInflater.cloneInContext(FragmentContextWrapper(layoutInflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = componentManager
        // An existing wrapper whose activity differs from the new one fails this check;
        // reattaching to the same activity passes.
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
            generatedComponent() as ThisWeekFragmentComponent
        contributionSupporterThisWeekFragment._layoutStateView = (component as FragmentComponentImpl).activityComponent.layoutStateView()
    }
}
