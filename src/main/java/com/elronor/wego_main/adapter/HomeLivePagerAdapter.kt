/*
 * Binds a mixed home live list onto BaseViewHolder rows. convert switches on each LiveRoomInfo's
 * itemType to fill one of nine layouts: room cards, a banner carousel, rank cards, top-three rooms
 * with animated borders, section titles and a country tab. getSpanSize sets each type's width in
 * the grid. Room-card types share bindRoomInfo, which gives admins a long press that calls
 * updateMoreItemShow. That method flips isMoreItemShow across all data and sends a
 * "payload_more_item" partial update, which the payload overload of convert turns into a rebind of
 * the more-view alone. updateSvgaState is called when page visibility changes, and only touches
 * rows that are currently on screen.
 */
package com.elronor.wego_main.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.Utils
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.library_utils.log.LogUtil
import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_component.ext.setDrawableRight
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_component.widget.marquee.MarqueeTextView
import com.elronor.wego_component.widget.online.OnlineNumDynamicView
import com.elronor.wego_core.main.live.LiveRoomBanner
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.main.live.SkipType
import com.elronor.wego_core.main.live.PrivacyChat
import com.elronor.wego_core.main.live.RoomValue
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_frame.activity.DebouncedClickListener
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_login.activity.forget.ForgetRouteClickListener
import com.elronor.wego_main.activity.UrlViewModel
import com.elronor.wego_main.widget.live.HomeLiveItemMoreView
import com.elronor.wego_main.widget.rank.RankTopCardLayout
import com.calvenor.android.R
import com.zhpan.bannerview.BannerViewPager

/**
 * 主页-直播列表 adapter
 * 依据viewType 填充具体数据
 */
class HomeLivePagerAdapter(
    private val lifecycle: Lifecycle,
    val urlViewModel: UrlViewModel,
    private val currentUser: UserInfo?
) :
    BaseMultiItemQuickAdapter<LiveRoomInfo, BaseViewHolder>(), LoadMoreModule,
    GridSpanSizeLookup {

    /**
     * Reads and writes of this property go through WeakReferenceDelegate rather than a plain
     * backing field, and the companion array below exposes the same property reference.
     */
    var weakReferenceDelegate: LiveListItemMarker? by WeakReferenceDelegate<LiveListItemMarker>()

    companion object {
        /** The delegated properties, as the Java click listeners read them. */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<*>> = arrayOf(HomeLivePagerAdapter::weakReferenceDelegate)
    }

    /**
     * Each itemType value must be registered here before convert can inflate it; types 5 and 6
     * share one layout and are told apart only by the SVGA asset chosen later.
     */
    init {
        addItemType(0, R.layout.fragment_home_live_pager_list_item)
        addItemType(1, R.layout.fragment_home_live_pager_list_banners)
        addItemType(2, R.layout.fragment_home_live_pager_list_left_rank)
        addItemType(3, R.layout.fragment_home_live_pager_list_right_rank)
        addItemType(4, R.layout.fragment_home_live_pager_top1_list_item)
        addItemType(5, R.layout.fragment_home_live_pager_top23_list_item)
        addItemType(6, R.layout.fragment_home_live_pager_top23_list_item)
        addItemType(7, R.layout.fragment_home_live_pager_list_title)
        addItemType(8, R.layout.fragment_home_live_pager_list_country_tab)
        // Registers this adapter as its own span lookup, so getSpanSize below decides each row's
        // width.
        setGridSpanSizeLookup(this)
    }

    /**
     * 界面可见状态发生变化时
     * 依据条目类型来确定是否进行svga播放/暂停, banner的自动滚动/停止
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSvgaState(isVisible: Boolean) {

        // With no data there is nothing to start or stop, so the method leaves early.
        if (data.isEmpty()) {
            return
        }

        val recyclerView = recyclerViewOrNull ?: return
        val layoutManager = recyclerView.layoutManager

        // The first and last visible positions come from GridLayoutManager, so any other layout
        // manager skips the work.
        if (layoutManager !is GridLayoutManager) {
            return
        }

        // When nothing is laid out, both calls return RecyclerView.NO_POSITION (-1). The loop then
        // runs once for -1, findViewHolderForAdapterPosition returns null, and the type check
        // below skips it.
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        LogUtil.d(
            "HomeLivePagerAdapter",
            "first --> $first ; last : $last ; isVisible : $isVisible"
        )
        // Only rows on screen are handled. Off-screen rows get their SVGA reloaded by convert when
        // they are bound again.
        for (index in first..last) {
            val castHolder = recyclerView.findViewHolderForAdapterPosition(index)

            if (castHolder !is BaseViewHolder) {
                LogUtil.d("HomeLivePagerAdapter", "holder is not BaseViewHolder.")
                continue
            }

            val viewType = castHolder.itemViewType
            // Types 4 to 6 are the top-three room cards with animated borders; every other type
            // falls into this branch, where only the banner row (type 1) has work.
            if (data.isEmpty() || viewType !in 4..6) {
                LogUtil.d("HomeLivePagerAdapter", "isNotNeedToHandlerSVGA")
                if (viewType == 1) {
                    // banner process
                    val viewPager2 = castHolder.getView<BannerViewPager<*>>(R.id.banner_view)
                    // Banner auto-scroll follows page visibility, so the carousel is not paging
                    // while hidden.
                    if (isVisible) {
                        viewPager2.startLoop()
                    } else {
                        viewPager2.stopLoop()
                    }
                }
                continue
            }

            // isNeedToHandlerSVGA
            LogUtil.d("HomeLivePagerAdapter", "process svga state is $isVisible")
            val svgaView =
                castHolder.getView<SVGAImageView>(R.id.home_live_item_border_svga_image_view)
            if (isVisible) {
                // The asset picked here matches getSvgaPath inside convert, so a row restarted
                // here shows the same border it was bound with.
                val svgaAssetsUrl = when (viewType) {
                    4 -> "recommend/home_pager_recommend_list_top1.svga"
                    5 -> "recommend/home_pager_recommend_list_top2.svga"
                    6 -> "recommend/home_pager_recommend_list_top3.svga"
                    else -> ""
                }
                svgaView.loadLocal(
                    svgaAssetsUrl,
                    svgaConfigNoCacheLoop
                )
            } else {
                svgaView.d()
            }
        }
    }

    /**
     * The viewType argument is not used; the type is looked up again from the position. With a
     * four-span grid, for example, a type-0 room takes half a row, so two rooms share it, while
     * banners, the top-1 card and titles (span 4) fill a whole row.
     */
    override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
        return when (getItemViewType(position)) {
            0 -> 2
            1 -> 4
            2 -> 2
            3 -> 2
            4 -> 4
            5 -> 2
            6 -> 2
            7 -> 4
            8 -> 1
            else -> 2
        }
    }

    /**
     * Each branch fills views from the matching part of LiveRoomInfo; fields meant for other types
     * are not read.
     */
    override fun convert(holder: BaseViewHolder, item: LiveRoomInfo) {
        val itemViewType = item.itemType
        when (itemViewType) {
            0 -> {
                bindRoomInfo(holder, item)
            }

            1 -> {
                val bannerList = item.banners

                val bannerViewPager: BannerViewPager<LiveRoomBanner> =
                    holder.getView<BannerViewPager<LiveRoomBanner>>(R.id.banner_view)
                // An empty or missing banner list stops the loop and hides the carousel, so a
                // recycled row does not keep paging stale banners.
                if (bannerList.isNullOrEmpty()) {
                    bannerViewPager.stopLoop()
                    bannerViewPager.setGone()
                    return
                }

                val first = bannerList.getOrNull(0)
                val url = first?.bannerPic ?: ""
                // The first banner's picture URL, or an empty string when it has none, is passed
                // on to urlViewModel each time this row binds.
                urlViewModel.setUrl(url)

                bannerViewPager
                    .setAdapter(LiveRoomBannerDelegate())
                    .apply {
                        setOnPageClickListener { position ->
                            val banner = bannerList.getOrNull(position) ?: return@setOnPageClickListener
                            when (banner.skipType) {
                                // The room and the chat partner come as JSON in skipUri.
                                SkipType.SkipLiveRoom -> MoshiKit.fromJson(RoomValue::class.java, banner.skipUri)?.let {
                                    ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java)?.launch(it.roomUid, it.type)
                                }
                                SkipType.SkipPrivacyChat -> MoshiKit.fromJson(PrivacyChat::class.java, banner.skipUri)?.let {
                                    ARouter.getInstance().build("/netease/activity/privacy/session")
                                        .withString("sessionId", it.uid).withString("userNick", it.nick).navigation()
                                }
                                SkipType.SkipWebView -> ARouter.getInstance().build("/webView/activity/common")
                                    .withString("webUrl", banner.skipUri).navigation()
                                else -> {}
                            }
                        }
                        // Paging direction follows the device layout direction, so RTL locales
                        // scroll the banners the other way.
                        setRTLMode(context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
                        registerOnPageChangeCallback(
                            BannerPageChangeCallback(this@HomeLivePagerAdapter, bannerList)
                        )
                        // Ties the carousel's looping to the lifecycle passed into the adapter.
                        setLifecycleRegistry(lifecycle)
                    }.create(bannerList)

                bannerViewPager.setVisible()
            }

            2 -> {

                val leftRank = item.leftRanks
                val viewFlipperSideRank = holder.getView<ViewFlipper>(R.id.rank_view_flipper)

                // 富豪榜top 3 抓取
                val moonList = leftRank?.filter { it.type == 1 }
                val moonRankTopList = moonList?.getOrNull(0)
                val richRankTopList = moonRankTopList?.top3Avatars

                // 魅力榜top 3 抓取
                val valueList = leftRank?.filter { it.type == 2 }
                val valueRankTopList = valueList?.getOrNull(0)
                val charmRankTopList = valueRankTopList?.top3Avatars

                // 更新样式流程
                // 富豪榜
                val rankTopCardLayout =
                    holder.getView<RankTopCardLayout>(R.id.rank_top_card_layout)
                rankTopCardLayout.setupRankTopCardLayout(richRankTopList)
                // The left rank cards use route codes 4 and 5, and the right card below uses 3.
                rankTopCardLayout.setOnClickListener(
                    ForgetRouteClickListener(4)
                )
                // 魅力榜
                val charmTopCardLayout =
                    holder.getView<RankTopCardLayout>(R.id.charm_top_card_layout)
                charmTopCardLayout.setupRankTopCardLayout(charmRankTopList)
                charmTopCardLayout.setOnClickListener(
                    ForgetRouteClickListener(5)
                )

                viewFlipperSideRank.setVisible()
            }

            3 -> {

                val rightRankList = item.rightRanks
                val roomTopCardLayout =
                    holder.getView<RankTopCardLayout>(R.id.room_rank_card_layout)

                // The right card takes the first rank entry whose type is 3, in the same way as
                // the left cards.
                val list = rightRankList?.filter { it.type == 3 }
                val rank = list?.getOrNull(0)
                val topList = rank?.top3Avatars
                // 更新样式
                roomTopCardLayout.setupRankTopCardLayout(topList)
                roomTopCardLayout.setOnClickListener(
                    ForgetRouteClickListener(3)
                )

                roomTopCardLayout.setVisible()
            }

            4, 5, 6 -> {
                // The shared room binding runs first. For type 4 the local function below then
                // reloads the avatar view with userAvatar, replacing the item.avatar image set in
                // bindRoomInfo, and puts item.avatar into the cover view.
                bindRoomInfo(holder, item)

                @SuppressLint("SetTextI18n")
                fun bindRoomInfoWithArg() {
                    val itemType = holder.itemViewType
                    if (itemType == 4) {
                        // top -1
                        val homeLiveItemCoverImageView =
                            holder.getView<ImageView>(R.id.home_live_item_cover_image_view)

                        homeLiveItemCoverImageView.load(item.avatar) {
                            placeholder(R.drawable.nim_avatar_default)
                            error(R.drawable.nim_avatar_default)
                        }

                        val itemCoverAvatarImageView =
                            holder.getView<ImageView>(R.id.home_live_item_avatar_image_view)

                        itemCoverAvatarImageView.load(item.userAvatar) {
                            placeholder(R.drawable.nim_avatar_default)
                            error(R.drawable.nim_avatar_default)
                        }
                    }
                }

                // Types 4, 5 and 6 map to the top1, top2 and top3 border assets. Only those types
                // reach this branch, so the empty default is not taken here.
                fun getSvgaPath(): String {
                    var svgaPath = ""
                    val itemViewType = holder.itemViewType
                    when (itemViewType) {
                        4 -> {
                            svgaPath = "recommend/home_pager_recommend_list_top1.svga"
                        }

                        5 -> {
                            svgaPath = "recommend/home_pager_recommend_list_top2.svga"
                        }

                        6 -> {
                            svgaPath = "recommend/home_pager_recommend_list_top3.svga"
                        }
                    }
                    return svgaPath
                }


                // The border animation starts on every bind, not only when updateSvgaState reports
                // the page as visible.
                fun bindSvga() {
                    val svgaPath = getSvgaPath()

                    val svgaView =
                        holder.getView<SVGAImageView>(R.id.home_live_item_border_svga_image_view)
                    svgaView.loadLocal(
                        svgaPath,
                        svgaConfigNoCacheLoop
                    )
                }

                // 绑定top列表各项数据
                bindRoomInfoWithArg()

                // 绑定svga相关
                bindSvga()
            }

            7 -> {
                val listTitle = item.listTitle
                // 左侧绑定
                val tvLeft = holder.getView<AppCompatTextView>(R.id.tv_left)
                val leftText = listTitle?.leftText ?: ""
                val leftIcon = item.listTitle?.leftIcon
                // A null or zero icon id gives no drawable, so setDrawableLeft gets null instead
                // of an invalid resource lookup.
                val leftDrawable = (leftIcon ?: 0).takeIf { it != 0 }?.let {
                    ContextCompat.getDrawable(Utils.getApp(), it)
                }
                tvLeft.setDrawableLeft(leftDrawable)
                tvLeft.text = leftText

                // 右侧绑定
                val tvRight = holder.getView<AppCompatTextView>(R.id.tv_right)
                val rightText = listTitle?.rightText ?: ""
                val rightIcon = listTitle?.rightIcon
                val rightDrawable = (rightIcon ?: 0).takeIf { it != 0 }?.let {
                    ContextCompat.getDrawable(Utils.getApp(), it)
                }
                tvRight.text = rightText
                tvRight.setDrawableRight(rightDrawable)
                val rightBg = listTitle?.rightTextBackGround
                // A missing background falls back to resource id 0, which Android treats as
                // removing the background.
                tvRight.setBackgroundResource(rightBg ?: 0)

                // The listener carries the title data and code 7 rather than this item.
                val clickListener =
                    DebouncedClickListener(
                        tvRight,
                        listTitle, 7
                    )
                tvRight.setOnClickListener(clickListener)

            }

            8 -> {
                val justCountryInfo = item.liveRoomCountry
                // The country tab's click listener carries the whole item with code 6.
                holder.getView<FrameLayout>(R.id.fl_home_live_pager_list_country_tab)
                    ?.let { countryTab ->
                        countryTab.setOnClickListener(
                            DebouncedClickListener(countryTab, item, 6)
                        )
                    }
                val ivCountry = holder.getView<ImageView>(R.id.iv_country)
                ivCountry.load(justCountryInfo?.countryIcon)
                holder.getView<TextView>(R.id.tv_country)
                    .text = justCountryInfo?.continentCountryName
            }
        }
    }

    /**
     * Shared by type 0 and the top-three types 4 to 6; it fills title, avatar, flag, nickname and
     * online count, then the more-view state.
     */
    private fun bindRoomInfo(
        holder: BaseViewHolder,
        item: LiveRoomInfo
    ) {
        setupMoreItemData(holder, item)
        // 直播间标题
        val roomNameTextView = holder.getView<MarqueeTextView>(
            R.id.home_live_item_room_name_text_view
        )
        roomNameTextView.text = item.title
        // 直播封面->主播头像
        val avatar = holder.getView<ImageView>(R.id.home_live_item_avatar_image_view)
        avatar.load(item.avatar) {
            placeholder(R.drawable.nim_avatar_default)
            error(R.drawable.nim_avatar_default)
        }

        // 主播国旗
        val ivCountryFlag = holder.getView<ImageView>(R.id.iv_room_owner_country)
        ivCountryFlag.load(item.countryInfo?.countryIcon ?: "")
        // The flag view is shown only when the country icon is a non-empty string.
        holder.getView<View>(R.id.iv_room_owner_country)
            .visible(item.countryInfo?.countryIcon?.isNotEmpty() == true)

        // 主播昵称
        holder.setText(R.id.tv_room_owner_nick, item.nick)
        // 在线人数
        val countTextView = holder.getView<OnlineNumDynamicView>(
            R.id.home_live_item_count_text_view
        )

        countTextView.setupOnlineNumDynamicView(item.onlineNum)

        // 普通item类型需要更新动态背景
        when (item.itemType) {
            // Only ordinary rooms get this fixed border shape; the top-three cards use their SVGA
            // border instead.
            0 -> {
                val borderImageView = holder.getView<ImageView>(
                    R.id.home_live_item_border_image_view
                )
                val dynamicResId = R.drawable.shape_home_live_room_item
                borderImageView.setImageResource(dynamicResId)
            }
        }

        // 最后的,如果有运营管理员权限,绑定对应的长按监听
        if ((currentUser?.isGlobalAdmin ?: false) || (currentUser?.isSuperAdmin ?: false)) {
            holder.itemView.setOnLongClickListener {
                updateMoreItemShow(item)
                // Returning true consumes the long press.
                true
            }
        }
    }

    /**
     * A partial update carries payloads. With none, the row is fully rebound; with
     * "payload_more_item", only the more-view of room-card types is refreshed, so images and
     * banners are not reloaded.
     */
    override fun convert(holder: BaseViewHolder, item: LiveRoomInfo, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            for (payload in payloads) {
                when (payload) {
                    "payload_more_item" -> {
                        when (item.itemType) {
                            // Types 0, 4, 5 and 6 are the layouts bound through bindRoomInfo,
                            // which are the rows with a more-view.
                            0,
                            4,
                            5,
                            6 -> {
                                setupMoreItemData(holder, item)
                            }

                            else -> {
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the more-view only for the item flagged isMoreItemShow. Its callback clears that flag,
     * so the next payload rebind hides it.
     */
    private fun setupMoreItemData(holder: BaseViewHolder, item: LiveRoomInfo) {
        val moreItemView = holder.getView<HomeLiveItemMoreView>(R.id.home_live_item_more_view)
        if (item.isMoreItemShow) {
            moreItemView.roomInfo = item
            moreItemView.callback = {
                item.isMoreItemShow = false
            }
            moreItemView.setVisible()
        } else {
            moreItemView.setGone()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateMoreItemShow(item: LiveRoomInfo?) {
        // Items are compared with ==, so at most the matching room is flagged. If rooms B and C
        // were flagged and A is long-pressed, A becomes true and B and C false. Passing null
        // clears every flag.
        data.forEach { room ->
            room.isMoreItemShow = room == item
        }
        // Sends the payload to every row from position 0 through itemCount, so the previously open
        // more-view closes in the same pass that opens the new one.
        notifyItemRangeChanged(0, itemCount, "payload_more_item")
    }

}
