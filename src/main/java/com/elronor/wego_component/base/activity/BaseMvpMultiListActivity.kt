/*
 * A base screen for paged lists with several item types, built on the MVP activity base. initiate
 * inflates a layout holding a toolbar, a swipe-refresh view and a recycler view, builds a
 * GenericMultiQuickAdapter from the subclass's type-to-layout map, and starts the first load.
 * Pull-to-refresh resets _currentPage to defaultPageStart and load-more increments it; both end in
 * onRefreshRequested unless onLoadMoreRequested is overridden, so the subclass reads _currentPage
 * to pick the page to fetch. The subclass hands results back through fillInItemsByPageIndex, which
 * replaces or appends items and settles the spinner or the load-more footer.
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
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.R
import com.elronor.wego_component.base.adapter.GenericMultiQuickAdapter
import com.elronor.wego_component.base.adapter.GenericMultiQuickAdapterDelegate
import com.elronor.wego_component.databinding.ActivityLayoutBaseListBinding
import com.elronor.wego_component.ext.backBtn

abstract class BaseMvpMultiListActivity<T : MultiItemEntity, V : MvpView, P : BasePresenter> :
    BaseMvpActivity<V, P>(), SwipeRefreshLayout.OnRefreshListener, GenericMultiQuickAdapterDelegate<T>, OnLoadMoreListener {

    /**
     * Assigned only in initiate, so subclasses must not touch it before that call.
     */
    lateinit var _genericQuickAdapter: GenericMultiQuickAdapter<T>
    /**
     * Number of the first page; initiate copies it into _currentPage, and fillInItemsByPageIndex
     * compares against it to detect a first-page result, so change it before initiate reaches that
     * copy.
     */
    var defaultPageStart = 1
    /**
     * Page currently being requested: with start 1, two load-mores give 3, and a failed offline
     * load-more steps back to 2.
     */
    var _currentPage = 1

    lateinit var _srlRefresh: SwipeRefreshLayout
    private lateinit var _toolbar: AppToolBar
    private lateinit var _llRootWrap:LinearLayoutCompat
    private lateinit var _rvList: RecyclerView

    override fun onBindView(layoutInflater: LayoutInflater): View {
        return ActivityLayoutBaseListBinding.inflate(layoutInflater).root
    }

    /**
     * The steps run in order: views are looked up first, then headers and footers are added before
     * the adapter is attached. initOnListener comes after the adapter exists because it configures
     * its loadMoreModule.
     */
    override fun initiate(savedInstanceState: Bundle?) {
        _srlRefresh = findViewById<SwipeRefreshLayout>(R.id.srl_base_refresh)
        _toolbar = findViewById<AppToolBar>(R.id.toolbar)
        _llRootWrap = findViewById<LinearLayoutCompat>(R.id.ll_root_wrap)
        _rvList = findViewById<RecyclerView>(R.id.rv_base_list)


        addTopLayouts()

        configAppToolBar(_toolbar)

        _toolbar.title = setBarTitle()

        // Runs after configAppToolBar and setBarTitle, so a defaultPageStart set in those hooks is
        // still taken up here.
        _currentPage = defaultPageStart

        addItemDecoration()

        _srlRefresh.setColorSchemeResources(R.color.black)

        _rvList.layoutManager = initManager()
        // Disable item change animations
        (_rvList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        _genericQuickAdapter = GenericMultiQuickAdapter(bindItemTypesToLayouts())
        // Load-more is not triggered when the first page is too short to fill the screen.
        _genericQuickAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        // The activity itself is the adapter's delegate, as it implements
        // GenericMultiQuickAdapterDelegate.
        _genericQuickAdapter._delegate = this
        _genericQuickAdapter.headerWithEmptyEnable = bindHeaderVisibleWhenItemEmpty()
        _genericQuickAdapter.setHasStableIds(getAdapterHasStableIds())
        addHeaderViews(_genericQuickAdapter)
        addFooterViews(_genericQuickAdapter)
        _rvList.adapter = _genericQuickAdapter

        initMyView()
        initOnListener()

        // This only shows the spinner; the first request below is made whether or not it returns
        // true.
        if (autoRefreshRequested()) {
            _srlRefresh.isRefreshing = true
        }

        onRefreshRequested()
    }

    private fun addHeaderViews(adapter: GenericMultiQuickAdapter<T>) {
        // A null or empty list from bindHeaderViews adds no headers.
        val headers: List<View> = bindHeaderViews() ?: return
        if (headers.isNullOrEmpty()) return
        for (header in headers) {
            adapter.addHeaderView(header)
        }
    }

    private fun addFooterViews(adapter: GenericMultiQuickAdapter<T>) {
        val footers = bindFooterViews() ?: return
        if (footers.isNullOrEmpty()) return
        for (footer in footers) {
            adapter.addFooterView(footer)
        }
    }

    private fun addItemDecoration() {
        val itemDecoration = bindItemDecoration()
        if(null!=itemDecoration){
            _rvList.addItemDecoration(itemDecoration)
        }
    }

    private fun addTopLayouts() {
        // Top views go into the root wrapper layout above the list, not into the adapter, so they
        // do not scroll with the items.
        val topViews = bindTopViews() ?: return
        for (topView in topViews) {
            _llRootWrap.addView(topView)
        }
    }

    private fun initOnListener() {
        backBtn(_toolbar)
        setOnListener()

        // The listener is set even when refresh is disabled; isEnabled alone blocks the pull
        // gesture.
        _srlRefresh.setOnRefreshListener(this)
        _srlRefresh.isEnabled = enableRefresh()

        val enableLoadMore = enableLoadMore()
        _genericQuickAdapter.loadMoreModule.isEnableLoadMore = enableLoadMore
        // The load-more listener is registered only when the feature is on.
        if (enableLoadMore) {
            _genericQuickAdapter.loadMoreModule.setOnLoadMoreListener(this)
        }
    }

    open fun autoRefreshRequested(): Boolean {
        return true
    }

    open fun initManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this).apply {
            this.recycleChildrenOnDetach = true
        }
    }

    open fun getAdapterHasStableIds(): Boolean {
        return true
    }

    open fun bindHeaderVisibleWhenItemEmpty(): Boolean {
        return false
    }

    open fun enableLoadMore(): Boolean {
        return true
    }

    open fun enableRefresh(): Boolean {
        return true
    }

    open fun onRefreshRequested() {}

    /**
     * By default load-more reuses the refresh request; since onLoadMore has already incremented
     * _currentPage, the same fetch code asks for the next page.
     */
    open fun onLoadMoreRequested() {
        onRefreshRequested()
    }

    /**
     * Pull-to-refresh always starts again from the first page.
     */
    override fun onRefresh() {
        _currentPage = defaultPageStart
        onRefreshRequested()
    }

    override fun onLoadMore() {
        _currentPage += 1
        onLoadMoreRequested()
    }

    open fun bindTopViews(): List<View>? {
        return null
    }

    open fun bindHeaderViews(): List<View>? {
        return null
    }

    open fun bindFooterViews(): List<View>? {
        return null
    }

    abstract fun setBarTitle(): String

    open fun configAppToolBar(appToolBar: AppToolBar) {}

    open fun initMyView() {}

    open fun setOnListener() {}

    open fun bindItemDecoration(): RecyclerView.ItemDecoration? {
        return null
    }

    // Maps each item type to its layout resource id
    abstract fun bindItemTypesToLayouts(): Map<Int, Int>

    /**
     * Forwards to the fill logic with an empty tip text and image id 0.
     */
    open fun onGetRoomLuckyDetailListResult(data: List<T>?) {
        fillInItemsByPageIndex(data)
    }

    open fun fillInItemsByPageIndex(data: List<T>? = null) {
        fillInItemsByPageIndex(data, "", 0)
    }

    open fun fillInItemsByPageIndex(data: List<T>? = null, emptyStr: String) {
        fillInItemsByPageIndex(data, emptyStr, 0)
    }

    open fun fillInItemsByPageIndex(data: List<T>? = null, resTipImage: Int) {
        fillInItemsByPageIndex(data, "", resTipImage)
    }

    /**
     * Shows the loaded page: replaces the list on the first page, appends otherwise.
     */
    open fun fillInItemsByPageIndex(data: List<T>? = null, emptyStr: String, resTipImage: Int) {
        // Any status overlay is cleared first so the outcome below decides what is shown.
        _layoutStateView.removeStatusFragment()
        // For example, after a refresh with defaultPageStart 1, _currentPage is 1 and this is
        // true; after one load-more it is 2 and false.
        val isFirstPage = _currentPage == defaultPageStart
        if (data.isNullOrEmpty()) {
            if (isFirstPage) {
                //clear data
                _genericQuickAdapter.setList(null)
                // The spinner is stopped on both first-page paths, with or without data.
                _srlRefresh.isRefreshing = false
                // With no data on the first page, NetworkUtils.isConnected() picks between the empty view, using the
                // given image and text, and the error view.
                if (NetworkUtils.isConnected()) {
                    _layoutStateView.showNoData(resTipImage,emptyStr)
                } else {
                    _layoutStateView.showNetworkError()
                }
            } else {
                if (NetworkUtils.isConnected()) {
                    // A connected but empty later page means the list is fully loaded, so the end
                    // state is set instead of an error.
                    _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // Roll back the page that failed to load
                    _currentPage -= 1
                    // With page 3 failing, _currentPage becomes 2 and the next load-more asks for
                    // page 3 again.
                    _genericQuickAdapter.loadMoreModule.loadMoreFail()
                }
            }
        } else {
            if (isFirstPage) {
                _srlRefresh.isRefreshing = false
                _genericQuickAdapter.setList(data)
                // Fewer than 20 items on the first page: nothing more to load
                if (data.size < 20) {
                    _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                // Later pages are appended, keeping the items already shown.
                _genericQuickAdapter.addData(data)
                // Marks this page as done so the module can trigger another load-more at the
                // list's end.
                _genericQuickAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

}
