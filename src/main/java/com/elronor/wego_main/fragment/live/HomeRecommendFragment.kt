/*
 * Shows a paged, four-column grid of live rooms that MainPresenter loads and a
 * HomeLivePagerAdapter displays. All setup waits for the first time the fragment becomes visible:
 * it builds the grid, the adapter, a room-reset listener and the refresh and load-more hooks, then
 * asks for page 1. The presenter reports back through onFetchLivePagerExploreListDataResult and
 * onRefreshCountriesData. Both read the shared page counter and adapter data to replace the list,
 * append to it, or end load-more. A page counts as full at 20 room-type items.
 */
package com.elronor.wego_main.fragment.live

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.drake.channel.receiveEvent
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.main.home.IMainMvpView
import com.elronor.wego_component.main.home.MainPresenter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_main.activity.UrlViewModel
import com.elronor.wego_main.adapter.HomeLivePagerAdapter
import com.elronor.wego_main.adapter.LiveListItemMarker
import com.calvenor.android.R
import app.binding.HomeRecommendBinding
import mvp.BindPresenter

@BindPresenter(MainPresenter::class)
class HomeRecommendFragment : Hilt_HomeRecommendFragment<IMainMvpView, MainPresenter>(), IMainMvpView,
    OnItemClickListener, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, LiveListItemMarker {

    /**
     * RoomFrameService
     */
    @Autowired
    lateinit var _roomFrameServiceImpl: RoomFrameServiceProvider

    private val sharedViewModel: UrlViewModel by activityViewModels()
    private lateinit var _binding: HomeRecommendBinding
    private var adapter: HomeLivePagerAdapter? = null
    /**
     * One-based page number shared by every request. onRefresh resets it to 1, onLoadMore raises
     * it before requesting, and an offline empty load-more lowers it again so the same page is
     * asked for next time.
     */
    var page = 1

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = HomeRecommendBinding.bind(
            inflater.inflate(R.layout.fragment_home_recommend, container, false)
        )
        return _binding.root
    }

    override fun initiate() {}

    override fun onVisibleFirst() {
        super.onVisibleFirst()

        FirebaseAnalyticsManager.onFirebaseEvent("first_access_roompage")
        _binding.refreshLayout.setColorSchemeResources(
            com.elronor.wego_component.R.color.black
        )

        val layoutManager = GridLayoutManager(requireContext(), 4)
        layoutManager.recycleChildrenOnDetach = true
        _binding.liveRecyclerView.layoutManager = layoutManager

        val itemAnimator: SimpleItemAnimator? =
            _binding.liveRecyclerView.itemAnimator as? DefaultItemAnimator
        // With change animations off, the notifyItemChanged calls from room resets redraw the cell
        // in place instead of cross-fading it.
        itemAnimator?.setSupportsChangeAnimations(false)

        adapter = HomeLivePagerAdapter(lifecycle, sharedViewModel, mvpPresenter.currentUserInfo).apply {
            // Load-more does not fire when the first page is too short to fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            setOnItemClickListener(this@HomeRecommendFragment)
            weakReferenceDelegate = this@HomeRecommendFragment
            setHasStableIds(true)
        }.also {
            _binding.liveRecyclerView.adapter = it
        }

        // Update the matching room's title and avatar when a room is reset
        receiveEvent<RoomEvent> { updateEvent ->
            val liveAdapter = adapter
            if (liveAdapter == null) return@receiveEvent
            val roomResetInfo = updateEvent.roomResetInfo
            if (roomResetInfo == null) return@receiveEvent
            // Rooms not in the list are ignored. A null title or avatar is stored as an empty
            // string.
            liveAdapter.data.find { it.roomId == roomResetInfo.roomId }
                ?.let { room ->
                    room.title = roomResetInfo.title ?: ""
                    room.avatar = roomResetInfo.avatar ?: ""
                    val index = liveAdapter.data.indexOf(room)
                    if (index >= 0) liveAdapter.notifyItemChanged(index)
                }
        }

        _binding.refreshLayout.setOnRefreshListener(this)
        // The spinner stays on until a page-1 result arrives, and that result clears it whether it
        // is empty or not.
        _binding.refreshLayout.isRefreshing = true

        adapter?.loadMoreModule?.setOnLoadMoreListener(this)
        mvpPresenter.getLivePagerExploreListData(page)
    }

    /**
     * Reload asks again for the current page value, which may be above 1.
     */
    override fun layoutStateViewDelegateReload() {
        mvpPresenter.getLivePagerExploreListData(page)
    }

    override fun onResume() {
        super.onResume()
        // The adapter's SVGA animation state follows the fragment: on in onResume and off in
        // onPause.
        adapter?.updateSvgaState(true)
    }

    override fun onPause() {
        super.onPause()
        adapter?.updateSvgaState(false)
    }

    override fun onFetchLivePagerExploreListDataResult(result: MutableList<LiveRoomInfo>?) {
        _layoutStateView.removeStatusFragment()

        val firstPer = page == 1
        // Only room-type items count toward the 20-item page size. A result of 22 items holding 19
        // rooms is treated as the last page.
        val fixResultSize = result?.count { it.isRoomType } ?: 0
        LogUtil.i(TAG, "onFetchLivePagerExploreListDataResult, result.size = ${result?.size}, fixResultSize = $fixResultSize")

        if (result.isNullOrEmpty()) {
            if (firstPer) {
                adapter?.setList(null)
                _binding.refreshLayout.isRefreshing = false
                // On an empty first page, the empty view shows when NetworkUtils.isConnected() is true and the error
                // view otherwise.
                if (NetworkUtils.isConnected()) {
                    _layoutStateView.showNoData(0, "")
                } else {
                    _layoutStateView.showNetworkError()
                }
            } else {
                // An empty later page while online means no more data. Offline, page is stepped
                // back and the load is marked failed so a retry asks for the same page.
                if (NetworkUtils.isConnected()) {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                } else {
                    page--
                    adapter?.loadMoreModule?.loadMoreFail()
                }
            }
            return
        } else {
            if (firstPer) {
                _binding.refreshLayout.isRefreshing = false
                adapter?.setList(result)

                // Fewer than 20 rooms on the first page ends paging at once.
                if (fixResultSize < 20) {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                }
            } else {
                adapter?.addData(result)
                if (fixResultSize < 20) {
                    adapter?.loadMoreModule?.loadMoreEnd(true)
                } else {
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
            }
        }
    }

    /**
     * On later visits, if the list has data, country entries are refreshed and the adapter's
     * more-item display is updated. The load-more state is always recomputed.
     */
    override fun onVisibleExceptFirst() {
        val list = adapter?.data
        if (!list.isNullOrEmpty()) {
            mvpPresenter.refreshCountriesData()
            adapter?.updateMoreItemShow(null)
        }

        updateLoadMoreState()
    }

    override fun onRefresh() {
        page = 1
        mvpPresenter.getLivePagerExploreListData(page)
    }

    override fun onLoadMore() {
        page++
        mvpPresenter.getLivePagerExploreListData(page)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter?.getItemOrNull(position)
        if (item != null) {
            // Only room-type items open a room, via launch(uid, type). Other items do nothing on
            // click.
            when (item.isRoomType) {
                true -> {
                    _roomFrameServiceImpl.launch(item.uid, item.type)
                }

                false -> {
                }
            }
        }
    }

    override fun onRefreshCountriesData(result: MutableList<LiveRoomInfo>?) {
        if (result.isNullOrEmpty()) return
        val list = adapter?.data
        if (list.isNullOrEmpty()) return

        // Country entries are the items with a non-null liveRoomCountry. The first one's position
        // is where the new batch goes. For [A, C1, B, C2], index is 1: C1 and C2 are removed, then
        // the result is inserted, giving [A, R1, R2, B].
        var index: Int = list.indexOfFirst {
            it.liveRoomCountry != null
        }

        // A list with no country entries is left as it is.
        if (index == -1) return

        val needRemoveList = list.filter {
            it.liveRoomCountry != null
        }
        // This edits the adapter's own data list in place before passing it back through setList.
        list.removeAll(needRemoveList)
        list.addAll(index, result)

        adapter?.setList(list)

        updateLoadMoreState()
    }

    /**
     * Works out the load-more state from all loaded room-type items. A multiple of 20 means more
     * may follow, so 40 rooms completes and 43 ends. Zero rooms also counts as a multiple and
     * completes.
     */
    fun updateLoadMoreState() {
        val data = adapter?.data
        val fixResultSize = data?.count { it.isRoomType } ?: 0
        if (fixResultSize % 20 != 0) {
            adapter?.loadMoreModule?.loadMoreEnd(true)
        } else {
            adapter?.loadMoreModule?.loadMoreComplete()
        }
    }
}
