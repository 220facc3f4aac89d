/*
 * Base activity for a paged list screen with a toolbar, a container for top views, pull-to-refresh
 * and a RecyclerView, all inflated from one shared layout. Subclasses supply the item layout,
 * title, headers, decoration and background through hooks. initiate wires these pieces, builds a
 * GenericQuickAdapter with this activity as its delegate and makes the first request. A refresh
 * resets _currentPage to defaultPageStart and a load-more increments it. Subclasses fetch data in
 * onRefreshRequested and pass results to fillInItemsByPageIndex, which replaces or appends items,
 * shows an empty or network-error state, and decides when paging ends.
 */
package com.elronor.wego_component.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.R
import com.elronor.wego_component.base.adapter.GenericQuickAdapter
import com.elronor.wego_component.base.adapter.GenericQuickAdapterDelegate
import com.elronor.wego_component.databinding.ActivityLayoutBaseListBinding
import com.elronor.wego_component.ext.backBtn

/**
 * T is the item type. The class acts as its own refresh listener, adapter delegate and load-more
 * listener, so all those callbacks arrive here.
 */
abstract class BaseMvpListActivity<T, V:MvpView, P:BasePresenter> : BaseMvpActivity<V, P>(), SwipeRefreshLayout.OnRefreshListener, GenericQuickAdapterDelegate<T>, OnLoadMoreListener {

    /**
     * Not private, so subclasses can reach it. It is assigned in initiate, and reading it before
     * then throws because it is lateinit.
     */
    lateinit var _srlRefresh: androidx.swiperefreshlayout.widget.SwipeRefreshLayout
    private lateinit var _toolbar: AppToolBar
    private lateinit var _llRootWrap: LinearLayoutCompat
    private lateinit var _rvList: RecyclerView

    //adapter
    lateinit var _genericQuickAdapter: GenericQuickAdapter<T>

    //一开始就是第一页，某些分页布局从第0页开始的可以设置为0
    var defaultPageStart = 1

    /**
     * This takes defaultPageStart at construction, before any subclass change; initiate copies it
     * again.
     */
    var _currentPage = defaultPageStart


    open fun setOnListener(){}

    //初始化视图
    open fun initMyView(){}

    /**
     * Order matters here: the views are looked up before any hook uses them. Top views and the
     * background are applied before the adapter exists. Listeners are attached only after
     * _genericQuickAdapter is assigned, because initOnListener reads its loadMoreModule.
     */
    override fun initiate(savedInstanceState: Bundle?) {
        _srlRefresh = findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.srl_base_refresh)
        _toolbar = findViewById(R.id.toolbar)
        _llRootWrap = findViewById(R.id.ll_root_wrap)
        _rvList = findViewById(R.id.rv_base_list)

        //设置背景颜色
        setRecyclerViewBackground()

        //添加顶部视图
        addTopLayouts()

        //设置 AppToolBar
        configAppToolBar(_toolbar)

        //设置标题
        _toolbar.title = setBarTitle()

        // Resetting here picks up a defaultPageStart set during subclass initialization; for
        // example, defaultPageStart = 0 makes page 0 the first page.
        _currentPage = defaultPageStart
        //添加 ItemDecoration
        addItemDecoration()

        // 设置下拉刷新进度条的颜色
        _srlRefresh.setColorSchemeResources(R.color.black)

        val layoutManager = initManager()
        _rvList.layoutManager = layoutManager
        (_rvList.itemAnimator as? DefaultItemAnimator)?.run {
            supportsChangeAnimations = false
        }
        //初始化适配器
        _genericQuickAdapter = GenericQuickAdapter<T>(bindAdapterLayoutResId()).apply {
            //不满一页时不自动加载更多
            this.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            //设置代理
            this._delegate = this@BaseMvpListActivity
            //当列表为空时是否显示 HeaderView 和 FooterView
            this.headerWithEmptyEnable = bindHeaderVisibleWhenItemEmpty()
            // This must run before the adapter is set on _rvList, because RecyclerView.Adapter
            // rejects this change once observers are registered.
            setHasStableIds(getAdapterHasStableIds())
            addHeaderViews(this)
        }

        //设置适配器
        _rvList.adapter = _genericQuickAdapter

        //初始化视图
        initMyView()

        initOnListener()

        // Only the spinner depends on autoRefreshRequested; the first request below is made either
        // way.
        if (autoRefreshRequested()) {
            //显示刷新状态
            _srlRefresh.isRefreshing = true
        }
        //开始首次数据请求
        onRefreshRequested()
    }

    //获取 Manager
    open fun initManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this).apply {
            recycleChildrenOnDetach = true
        }
    }

    //添加状态视图及顶部视图等
    open fun bindTopViews(): List<View>? { return null }

    //添加 HeaderView
    open fun bindHeaderViews(): List<View>? { return null }

    //绑定背景颜色
    open fun bindBackground(): Int? { return null }

    /**
     * 绑定 item 使用的布局
     */
    abstract fun bindAdapterLayoutResId(): Int

    /**
     * 设置标题
     */
    abstract fun setBarTitle(): String

    //添加 Item 分割线
    open fun bindItemDecoration(): RecyclerView.ItemDecoration? { return null }

    //适配器是否使用稳定 id
    open fun getAdapterHasStableIds(): Boolean { return true }

    //列表为空时 Header 是否可见
    open fun bindHeaderVisibleWhenItemEmpty(): Boolean { return false }

    /**
     * 初始化时是否显示下拉刷新状态
     */
    open fun autoRefreshRequested(): Boolean { return true }

    /**
     * A null or empty list from bindHeaderViews adds no headers.
     */
    private fun addHeaderViews(genericQuickAdapter: GenericQuickAdapter<T>) {
        bindHeaderViews()?.apply {
            if (this.isEmpty()) return
            this.forEach {
                genericQuickAdapter.addHeaderView(it)
            }
        }
    }

    //添加分割线
    private fun addItemDecoration(){
       bindItemDecoration()?.apply {
            _rvList.addItemDecoration(this)
        }
    }

    //添加顶部视图
    private fun addTopLayouts(){
        bindTopViews()?.forEach {
            _llRootWrap.addView(it)
        }
    }

    //初始化监听器
    private fun initOnListener() {
        //设置返回按钮的监听
        backBtn(_toolbar)

        //设置其他监听器
        setOnListener()

        //设置下拉刷新监听
        _srlRefresh.apply {
            setOnRefreshListener(this@BaseMvpListActivity)
            // With refresh disabled the swipe gesture does nothing, but initiate still makes the
            // first request.
            this.isEnabled = enableRefresh()
        }
        //设置上拉加载更多的监听器
        _genericQuickAdapter.loadMoreModule.apply {
            //是否能上拉加载
            val loadMoreEnabled = enableLoadMore()
            isEnableLoadMore = loadMoreEnabled
            // The listener is attached only when load-more is enabled, so otherwise onLoadMore is
            // never called.
            if (loadMoreEnabled) {
                setOnLoadMoreListener(this@BaseMvpListActivity)
            }
        }
    }

    //设置 RecyclerView 背景
    private fun setRecyclerViewBackground() {
        bindBackground()?.apply {
            _rvList.setBackgroundColor(this)
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View = ActivityLayoutBaseListBinding.inflate(layoutInflater).root

    open fun configAppToolBar(appToolBar: AppToolBar) {}

    /**
     * 页面刷新时的请求
     */
    open fun onRefreshRequested() {}
    /**
     * 加载更多时的请求
     */
    open fun onLoadMoreRequested() {
        // By default a load-more reuses the refresh request, and the already incremented
        // _currentPage tells the subclass which page to fetch.
        onRefreshRequested()
    }

    /**
     * Forwards the result to the one-argument fillInItemsByPageIndex.
     */
    open fun onGetUserBlackListResult(userBlackListItems: List<T>?) {
        fillInItemsByPageIndex(userBlackListItems)
    }

    /**
     * Resetting the page before the request makes the response count as the first page, so it
     * replaces the list instead of appending to it.
     */
    override fun onRefresh() {
        //下拉刷新
        _currentPage = defaultPageStart
        onRefreshRequested()
    }

    /**
     * The page is incremented before the request, so a failed load must undo it;
     * fillInItemsByPageIndex does this when the network is down.
     */
    override fun onLoadMore() {
        //有更多数据继续加载
        _currentPage++
        onLoadMoreRequested()
    }

    /**
     * 是否开启下拉刷新
     */
    open fun enableRefresh(): Boolean { return true }
    /**
     * 是否开启上拉加载更多
     */
    open fun enableLoadMore(): Boolean { return true }

    /**
     * Each of these overloads funnels into the three-argument version and only fills in the empty
     * text or its resource id.
     */
    open fun fillInItemsByPageIndex(dataBeans: List<T>? = null) {
        fillInItemsByPageIndex(dataBeans, "", 0)
    }
    open fun fillInItemsByPageIndex(dataBeans: List<T>? = null, emptyStr: String) {
        fillInItemsByPageIndex(dataBeans, emptyStr, 0)
    }

    open fun fillInItemsByPageIndex(dataBeans: List<T>? = null, emptyTextId: Int) {
        fillInItemsByPageIndex(dataBeans, "", emptyTextId)
    }

    /**
     * 根据页面索引填充数据
     */
    open fun fillInItemsByPageIndex(dataBeans:  List<T>? = null, emptyStr: String, emptyTextId: Int){
        // Clears any shown status view first, since the branches below may show a new one.
        _layoutStateView.removeStatusFragment()
        // Any page other than defaultPageStart is treated as a later page.
        val isFirstPageIndex = _currentPage == defaultPageStart
        when {
            // Null and empty results are handled alike. On the first page the list is cleared, the
            // spinner stops, and a no-data or network-error view appears depending on
            // connectivity. On later pages, a connected empty result ends paging, while an offline
            // one decrements _currentPage so a retry fetches the same page again.
            dataBeans.isNullOrEmpty() -> {
                //加载无内容或加载失败
                if (isFirstPageIndex) {
                    // 第一页没内容
                    _genericQuickAdapter.setList(null)
                    _srlRefresh.isRefreshing = false
                    if (NetworkUtils.isConnected()) {
                        _layoutStateView.showNoData(emptyTextId, emptyStr)
                    } else {
                        _layoutStateView.showNetworkError()
                    }
                } else {
                    if (NetworkUtils.isConnected()) {
                        _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        _currentPage--
                        _genericQuickAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
            isFirstPageIndex -> {
                //第一页就有数据
                _srlRefresh.isRefreshing = false
                _genericQuickAdapter.setList(dataBeans)
                // A first page with fewer than 20 items is taken as the last page. For example, 12
                // items ends paging at once, while 20 leaves load-more on.
                if (dataBeans.size < 20) {
                    _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }
            else -> {
                //不是第一页
                _genericQuickAdapter.addData(dataBeans)
                // Later pages always complete here without a size check, so in this version paging
                // ends only when a page comes back empty.
                _genericQuickAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }


    /**
     * 根据页面索引填充数据
     */
    open fun fillInItemsByPageIndexV2(dataBeans:  List<T>? = null, emptyStr: String = "", emptyTextId: Int = 0){
        _layoutStateView.removeStatusFragment()
        val isFirstPageIndex = _currentPage == defaultPageStart

        // This matches fillInItemsByPageIndex except in how page size ends paging: both the first
        // and later pages end paging below 20 items and otherwise mark the load complete.
        when {
            dataBeans.isNullOrEmpty() -> {
                //加载无内容或加载失败
                if (isFirstPageIndex) {
                    // 第一页没内容
                    _genericQuickAdapter.setList(null)
                    _srlRefresh.isRefreshing = false
                    if (NetworkUtils.isConnected()) {
                        _layoutStateView.showNoData(emptyTextId, emptyStr)
                    } else {
                        _layoutStateView.showNetworkError()
                    }
                } else {
                    if (NetworkUtils.isConnected()) {
                        _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        _currentPage--
                        _genericQuickAdapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
            isFirstPageIndex -> {
                //第一页
                _srlRefresh.isRefreshing = false
                _genericQuickAdapter.setList(dataBeans)
                if (dataBeans.size < 20) {
                    _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // Unlike the first version, a full first page explicitly marks the load
                    // complete.
                    _genericQuickAdapter.loadMoreModule.loadMoreComplete()
                }
            }
            else -> {
                //不是第一页
                _genericQuickAdapter.addData(dataBeans)
                // Example: a third page of 7 items is appended and stops load-more, where the
                // first version would still request a fourth page.
                if (dataBeans.size < 20) {
                    _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    _genericQuickAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
    }

}
