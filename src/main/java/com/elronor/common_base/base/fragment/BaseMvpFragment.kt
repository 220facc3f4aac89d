/*
 * Base for lazy MVP fragments. Arguments, when present, go to onInitArguments in onCreate, and the
 * view comes from onBindView. onViewCreated then injects ARouter fields, makes the fragment
 * delegate provider of _layoutStateView, and calls initiate and onSetListener in that order. The
 * layout state view receives the fragment's root view and childFragmentManager, and reload does
 * nothing.
 */
package com.elronor.common_base.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.lanvovo.core.mvp.base.AbstractLazyMvpFragment
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_framework.dialog.dismissWaitDialog
import app.layoutstate.LayoutStateView
import app.layoutstate.LayoutStateViewDelegateProvider

abstract class BaseMvpFragment<V : MvpView?, P : BasePresenter?> : AbstractLazyMvpFragment<V, P>(), LayoutStateViewDelegateProvider, MvpView {
    /**
     * Has to be assigned in onBindView, since onViewCreated reads it before initiate runs.
     */
    lateinit var _layoutStateView: LayoutStateView

    /** Log tag of the screen: its class's simple name. */
    val TAG: String = javaClass.simpleName
    abstract fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View?
    abstract fun initiate()
    open fun onInitArguments(bundle: Bundle) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Null arguments skip onInitArguments entirely, so overrides may assume a non-null bundle.
        if (bundle != null) {
            onInitArguments(bundle)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return onBindView(inflater, container)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ARouter.getInstance().inject(this)
        _layoutStateView.delegateProvider = this
        initiate()
        onSetListener()
    }

    open fun onSetListener() {}
    open fun toast(msg: String?) {
        ToastUtils.showShort(msg)
    }

    open fun toast(resId: Int) {
        ToastUtils.showShort(resId)
    }

    open fun dismissDialog() {
        dismissWaitDialog()
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    open fun finish() {
        activity?.finish()
    }

    override fun layoutStateViewDelegateProviderView(): View? {
        return view
    }

    override fun layoutStateViewDelegateProviderFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun layoutStateViewDelegateReload() {}
}
