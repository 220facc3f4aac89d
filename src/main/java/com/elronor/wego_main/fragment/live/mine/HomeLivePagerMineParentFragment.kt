/*
 * Hosts the "my" section of the room tab as two pages, recent visits and following, in a
 * ViewPager2 linked to a TabLayout, and shows the owner's live status above them. Setup happens
 * only in onVisibleFirst, which builds the pages and tabs and makes the first live-status request.
 * Each later showing only asks the presenter again. The presenter answers through
 * getLiveStatusResult, which writes into the binding, so onBindView must have run before any of
 * these callbacks.
 */
package com.elronor.wego_main.fragment.live.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.elronor.wego_component.face.adapter.ViewPager2FragmentAdapter
import com.elronor.wego_component.main.home.IMainMvpView
import com.elronor.wego_component.main.home.MainPresenter
import com.elronor.wego_core.R
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.activity.UrlViewModel
import app.binding.HomeLivePagerMineParentBinding
import mvp.BindPresenter
import com.elronor.wego_core.initial.LiveStatus

/**
 * 房间的tab我的头部切换页面
 */
@BindPresenter(MainPresenter::class)
class HomeLivePagerMineParentFragment :
    Hilt_HomeLivePagerMineParentFragment<IMainMvpView, MainPresenter>(), IMainMvpView {
    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    private val activityViewModel: UrlViewModel by activityViewModels()
    lateinit var _binding: HomeLivePagerMineParentBinding
    /**
     * Called by MainPresenter with the live-status list, which may be null; it is passed to the
     * owner live view unchanged.
     */
    override fun getLiveStatusResult(it: MutableList<LiveStatus>?) {
        _binding.ownerLiveInfo.setupOwnerLiveView(it)
    }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = HomeLivePagerMineParentBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun onVisible() {
        super.onVisible()
        // Runs on every showing, including the first, and resets the URL held in the
        // activity-scoped UrlViewModel.
        activityViewModel.setUrl("")
    }

    override fun onVisibleExceptFirst() {
        // Only refreshes here because the first showing already requests the status at the end of
        // onVisibleFirst, so the first display makes just one request.
        mvpPresenter.getLiveStatus()
    }

    override fun initiate() {
    }

    override fun onVisibleFirst() {
        val tabs = arrayOf(
            getString(R.string.recent_visit_room),
            getString(R.string.main_me_following)
        )
        // Page 0 gets HomeLivePagerMineFragment.newInstance(1) and every other position gets
        // newInstance(2). The page count comes from tabs.size, which is 2.
        _binding.viewPager.adapter = ViewPager2FragmentAdapter(this@HomeLivePagerMineParentFragment, tabs.size) {
            if (it == 0) {
                HomeLivePagerMineFragment.newInstance(1)
            } else {
                HomeLivePagerMineFragment.newInstance(2)
            }
        }
        // Tab titles are taken from tabs by position, and getOrElse gives a blank title for a
        // position outside the array.
        TabLayoutMediator(_binding.tabLayout, _binding.viewPager) { tab, position ->
            tab.text = tabs.getOrElse(position) { "" }
        }.attach()

        _binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
        // 初始化加载直私播状态数据
        showWaitDialog()
        mvpPresenter.getLiveStatus()
    }
}
