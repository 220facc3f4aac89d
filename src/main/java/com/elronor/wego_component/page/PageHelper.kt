/*
 * Drives paged loading for a BaseQuickAdapter list. bindRefreshView wires pull-to-refresh and
 * load-more so each one sets _currentPage and then runs the caller's request. The caller passes
 * each response to fillInItemsByPageIndex, which uses _currentPage and the result size to replace,
 * append, end or fail loading. _currentPage is the state the two share, so each response should be
 * filled in before another request changes the page.
 */
package com.elronor.wego_component.page

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 功能说明 分页辅助类
 **/
class PageHelper<T> {

    private var defaultPageStart: Int = 1

    var _currentPage: Int = 1

    /**
     * 绑定刷新事件
     */
    fun bindRefreshView(
        layout: SwipeRefreshLayout? = null, baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>,
        request: () -> Unit
    ) {
        // 页码重置 立即请求
        layout?.setOnRefreshListener {
            // Refresh always restarts from defaultPageStart, so the next fill treats the response
            // as the first page and replaces the list.
            _currentPage = defaultPageStart
            request.invoke()
        }
        baseQuickAdapter.loadMoreModule.isEnableLoadMore = true
        // 页码递增 立即请求
        baseQuickAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is raised before the request runs, so request must read _currentPage to
            // fetch the next page; an empty later page with no network lowers it again in
            // fillInItemsByPageIndex.
            _currentPage++
            request.invoke()
        }
    }


    /**
     * 依据获得的数据页数依次填充内容
     */
    fun fillInItemsByPageIndex(
        layout: SwipeRefreshLayout? = null,
        baseQuickAdapter: BaseQuickAdapter<T, BaseViewHolder>,
        list: List<T>?, isLazy: Boolean = false
    ) {
        val firstPage = _currentPage == defaultPageStart //判断当前请求页面是否为初页
        if (list.isNullOrEmpty()) { //判断请求下来的数据是否为空
            if (firstPage) {  //为空 判断是否为首次请求
                baseQuickAdapter.setList(null) //是 清空数据列表
                layout?.isRefreshing = false // 关闭刷新动画
            } else {
                // An empty later page with a network connection is taken as the end of data;
                // without a connection it is taken as a failed load.
                if (NetworkUtils.isConnected()) { //非首次请求 是否有网络连接
                    baseQuickAdapter.loadMoreModule.loadMoreEnd(true) //有 加载到底部
                } else {
                    // Undo the load-more increment so a retry asks for the same page, e.g. page 3
                    // fails, goes back to 2, and the retry raises it to 3 again.
                    _currentPage--
                    baseQuickAdapter.loadMoreModule.loadMoreFail() //无 加载失败 可重试
                }
            }
        } else {
            //返回的数据不为空 则为正常返回，添加数据至列表 判断是否有更多 关闭加载动画
            if (firstPage) {
                layout?.isRefreshing = false
                if (isLazy) {
                    // isLazy uses the adapter's diff-based update instead of replacing the whole
                    // list.
                    baseQuickAdapter.setDiffNewData(list.toMutableList())
                } else {
                    baseQuickAdapter.setList(list)
                }
                if (list.size < 20) {
                    baseQuickAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                baseQuickAdapter.addData(list)
                // 20 is taken as the page size: a later page of 15 items ends load-more with the
                // end view hidden, while a full page of 20 completes this load so scrolling can
                // request the next page.
                if (list.size < 20) {
                    baseQuickAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    baseQuickAdapter.loadMoreModule.loadMoreComplete()
                }

            }
        }
    }

    /**
     * 将_currentPage重置为起始位置
     */
    fun initiate() {
        _currentPage = defaultPageStart
    }

}
