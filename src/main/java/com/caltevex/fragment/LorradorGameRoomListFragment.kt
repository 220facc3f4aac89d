/*
 * Shows a paged, two-column grid of game rooms for one game type and opens a room-info dialog when
 * a room's background image is tapped. Every load goes through the presenter's
 * getLorradorGameRoomList, and its answer comes back in onGetLorradorGameRoomListResult. The page
 * counter is shared between these paths: a refresh resets it to 1, onLoadMore sends it unchanged,
 * and each non-empty result advances it. A refresh is started by the first visibility, by
 * pull-to-refresh, and by a settle event that arrives while the fragment is resumed.
 */
package com.caltevex.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.DialogDismissCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.drake.channel.receiveEvent
import com.dylanc.longan.arguments
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.caltevex.adapter.LorradorGameRoomAdapter
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import lorrador.binding.GameListEmptyBinding
import lorrador.binding.GameRoomListBinding
import kotlin.LazyThreadSafetyMode
import mvp.BindPresenter
import com.elronor.wego_core.R as CoreR

@AndroidEntryPoint
@BindPresenter(LorraDorGamePresenter::class)
class LorradorGameRoomListFragment :
    Hilt_LorradorGameRoomListFragment<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView,
    OnLoadMoreListener, OnItemChildClickListener {

    /**
     * Set in onBindView; as a lateinit, reading it before that throws
     * UninitializedPropertyAccessException, so initiate and the result callbacks rely on the view
     * being bound first.
     */
    lateinit var binding: GameRoomListBinding

    /**
     * 游戏信息（默认值使用占位图）
     */
    private val gameInfo by arguments(
        "gameInfo",
        SUDGameInfo.default(R.drawable.ic_lorrador_game_home_list_default)
    )

    /**
     * 请求游戏房间，分页下标
     */
    private var page = 1

    /**
     * 游戏房间adapter
     */
    val roomAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Built on first access without locking, and it lives as long as the fragment rather than
        // its view, so initiate may be run against an adapter that already holds data.
        LorradorGameRoomAdapter().apply {
            // Only taps on this view reach onItemChildClick; taps elsewhere on a cell are ignored.
            addChildClickViewIds(R.id.lorrador_game_background_image_view)
            setOnItemChildClickListener(this@LorradorGameRoomListFragment)
            loadMoreModule.apply {
                isEnableLoadMore = true
                // When the list scrolls to its end, the adapter calls onLoadMore.
                setOnLoadMoreListener(this@LorradorGameRoomListFragment)
            }
        }
    }

    override fun initiate() {
        // 初始化列表组件
        binding.roomListRecyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = roomAdapter
            /* 消除 Item 数据变化时的闪烁动画 */
            (itemAnimator as? DefaultItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
            setHasFixedSize(true)
            // The guard keeps the empty view from being inflated again when initiate runs against
            // a surviving adapter.
            if(roomAdapter.emptyLayout == null){
                roomAdapter.setEmptyView(GameListEmptyBinding.inflate(layoutInflater).apply {
                    this.battleText.setOnClickListener {
                        ARouter.getInstance().build("/lorrador/game/activity/create").navigation()
                    }
                }.root)
            }
        }

        // 监听游戏结算，刷新列表
        viewLifecycleOwner.receiveEvent<LorradorStateEvent> { event ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED
                && event.type == "TYPE_LORRADOR_GAME_SETTLE"
            ) {
                // A settle event received in any other state is dropped, not deferred.
                onRequireLorradorGameRoomListRefresh()
            }
        }

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            onRequireLorradorGameRoomListRefresh()
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater, group: ViewGroup?): View =
        GameRoomListBinding.inflate(layoutInflater).also {
            binding = it
        }.root

    /**
     * 获取sudmgp游戏房间列表回调
     *
     * @param sudGameRoomList 游戏房间列表
     */
    override fun onGetLorradorGameRoomListResult(sudGameRoomList: List<SUDGamePlayInfo>?) {
        // Read before page is incremented below, so it describes the page this result answers.
        val isFirst = page == 1
        if (sudGameRoomList.isNullOrEmpty()) {
            if (isFirst) {
                // Clearing the list brings up the empty view installed in initiate.
                roomAdapter.setList(null)
            } else {
                // An empty later page while offline counts as a failure, so the user can retry it;
                // while online it marks the end.
                if (NetworkUtils.isConnected()) {
                    // 全部加载完成，隐藏加载更多区域
                    roomAdapter.loadMoreModule.loadMoreEnd(true)
                } else {
                    // 网络不可用，加载失败
                    roomAdapter.loadMoreModule.loadMoreFail()
                }
            }
        } else {
            if (isFirst) {
                roomAdapter.setList(sudGameRoomList)
                // A first page shorter than 20 is taken as the whole list. Example: 12 rooms are
                // shown, loading more ends, and page becomes 2.
                if (sudGameRoomList.size < 20) {
                    // 全部加载完成，隐藏加载更多区域
                    roomAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                // Later pages have no size check, so a short page still allows one more load; the
                // empty answer after it ends loading.
                roomAdapter.addData(sudGameRoomList)
                // 加载完成
                roomAdapter.loadMoreModule.loadMoreComplete()
            }
            // Runs only for non-empty results, so an empty or failed load leaves page unchanged
            // and the same page is asked for again.
            page++
        }
        // Runs on every branch, stopping the spinner set by a refresh.
        binding.refreshLayout.isRefreshing = false
    }

    /**
     * Adapter ChildView click listener.
     *
     * @param adapter
     * @param view
     * @param position
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions that no longer hold an item are ignored. Inside run, this is the tapped room.
        roomAdapter.getItemOrNull(position)?.run {
            // 优先使用参数中的游戏信息
            var tempInfo = gameInfo.takeIf { it.type != GameType.Invalid }
            // 若参数异常，从Presenter获取信息
            tempInfo = tempInfo ?: mvpPresenter.getSUDGameInfoByType(gameType)
            val activity = requireActivity()
            // Not cancelable, so the dialog closes only through its own controls.
            CustomDialog.build(
                RoomInfoDialog(
                    this,
                    tempInfo?.miniIcon,
                    tempInfo?.name,
                    this@LorradorGameRoomListFragment,
                    this
                )
            ).setDialogLifecycleCallback(DialogDismissCallback(3) as DialogLifecycleCallback<CustomDialog>)
                .setMaskColor(ContextCompat.getColor(activity, CoreR.color.black80))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
                .show(activity)
        }
    }

    /**
     * Loading more game rooms.
     */
    override fun onLoadMore() {
        mvpPresenter.getLorradorGameRoomList(page, gameInfo.type)
    }

    /**
     * 请求刷新Sudmpg游戏房间列表
     */
    override fun onRequireLorradorGameRoomListRefresh() {
        binding.refreshLayout.isRefreshing = true
        // Rows stay visible until the first-page result replaces them through setList.
        page = 1
        mvpPresenter.getLorradorGameRoomList(page, gameInfo.type)
    }

    /**
     * 观战者加入游戏成功，跳转游戏详情页
     */
    override fun onLorradorGamePlayingVisitorJoinSuccess(sudGamePlayInfo: SUDGamePlayInfo) {
        ARouter.getInstance().build("/lorrador/game/activity/details/mini")
            .withParcelable("SUDStartInfo", sudGamePlayInfo)
            .navigation()
    }

    /**
     * No rooms are loaded before the fragment is first shown.
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        onRequireLorradorGameRoomListRefresh()
    }

    companion object {
        /** The state RankingRefreshListener reads with this list's refresh (always 0). */
        const val INITIAL_STATE = 0
    }
}
