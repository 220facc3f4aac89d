/*
 * Shows the current user's live rooms for one tag in a two-column grid and opens a room when a
 * cell is tapped. Data is requested through MainPresenter when the page first becomes visible and
 * again on every resume. Results come back in onFetchLivePagerMineInfoResult and fill the adapter.
 * A ROOM_INFO_RESET RoomEvent patches the title and avatar of a loaded room in place. Global or
 * super admins can long-press a cell to open its more-actions panel. Each LiveRoomInfo's
 * isMoreItemShow flag holds that panel state, and refreshes use the payload_more_item payload so
 * only the panel is rebound.
 */
package com.elronor.wego_main.fragment.live.mine

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.channel.receiveEvent
import com.dylanc.longan.safeArguments
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.main.home.IMainMvpView
import com.elronor.wego_component.main.home.MainPresenter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.widget.online.OnlineNumDynamicView
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_main.widget.live.HomeLiveItemMoreView
import com.calvenor.android.R

import mvp.BindPresenter

/**
 * 我的-直播-我的节目
 */
@BindPresenter(value = MainPresenter::class)
class HomeLivePagerMineFragment : Hilt_HomeLivePagerMineFragment<LiveRoomInfo, IMainMvpView, MainPresenter>(),
    IMainMvpView,
    OnItemClickListener {

    companion object {
        const val defaultPageIndex = 0

        /**
         * A page of "mine" rooms for the given tag, read back as the "TagId" argument.
         */
        fun newInstance(tagId: Int): HomeLivePagerMineFragment =
            HomeLivePagerMineFragment().apply { arguments = androidx.core.os.bundleOf("TagId" to tagId) }
    }

    /**
     * Read once in initMyView and checked on every full bind. A null value gives no admin
     * long-press.
     */
    var userInfo: UserInfo? = null
    /**
     * Read lazily from the TagId argument that newInstance writes.
     */
    private val tagIdArg: Int by safeArguments("TagId")

    /**
     * Assigned by HomeLivePagerMineFragment$$ARouter$$Autowired. Reading it before that assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var _roomFrameServiceProvider: RoomFrameServiceProvider

    override fun onVisibleFirst() {
        initiate()
    }

    override fun bindAdapterLayoutResId(): Int {
        return R.layout.fragment_home_live_pager_list_item
    }

    override fun initMyView() {
        val paddingPx = Dimens.dp2px(11f)
        // Adds horizontal padding only; the top and bottom stay 0.
        _binding.rvBaseList.setPadding(paddingPx, 0, paddingPx, 0)
        userInfo = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()

        receiveEvent<RoomEvent> { event ->
            if (event.type == "ROOM_INFO_RESET") {
                // Only the first loaded room whose roomId matches is patched. Rooms not yet loaded
                // are ignored.
                val list = _genericQuickAdapter.data
                event.roomResetInfo?.let { roomResetInfo ->
                    val item = list.firstOrNull { item ->
                        item.roomId == roomResetInfo.roomId
                    }
                    item?.let { roomInfo ->
                        roomInfo.title = roomResetInfo.title ?: ""
                        roomInfo.avatar = roomResetInfo.avatar ?: ""
                        val index = list.indexOf(roomInfo)
                        // indexOf gives -1 when the item is absent, so the notify call is skipped
                        // in that case.
                        if (index >= 0) {
                            _genericQuickAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val roomInfo: LiveRoomInfo? =
            _genericQuickAdapter.getItemOrNull(position)
        roomInfo?.let {
            // Opens the room using the tapped item's uid and type.
            _roomFrameServiceProvider.launch(roomInfo.uid, it.type)
        }
    }

    override fun setOnListener() {
        _genericQuickAdapter.setOnItemClickListener(this)
    }

    override fun initManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(requireContext(), 2)
    }

    override fun onRefreshRequested() {
        // Asks for page _currentPage of this tag's list. The presenter answers through
        // onFetchLivePagerMineInfoResult.
        mvpPresenter.getLivePagerMineListData(tagIdArg, _currentPage)
    }

    override fun onFetchLivePagerMineInfoResult(pageIndex: Int, list: MutableList<LiveRoomInfo>?) {
        fillInItemsByPageIndex(list)
    }

    override fun convert(holder: BaseViewHolder, item: LiveRoomInfo, payloads: List<Any>) {
        // With no payload the whole cell is rebound. Among payloads only payload_more_item has an
        // effect, and it only toggles the panel.
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (payload in payloads) {
                if (payload == "payload_more_item") {
                    setupMoreItemData(holder, item)
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: LiveRoomInfo) {
        setupMoreItemData(holder, item)
        // Example: an empty title with nick "abc" shows "abc" as the room name.
        holder.setText(R.id.home_live_item_room_name_text_view, item.title.takeIf { it.isNotEmpty() } ?: item.nick)
        // 封面
        holder.getView<ImageView>(R.id.home_live_item_avatar_image_view)
            .load(item.avatar) {
                placeholder(R.drawable.nim_avatar_default)
                error(R.drawable.nim_avatar_default)
            }
        // 国家icon
        holder.getView<ImageView>(R.id.iv_room_owner_country)
            .load(item.countryInfo?.countryIcon ?: "")
        // 是否展示房间地区图标
        holder.getView<View>(R.id.iv_room_owner_country).visible(item.countryInfo?.countryIcon?.isNotEmpty() ?: false)
        holder.setText(R.id.tv_room_owner_nick, item.nick)
        // 在线数
        holder.getView<OnlineNumDynamicView>(R.id.home_live_item_count_text_view)
            .setupOnlineNumDynamicView(item.onlineNum)
        holder.getView<ImageView>(R.id.home_live_item_border_image_view)
            .setImageResource(R.drawable.shape_home_live_room_item)
        // Non-admins, and a null userInfo, get no long-press handler from this branch.
        if ((userInfo?.isGlobalAdmin ?: false)
            || (userInfo?.isSuperAdmin ?: false)) {

            // Admins open the room's more-actions panel with a long press
            holder.itemView.setOnLongClickListener {
                refreshMoreItems(item)
                // Returning true consumes the long press, so it is not also delivered as a click.
                true
            }
        }
    }

    fun setupMoreItemData(holder: BaseViewHolder, roomInfo: LiveRoomInfo) {
        val moreItemView =
            holder.getView<HomeLiveItemMoreView>(R.id.home_live_item_more_view)
        // Shown only while the room's flag is set. The callback clears the flag so later binds
        // keep the panel hidden.
        if (roomInfo.isMoreItemShow) {
            moreItemView.roomInfo = roomInfo
            moreItemView.callback = {
                roomInfo.isMoreItemShow = false
            }
            moreItemView.setVisible()
        } else {
            moreItemView.setGone()
        }
    }

    /**
     * 刷新直播间更多布局的显隐
     */
    fun refreshMoreItems(hostRoom: LiveRoomInfo?) {
        // Sets the flag only on rooms equal to hostRoom, so at most that one room shows its panel
        // and null clears every panel. All rows are then rebound with the payload.
        _genericQuickAdapter.data.forEach {
            it.isMoreItemShow = it == hostRoom
        }
        _genericQuickAdapter.notifyItemRangeChanged(
            0,
            _genericQuickAdapter.itemCount,
            "payload_more_item"
        )
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads the current page and then closes any open panel.
        onRefreshRequested()
        // 清空弹出的控件
        refreshMoreItems(null)
    }

}
