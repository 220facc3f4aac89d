/*
 * Shows a paged, searchable two-column grid of agencies. Setup wires the toolbar, grid and search
 * box, then requests page 1 with an empty keyword; the presenter answers through
 * onGetUserAgencyListResult, which replaces or appends rows depending on the current page.
 * Scrolling to the end asks for the next page with the same keyword, and tapping a card opens the
 * details route with that Agency.
 */
package com.elronor.wego_user.activity.agency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.hideKeyBoard
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_frame.activity.MultiTargetCallback
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.adapter.agency.UserAgencyListAdapter
import app.databinding2.ActivityUserAgencyListBinding
import editoraction.EditorActionHandler
import mvp.BindPresenter

/**
 * 用户代理列表页
 */
@Route(path = "/user/activity/agency/list")
@BindPresenter(UserPresenter::class)
class UserAgencyListActivity :
    Hilt_UserAgencyListActivity<IUserMvpView, UserPresenter>(),
    IUserMvpView, OnItemClickListener, OnLoadMoreListener {
    /**
     * Assigned in onBindView, which must run before initiate and resetAndSearch because both read
     * it.
     */
    lateinit var _binding: ActivityUserAgencyListBinding
    /**
     * Last submitted search term; onLoadMore reuses it so later pages keep the same filter.
     */
    var keyword = ""
    /**
     * 1-based page index; 1 means the next result replaces the list, anything higher appends to
     * it.
     */
    private var page = 1

    private val adapter = UserAgencyListAdapter()

    /**
     * Runs at construction, so the click and load-more listeners are attached before the adapter
     * reaches the RecyclerView.
     */
    init {
        adapter.setOnItemClickListener(this)
        adapter.loadMoreModule.run {
            isEnableLoadMore = true
            setOnLoadMoreListener(this@UserAgencyListActivity)
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        val binding = ActivityUserAgencyListBinding.inflate(layoutInflater)
        _binding = binding
        return binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)
        // 标题栏右侧按钮点击事件
        _binding.toolbar.setOnRightTitleClickListener(MultiTargetCallback(this, 3))
        // 列表布局
        _binding.agencyListRecyclerView.run {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            layoutManager = GridLayoutManager(this@UserAgencyListActivity, 2)
            adapter = this@UserAgencyListActivity.adapter
        }
        // 输入框的键盘动作事件（搜索）
        _binding.searchEditText.setOnEditorActionListener(EditorActionHandler(this, 3))
        // 第一次列表搜索
        resetAndSearch("")
    }

    override fun onGetUserAgencyListResult(list: List<Agency>?) {
        _layoutStateView.removeStatusFragment()
        // A first-page result replaces the whole list, so a new search never mixes with old rows.
        if (page == 1) {
            if (list.isNullOrEmpty()) {
                // 空结果显示空页面
                adapter.setList(null)
                // An empty first page clears the rows and shows the no-data state.
                _layoutStateView.showNoData(0, "")
            } else {
                adapter.setList(list)
                // Twenty is treated as a full page. For example, 20 rows keeps load-more active so
                // scrolling requests page 2, while 13 rows ends paging with no further requests.
                if (list.size < 20) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        } else {
            if (list.isNullOrEmpty()) {
                // 查询下一页的结果为空，直接显示为末尾
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                // 追加的结果
                adapter.addData(list)
                if (list.size < 20) {
                    adapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    adapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

    /**
     * 跳转代理详情页
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item returns early without navigating.
        val agency = this.adapter.getItemOrNull(position) ?: return
        ARouter.getInstance()
            .build("/user/activity/agency/details")
            .withParcelable("agency", agency)
            .navigation()
    }

    /**
     * 加载更多的事件
     */
    override fun onLoadMore() {
        // Incremented before the request so the callback sees page > 1 and appends.
        page++
        mvpPresenter.getUserAgencyList(page, keyword)
    }

    /**
     * 重置查询页码和关键词
     * 隐藏键盘，显示等待弹窗
     * 列表数据从服务端获取
     */
    fun resetAndSearch(keyword: String) {
        // Resetting to 1 makes the coming result replace the current rows.
        page = 1
        this.keyword = keyword
        _binding.searchEditText.hideKeyBoard()
        this.showWaitDialog()
        mvpPresenter.getUserAgencyList(page, this.keyword)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
