/*
 * Shows a two-column grid of live rooms for the country passed in through the route, with one
 * header row above the rooms. A refresh asks the presenter for the current page. The presenter
 * answers through either the recommend or the plain result callback, and both fill the grid; on
 * page 1 they also decide whether the header shows. Rows get a full bind, or a payload bind that
 * only redraws the "more" overlay. updateMoreItems flags at most one room for that overlay, and
 * room-reset events patch a room's title and avatar in place.
 */
package com.elronor.wego_main.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CountryRoomBinding
import app.binding.CountryRoomHeaderBinding
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.channel.receiveEvent
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.wego_component.base.activity.BaseMvpListActivity
import com.elronor.wego_component.decoration.SpacingSkipHeaderDecoration
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.main.country.CountryPresenter
import com.elronor.wego_component.main.country.ICountryView
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.widget.online.OnlineNumDynamicView
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.main.live.LiveRoomCountry
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_main.widget.live.HomeLiveItemMoreView
import com.calvenor.android.R
import com.elronor.wego_core.R as CoreR
import dagger.hilt.android.AndroidEntryPoint
import com.elronor.wego_core.dimens.Dimens
import jobs.JobRegistry
import kotlin.LazyThreadSafetyMode
import mvp.BindPresenter

@BindPresenter(CountryPresenter::class)
@Route(path = "/home/activity/pager/countryRoom")
@AndroidEntryPoint
class CountryRoomActivity : Hilt_CountryRoomActivity<LiveRoomInfo, ICountryView, CountryPresenter>(), ICountryView {

    /**
     * Route argument. While null, refreshes request nothing and the title is empty.
     */
    @Autowired
    @JvmField
    var country: LiveRoomCountry? = null

    /**
     * Picks the toolbar's right control: the text "more" button when true, the search icon when
     * false.
     */
    @Autowired
    @JvmField
    var isComeFromCountryMorePage: Boolean = false

    /**
     * NONE skips locking. The header is built on first use by bindHeaderViews or setHeaderVisible.
     */
    private val _topHeaderBinding: CountryRoomHeaderBinding by lazy(LazyThreadSafetyMode.NONE) {
        val layoutInflater = LayoutInflater.from(this)
        CountryRoomHeaderBinding.inflate(layoutInflater)
    }

    /**
     * Read from the presenter in initMyView. While null, rows get no long-press listener.
     */
    private var currentUserInfo: UserInfo? = null

    override fun onRefreshRequested() {
        country?.let { mvpPresenter.getCountyLiveRoom(_currentPage, it) }
    }

    /**
     * forEach yields Unit, so the full convert runs only when payloads is empty. A non-empty list
     * redraws just the overlay for PAYLOAD_MORE_ITEM and ignores other payloads.
     */
    override fun convert(holder: BaseViewHolder, item: LiveRoomInfo, payloads: List<Any>) =
        payloads.takeIf { it.isNotEmpty() }?.forEach {
            when (it) {
                PAYLOAD_MORE_ITEM -> setupMoreItemData(holder, item)
                else -> {
                }
            }
        } ?: convert(holder, item)

    override fun convert(holder: BaseViewHolder, item: LiveRoomInfo) {
        setupMoreItemData(holder, item)

        holder.getView<TextView>(R.id.home_live_item_room_name_text_view).apply {
            // An empty title falls back to the owner's nick.
            text = item.title.takeIf { it.isNotEmpty() } ?: item.nick
            isSelected = true
        }

        holder.getView<ImageView>(R.id.home_live_item_avatar_image_view).load(item.avatar) {
            placeholder(R.drawable.nim_avatar_default)
            error(R.drawable.nim_avatar_default)
        }

        // An empty string is loaded when there is no icon, and the next statement hides the view
        // in that case.
        val countryIcon = item.countryInfo?.countryIcon ?: ""
        holder.getView<ImageView>(R.id.iv_room_owner_country).load(countryIcon)

        holder.getView<View>(R.id.iv_room_owner_country)
            .visible(!item.countryInfo?.countryIcon.isNullOrEmpty())

        holder.setText(R.id.tv_room_owner_nick, item.nick)

        holder.getView<OnlineNumDynamicView>(R.id.home_live_item_count_text_view).setupOnlineNumDynamicView(
            item.onlineNum
        )
        // Only itemType 0 sets this border drawable here.
        if (item.itemType == 0) {
            holder.getView<ImageView>(R.id.home_live_item_border_image_view)
                .setImageResource(R.drawable.shape_home_live_room_item)
        }
        // Opens the room through the injected provider; if it is null, the tap does nothing.
        holder.itemView.setOnClickListener {
            roomFrameServiceProvider?.launch(item.uid, item.type)
        }
        // Only admins may long-press a room to reset its info
        if ((currentUserInfo?.isGlobalAdmin ?: false) || (currentUserInfo?.isSuperAdmin ?: false)
        ) {
            // Returning true consumes the long press, so no click follows.
            holder.itemView.setOnLongClickListener {
                updateMoreItems(item)
                true
            }
        }
    }

    /**
     * The overlay appears only for a flagged room. Its callback clears the flag, so the next bind
     * hides it.
     */
    fun setupMoreItemData(holder: BaseViewHolder, item: LiveRoomInfo) {
        holder.getView<HomeLiveItemMoreView>(R.id.home_live_item_more_view)
            .let {
                if (item.isMoreItemShow) {
                    it.roomInfo = item
                    it.callback = {
                        item.isMoreItemShow = false
                    }
                    it.setVisible()
                } else it.setGone()
            }
    }

    /**
     * Flags only the rooms equal to info; passing null clears all of them. It then notifies every
     * adapter position with the payload, so rows take the light path. For example, 10 rooms plus
     * the header give itemCount 11, and positions 0 to 10 are notified.
     */
    fun updateMoreItems(info: LiveRoomInfo?) {
        _genericQuickAdapter.data.forEach {
            it.isMoreItemShow = it == info
        }
        _genericQuickAdapter.notifyItemRangeChanged(
            0,
            _genericQuickAdapter.itemCount,
            PAYLOAD_MORE_ITEM
        )
    }

    override fun setBarTitle(): String = country?.continentCountryName ?: ""

    override fun configAppToolBar(appToolBar: AppToolBar) = appToolBar.run {
        this@CountryRoomActivity.backBtn(this)
        // The bar is dark (its layout), as its light "more" button needs.
        setTitleColor(getColor(R.color.color_fff2f2f2))
        // This and the image-button setting below always show exactly one of the two right
        // controls.
        setRightTitleBtnVisibility(if (isComeFromCountryMorePage) View.VISIBLE else View.GONE)
        setRightBtnTitle(getString(CoreR.string.country_search_pager_more))
        setRightBtnTitleColor(getColor(R.color.color_fff2f2f2))
        setRightBtnTitleSize(16F)

        setRightImageBtnVisibility(if (isComeFromCountryMorePage) View.GONE else View.VISIBLE)
        setRightBtnImage(R.drawable.ic_home_search_small)
        // Passes the country's continent group as a string, or an empty string when there is none.
        setOnRightBtnClickListener {
            CountrySearchActivity.startActivity(
                this@CountryRoomActivity,
                country?.continentGroup?.toString() ?: ""
            )
        }
    }

    /**
     * Spacing of 8 dp, converted to pixels.
     */
    override fun bindItemDecoration(): RecyclerView.ItemDecoration =
        SpacingSkipHeaderDecoration(Dimens.dp2px(8F), 0, true, 1)

    override fun bindAdapterLayoutResId(): Int = R.layout.fragment_home_live_pager_list_item

    override fun initManager(): RecyclerView.LayoutManager = GridLayoutManager(this, 2)

    override fun bindHeaderViews(): MutableList<ConstraintLayout> = mutableListOf(
        _topHeaderBinding.root
    )

    /**
     * On page 1 the header shows only if recommended rooms came back. An empty or null list keeps
     * it collapsed, and the string is passed as the empty-state text.
     */
    override fun onCountryLiveRoomRecommendResult(data: MutableList<LiveRoomInfo>?) {
        if (_currentPage == 1) {
            setHeaderVisible(!data.isNullOrEmpty())
        }
        fillInItemsByPageIndexV2(
            data,
            getString(CoreR.string.country_search_pager_search_not_living_yet)
        )
    }

    /**
     * Plain results never show the header on page 1; later pages leave it unchanged.
     */
    override fun onCountryLiveRoomResult(data: MutableList<LiveRoomInfo>?) {
        if (_currentPage == 1) {
            setHeaderVisible(false)
        }
        fillInItemsByPageIndexV2(data)
    }

    // The header is collapsed to 1px instead of being removed
    fun setHeaderVisible(visible: Boolean) =
        _topHeaderBinding.root.run {
            // If the root has no layout params yet, nothing is set. Otherwise the height is 1 px
            // when hidden and WRAP_CONTENT when shown.
            layoutParams = layoutParams?.apply {
                height = if (visible) ViewGroup.LayoutParams.WRAP_CONTENT else 1
            }
        }


    override fun initMyView() {
        // Read once, so admin rights are taken as they were at startup.
        currentUserInfo = mvpPresenter.currentUserInfo
        // The subscription is kept in jobRegistry so that onDestroy cancels it
        jobRegistry.jobs.add(receiveEvent<RoomEvent> { roomEvent ->
            when (roomEvent.type) {
                "ROOM_INFO_RESET" -> {
                    // Matches the first room with the same roomId. A null title or avatar becomes
                    // an empty string before the row is redrawn.
                    val data = _genericQuickAdapter.data
                    roomEvent.roomResetInfo?.also { roomResetInfo ->
                        data.firstOrNull {
                            it.roomId == roomResetInfo.roomId
                        }?.let {
                            it.title = roomResetInfo.title ?: ""
                            it.avatar = roomResetInfo.avatar ?: ""
                            val index = data.indexOf(it)
                            if (index >= 0) {
                                // +1 skips the header row
                                _genericQuickAdapter.notifyItemChanged(index + 1)
                            }
                        }
                    }
                }

                else -> {}
            }
        })
    }

    /**
     * Keeps the header row even when the list is empty.
     */
    override fun bindHeaderVisibleWhenItemEmpty(): Boolean = true

    private val jobRegistry = JobRegistry()

    override fun onResume() {
        super.onResume()
        // Clears any open "more" overlay each time the screen returns to the front.
        updateMoreItems(null)
    }

    /**
     * Injected through the route; every row tap goes through it.
     */
    @Autowired
    @JvmField
    final var roomFrameServiceProvider: RoomFrameServiceProvider? = null

    override fun onBindView(layoutInflater: LayoutInflater): View =
        CountryRoomBinding.inflate(layoutInflater).root

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the event subscriptions added in initMyView.
        jobRegistry.cancelAll()
    }

    companion object {
        /**
         * Payload key shared by updateMoreItems and the payload convert.
         */
        const val PAYLOAD_MORE_ITEM = "payload_more_item"
    }
}
