/*
 * Runs a paged list screen with pull-to-refresh and load-more, using a single-layout quick
 * adapter. initiate() builds the layout manager, the adapter and the listeners, then starts the
 * first load through onRefreshRequested. A subclass overrides onRefreshRequested to fetch page
 * _currentPage and passes the result to fillInItemsByPageIndex or fillInItemsByPageIndexV2. Those
 * methods replace or append rows, show the empty or network-error state, and end or fail
 * load-more. onRefresh resets _currentPage, onLoadMore increments it before the request, and the
 * fill methods read it to tell the first page from later ones. onBindView must run before
 * initiate, because _binding is lateinit.
 */
package com.elronor.wego_component.base.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lanvovo.core.mvp.base.MvpView
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.common_base.base.fragment.BaseMvpFragment
import com.elronor.wego_component.R
import com.elronor.wego_component.adapter.AdapterEmptyView
import com.elronor.wego_component.base.adapter.GenericQuickAdapter
import com.elronor.wego_component.base.adapter.GenericQuickAdapterDelegate
import com.elronor.wego_component.databinding.LayoutBaseMvpListBinding
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter

/**
 * 列表型基类
 */
abstract class BaseMvpListFragment<T, IV : MvpView, IP : BaseMvpPresenter<IV>> : BaseMvpFragment<IV, IP>(),
  SwipeRefreshLayout.OnRefreshListener, GenericQuickAdapterDelegate<T>, OnLoadMoreListener {
  /**
   * Assigned only in onBindView; reading it any earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var _binding: LayoutBaseMvpListBinding
  // 页码
  var _currentPage = 1
  // 列表适配器
  lateinit var _genericQuickAdapter: GenericQuickAdapter<T>
  /**
   * Number of the first page. The fill methods compare _currentPage with it, so with the start at
   * 1, page 1 replaces the list and page 2 appends to it.
   */
  private var defaultPageStart = 1

  abstract fun bindAdapterLayoutResId(): Int
  open fun configAppToolBar(appToolBar: AppToolBar) {}
  /**
   * Calls onRefreshRequested directly rather than onRefresh, so _currentPage keeps whatever value
   * it has at that moment.
   */
  override fun layoutStateViewDelegateReload() {
    onRefreshRequested()
  }

  /**
   * 是否开启下拉
   */
  open fun enableRefresh(): Boolean = true

  open fun setOnListener() {}
  open fun initMyView() {}
  /**
   * 是否开启加载更多
   */
  open fun enableLoadMore(): Boolean = true

  /**
   * The adapter is created before initMyView and initOnListener run, so both can use
   * _genericQuickAdapter; the first request is issued last.
   */
  override fun initiate() {
    _currentPage = defaultPageStart
    addItemDecoration()
    _binding.srlBaseRefresh.setColorSchemeResources(R.color.black)
    // 布局管理器
    val manager = initManager()
    (manager as? LinearLayoutManager)?.let {
      // Applies only when the manager is a LinearLayoutManager or a subclass of it; other managers
      // are left unchanged.
      it.recycleChildrenOnDetach = true
    }
    _binding.rvBaseList.layoutManager = manager
    // 关闭条目变化动画
    (_binding.rvBaseList.itemAnimator as? DefaultItemAnimator)?.apply {
      // With change animations off, notifyItemChanged rebinds the row in place instead of
      // cross-fading it.
      supportsChangeAnimations = false
    }
    _genericQuickAdapter = GenericQuickAdapter<T>(bindAdapterLayoutResId()).apply {
      // 关闭title满屏自动加载更多
      loadMoreModule.isEnableLoadMoreIfNotFullPage = false
      _delegate = this@BaseMvpListFragment
      // Stable ids require getItemId to return a consistent, distinct id for each item.
      setHasStableIds(true)
    }
    _binding.rvBaseList.apply {
      adapter = _genericQuickAdapter
    }
    initMyView()
    initOnListener()
    // The spinner is shown only if refresh is enabled; the first-page branch of the fill methods
    // turns it off.
    _binding.srlBaseRefresh.isRefreshing = enableRefresh()
    onRefreshRequested()
  }

  override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View? {
    _binding = LayoutBaseMvpListBinding.inflate(inflater, container, false)
    return _binding.root
  }

  // 设置item装饰
  open fun addItemDecoration() {}
  /**
   * The default is a vertical list; a GridLayoutManager override still gets
   * recycleChildrenOnDetach, because it extends LinearLayoutManager.
   */
  open fun initManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

  /**
   * Must run after _genericQuickAdapter exists, because it configures the adapter's
   * loadMoreModule.
   */
  private fun initOnListener() {
    setOnListener()
    _binding.srlBaseRefresh.run {
      setOnRefreshListener(this@BaseMvpListFragment)
      isEnabled = enableRefresh()
    }

    _genericQuickAdapter.loadMoreModule.apply {
      // When load-more is disabled, no listener is attached, so onLoadMore is never triggered by
      // scrolling.
      isEnableLoadMore = enableLoadMore()
      if (isEnableLoadMore) {
        setOnLoadMoreListener(this@BaseMvpListFragment)
      }
    }
  }

  /**
   * Used only by fillInItemsByPageIndexV2, for an empty first page while online.
   */
  open fun bindAdapterEmptyView(): View {
    return AdapterEmptyView(requireContext())
  }

  /**
   * 加载更多
   */
  override fun onLoadMore() {
    // Incremented before the request, so the next fill call treats its result as a later page; an
    // offline empty result undoes this.
    _currentPage++
    onLoadMoreRequested()
  }

  /**
   * 下拉刷新
   */
  override fun onRefresh() {
    // Resetting here makes the next fill call replace the whole list instead of appending.
    _currentPage = defaultPageStart
    onRefreshRequested()
  }

  /**
   * Subclasses fetch page _currentPage here and deliver the result to a fill method; the default
   * does nothing.
   */
  open fun onRefreshRequested() {

  }

  /**
   * By default it reuses the refresh request, which reads the already-incremented _currentPage.
   */
  open fun onLoadMoreRequested() {
    onRefreshRequested()
  }

  /**
   * Uses an empty message, code 0 and a page size of 20.
   */
  open fun onGetWalletBillListResult(result: List<T>?) {
    fillInItemsByPageIndex(result)
  }

  open fun fillInItemsByPageIndex(nextPageList: List<T>?) {
    fillInItemsByPageIndex(nextPageList, "", 0)
  }

  open fun fillInItemsByPageIndex(nextPageList: List<T>?, emptyStr: String) {
    fillInItemsByPageIndex(nextPageList, emptyStr, 0)
  }

  /**
   * 按页填充列表数据
   */
  open fun fillInItemsByPageIndex(nextPageList: List<T>?, emptyStr: String, emptyCode: Int, pageSize: Int = 20) {
    _layoutStateView.removeStatusFragment()  //请求列表数据成功后切换到内容页面
    // For example, right after a refresh _currentPage is 1, which gives true; after one onLoadMore
    // it is 2, which gives false.
    val isFirstPage = _currentPage == defaultPageStart
    if (nextPageList.isNullOrEmpty()) {
      // 没有更多数据了。将当前页数据清空。即，显示空态。
      if (isFirstPage) {
        // The connection check only decides which state is shown; an empty result sends the code
        // down this path whether or not the device is online.
        val isOnline = NetworkUtils.isConnected()
        _genericQuickAdapter.setList(null)
        _binding.srlBaseRefresh.isRefreshing = false
        if (isOnline) {
          _layoutStateView.showNoData(emptyCode,emptyStr)
        } else {
          _layoutStateView.showNetworkError()
        }
      } else {
        // An empty later page while online means there are no more pages; while offline it counts
        // as a failed load.
        val isOnline = NetworkUtils.isConnected()
        if (isOnline) {
          _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
          // 注释 页数 鉴于 没网络数据 系统控制加载更多框架下 页数已增加 需要减去一页
          _currentPage -= 1
          // The user can retry from here; the retry runs onLoadMore again, which brings the page
          // back. For example, page 3 failed, the count drops to 2, and the retry requests 3
          // again.
          _genericQuickAdapter.loadMoreModule.loadMoreFail()
        }
      }
      return
    }
    // 有更多数据。若为第一页，需要清空。
    if (isFirstPage) {
      _binding.srlBaseRefresh.isRefreshing = false
      _genericQuickAdapter.setList(nextPageList)
      // With a page size of 20, 12 items end load-more and 20 items allow another page. If the
      // total is an exact multiple of 20, the next request returns empty, and that also ends
      // load-more.
      if (nextPageList.size < pageSize) {
        // 当前页不足 pageSize，结束加载更多
        _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
      } else {
        _genericQuickAdapter.loadMoreModule.loadMoreComplete()
      }
    } else {
      // Appends after the existing rows and keeps the scroll position.
      _genericQuickAdapter.addData(nextPageList)
      if (nextPageList.size < pageSize) {
        // 当前页不足 pageSize 回调没更多
        _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
      } else {
        _genericQuickAdapter.loadMoreModule.loadMoreComplete()
      }
    }
  }

  open fun fillInItemsByPageIndex(nextPageList: List<T>?, emptyCode: Int) {
    fillInItemsByPageIndex(nextPageList, "", emptyCode)
  }

  /**
   * 默认 不是 最后一页 可以加载更多
   * 不满一页 不可以加载更多
   */
  open fun fillInItemsByPageIndexV2(nextPageList: List<T>?, pageSize: Int = 20) {
    // Differs from fillInItemsByPageIndex in two ways: an empty first page shows the adapter's
    // empty view, and a later page always completes, whatever its size.
    _layoutStateView.removeStatusFragment()  //请求列表数据成功后切换到内容页面
    val isFirstPage = _currentPage == defaultPageStart
    if (nextPageList.isNullOrEmpty()) {
      // 没有更多数据了。将当前页数据清空。即，显示空态。
      if (isFirstPage) {
        val isOnline = NetworkUtils.isConnected()
        _genericQuickAdapter.setList(null)
        _binding.srlBaseRefresh.isRefreshing = false
        if (isOnline) {
          // The view comes from bindAdapterEmptyView, so subclasses can replace it.
          _genericQuickAdapter.setEmptyView(bindAdapterEmptyView())
        } else {
          _layoutStateView.showNetworkError()
        }
      } else {
        val isOnline = NetworkUtils.isConnected()
        if (isOnline) {
          _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
        } else {
          // 注释 页数 鉴于 没网络数据 系统控制加载更多框架下 页数已增加 需要减去一页
          _currentPage -= 1
          _genericQuickAdapter.loadMoreModule.loadMoreFail()
        }
      }
      return
    }
    // 有更多数据。若为第一页，需要清空。
    if (isFirstPage) {
      _binding.srlBaseRefresh.isRefreshing = false
      _genericQuickAdapter.setList(nextPageList)
      if (nextPageList.size < pageSize) {
        // 当前页不足 pageSize，结束加载更多
        _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
      }
    } else {
      _genericQuickAdapter.addData(nextPageList)
      // A short later page, such as 5 items, does not end load-more; only a later empty response
      // calls loadMoreEnd.
      _genericQuickAdapter.loadMoreModule.loadMoreComplete()
    }
  }
}
