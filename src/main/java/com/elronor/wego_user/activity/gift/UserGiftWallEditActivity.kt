/*
 * A screen for choosing which received gifts fill a user's gift wall. initiate requests the first
 * page from the presenter, and onGetUserGiftWallsResult fills two 3-column grids: the fixed
 * display slots in lightedAdapter and the paged list of all received gifts in allAdapter.
 * pageIndex is shared by the first load and onLoadMore. In edit mode, allAdapter.selectedStates
 * keeps pending selection changes by gift id while taps move gifts into or out of slots.
 * submitDisplayGifts sends the slot list to the presenter, and onSaveDisplayGiftsResult either
 * finishes or toggles both adapters' edit mode. handleBackPress asks for confirmation before
 * leaving with pending changes.
 */
package com.elronor.wego_user.activity.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import coil.load
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.dylanc.longan.doOnBackPressed
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.gift.bean.GiftType
import com.elronor.wego_core.gift.bean.UserGiftWalls
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.adapter.gift.UserGiftWallEditAllAdapter
import com.elronor.wego_user.adapter.gift.UserGiftWallEditLightedAdapter
import app.databinding2.UserGiftWallEditBinding
import com.drake.channel.sendEvent
import mvp.BindPresenter

@BindPresenter(UserPresenter::class)
@Route(path = "/user/activity/gift/wall/edit")
class UserGiftWallEditActivity : Hilt_UserGiftWallEditActivity<IUserMvpView, UserPresenter>(), IUserMvpView,
    OnLoadMoreListener, OnItemClickListener {

    companion object {
        @JvmStatic
        fun submitDisplayGifts(activity: UserGiftWallEditActivity, finishEnabled: Boolean) {
            activity.showWaitDialog()

            // Empty slots are null and are sent as -1, so each id keeps its slot position. For
            // example, slots [gift 5, empty, gift 9] become [5, -1, 9].
            val giftIds = activity.lightedAdapter.data.mapTo(mutableListOf()) {
                it?.giftId ?: -1
            }
            activity.mvpPresenter.saveDisplayGifts(giftIds, finishEnabled)
        }
    }

    /**
     * ARouter fills this from the route extras. When it is true, each save result broadcasts a
     * UserUpdateEvent.
     */
    @Autowired
    @JvmField
    var fromUserHomePager: Boolean = false
    /**
     * Rebuilt only from page-1 results that contain types, with GiftType.All inserted at index 0.
     */
    var giftTypes: ArrayList<GiftType>? = null
    lateinit var binding: UserGiftWallEditBinding
    var currentGiftType: GiftType = GiftType.All
    /**
     * One-based. Page 1 replaces both lists, and later pages append to the all-gifts grid only.
     */
    var pageIndex: Int = 1
    @JvmField
    internal val lightedAdapter = UserGiftWallEditLightedAdapter().also {
        it.setOnItemClickListener(this)
    }
    @JvmField
    internal val allAdapter = UserGiftWallEditAllAdapter().also {
        // Scrolling to the end of the all-gifts grid calls onLoadMore, which fetches the next
        // page.
        it.loadMoreModule.run {
            isEnableLoadMore = true
            setOnLoadMoreListener(this@UserGiftWallEditActivity)
        }
        it.setOnItemClickListener(this@UserGiftWallEditActivity)
    }

    override fun initiate(savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setOnBackBtnListener(UserGiftWallEditClickListener(this@UserGiftWallEditActivity, 0))
            // System back goes through the same unsaved-changes check as leaving by any other
            // route.
            doOnBackPressed {
                handleBackPress()
            }
            lightedGiftRecyclerView.apply {
                (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                // The slot grid never scrolls itself, so every display slot stays at a fixed
                // position.
                layoutManager = object : GridLayoutManager(this@UserGiftWallEditActivity, 3) {
                    override fun canScrollHorizontally(): Boolean {
                        return false
                    }

                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // Drag support is attached to this grid but starts disabled.
                lightedAdapter.draggableModule.run {
                    isDragEnabled = false
                    itemTouchHelper = ItemTouchHelper(DragAndSwipeCallback(this))
                    attachToRecyclerView(this@apply)
                }
                adapter = lightedAdapter
                setHasFixedSize(true)
            }
            editAllGiftRecyclerView.apply {
                (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                layoutManager = GridLayoutManager(this@UserGiftWallEditActivity, 3)
                adapter = allAdapter
                setHasFixedSize(true)
            }
            // These buttons are nullable binding views, so the listeners are attached only when
            // the layout has them. The numbers 0, 1 and 2 tell the shared listener class which
            // button fired.
            editTextView?.let { view ->
                view.setOnClickListener(
                    GiftWallEditButtonClickListener(
                        view,
                        this@UserGiftWallEditActivity,
                        0
                    )
                )
            }
            editTypeTextView.setOnClickListener(
                UserGiftWallEditClickListener(this@UserGiftWallEditActivity, 1)
            )
            cancelTextView?.let { view ->
                view.setOnClickListener(
                    GiftWallEditButtonClickListener(
                        view,
                        this@UserGiftWallEditActivity,
                        1
                    )
                )
            }
            confirmTextView?.let { view ->
                view.setOnClickListener(
                    GiftWallEditButtonClickListener(
                        view,
                        this@UserGiftWallEditActivity,
                        2
                    )
                )
            }
            avatar.load(mvpPresenter.currentUserInfo?.avatar)
        }

        // The wait dialog is shown before the first-page request goes out.
        showWaitDialog()
        mvpPresenter.getUserGiftWalls(currentGiftType.value, page = pageIndex)
    }

    override fun onBindView(inflater: LayoutInflater): View {
        binding = UserGiftWallEditBinding.inflate(inflater)
        return binding.root
    }

    override fun onGetUserGiftWallsResult(result: UserGiftWalls?) {
        // A null result changes nothing, including the load-more state.
        if (result == null) return
        val receiveGiftCount = result.receiveGiftCount
        // 礼物总数量
        binding.detailsTotalTextView.text = receiveGiftCount.toString()
        val receiveGiftTypes = result.receiveGiftTypes
        // 礼物类型
        if (pageIndex == 1 && !receiveGiftTypes.isNullOrEmpty()) {
            giftTypes = ArrayList(receiveGiftTypes).apply {
                add(0, GiftType.All)
            }
        }
        // 展示礼物
        val displayGiftVoArrays = result.displayGiftVoArrays
        // Slots are filled only on page 1 and only outside edit mode, so a reload cannot overwrite
        // slot edits in progress.
        if (pageIndex == 1 && !displayGiftVoArrays.isNullOrEmpty()) {
            if (!lightedAdapter.editMode) {
                lightedAdapter.setList(displayGiftVoArrays)
            }
        }
        val receiveGiftVos = result.receiveGiftVos
        // 全部礼物
        allAdapter.run {
            if (pageIndex == 1) {
                if (receiveGiftVos.isNullOrEmpty()) {
                    // An empty first page clears the grid instead of appending.
                    setList(null)
                } else {
                    setList(receiveGiftVos)
                    // Pages are treated as 20 items long. A 20-item page leaves loading open for
                    // the next page, while a 7-item page ends loading.
                    if (receiveGiftVos.size < 20) {
                        loadMoreModule.loadMoreEnd(true)
                    } else {
                        loadMoreModule.loadMoreComplete()
                    }
                }
            } else {
                // An empty later page simply ends loading and keeps the items already shown.
                if (receiveGiftVos.isNullOrEmpty()) {
                    loadMoreModule.loadMoreEnd(true)
                } else {
                    addData(receiveGiftVos)
                    if (receiveGiftVos.size < 20) {
                        loadMoreModule.loadMoreEnd(true)
                    } else {
                        loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (adapter is UserGiftWallEditLightedAdapter) {
            adapter.getItemOrNull(position)?.let { model ->
                if (adapter.editMode) {
                    // Removing a gift empties its slot, leaving null instead of shifting the other
                    // slots. The gift id is recorded as deselected, and the payload refresh
                    // redraws only the selection marks in the all-gifts grid.
                    lightedAdapter.setData(
                        position,
                        null
                    )
                    allAdapter.selectedStates[model.giftId] = false
                    allAdapter.notifyItemRangeChanged(
                        0,
                        allAdapter.itemCount,
                        "PAYLOAD_ITEM_SELECTED_STATE"
                    )
                } else {
                    // Outside edit mode, tapping a gift opens its details page with the gift and
                    // the current user's id.
                    ARouter.getInstance()
                        .build("/user/activity/gift/wall/details")
                        .withParcelable("userGiftWallsGift", model)
                        .withString("userId", mvpPresenter.currentUserIdByStr)
                        .navigation()
                }
            }
        } else if (adapter is UserGiftWallEditAllAdapter) {
            adapter.getItemOrNull(position)?.let { model ->
                if (adapter.editMode) {
                    // A pending entry in selectedStates takes precedence over the item's own
                    // selected flag. Only gifts that are currently unselected react, so tapping a
                    // selected gift does nothing.
                    if (!allAdapter.selectedStates.getOrElse(model.giftId) { model.selected }) {
                        // The gift goes into the first empty slot. With slots [A, empty, empty] it
                        // lands at index 1.
                        val index = lightedAdapter.data.indexOfFirst { it == null }
                        if (index == -1) {
                            // When every slot is full, the gift is not added and a tip is shown
                            // instead.
                            toast(R.string.user_gift_wall_edit_no_empty_tips)
                        } else {
                            lightedAdapter.setData(index, model)
                            allAdapter.selectedStates[model.giftId] = true
                            allAdapter.notifyItemRangeChanged(
                                0,
                                allAdapter.itemCount,
                                "PAYLOAD_ITEM_SELECTED_STATE"
                            )
                        }
                    }
                } else {
                    ARouter.getInstance()
                        .build("/user/activity/gift/wall/details")
                        .withParcelable("userGiftWallsGift", model)
                        .withString("userId", mvpPresenter.currentUserIdByStr)
                        .navigation()
                }
            }
        }
    }

    override fun onLoadMore() {
        // The page number is increased before the request, and the same gift-type filter is
        // reused.
        pageIndex++
        mvpPresenter.getUserGiftWalls(currentGiftType.value, page = pageIndex)
    }

    override fun onSaveDisplayGiftsResult(giftIds: List<Int>, finishEnabled: Boolean) {
        if (fromUserHomePager) {
            val eventMessage = UserUpdateEvent.userGiftWallEditUpdate(mvpPresenter.currentUserId)
            sendEvent(eventMessage)
        }
        if (finishEnabled) {
            finish()
        } else {
            // Edit mode is flipped, and a copy of the saved slots becomes originalData. The
            // payload refresh redraws the slots for the new mode.
            lightedAdapter.run {
                editMode = !editMode
                originalData = ArrayList(data)
                notifyItemRangeChanged(
                    0,
                    itemCount,
                    "PAYLOAD_ITEM_SELECTED_STATE"
                )
            }
            val data = allAdapter.data
            // Each gift's selected flag is recomputed from the saved ids. With saved ids [5, -1,
            // 9], gifts 5 and 9 become selected. This is why the pending overrides in
            // selectedStates can be cleared right after.
            for (item in data) {
                item.selected = giftIds.contains(item.giftId)
            }
            allAdapter.run {
                editMode = !editMode
                selectedStates.clear()
                setList(data)
            }
            // The bottom edit bar is hidden after a save that does not finish the screen.
            binding.editBottomLayout.setGone()
        }
    }

    /**
     * Pending selection changes are checked before slot-order changes, so code 0 is used when both
     * apply. Both cases show the same notice dialog, which cannot be dismissed by tapping outside
     * and differs only in the last code passed to GiftWallNoticeBinder. With no changes, the
     * screen finishes directly.
     */
    fun handleBackPress() {
        if (allAdapter.selectedStates.isNotEmpty()) {
            val content = getString(R.string.user_gift_wall_edit_confirm_exit_tips)
            val title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
            val confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
            val cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
            val layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice
            CustomDialog.show(
                GiftWallNoticeBinder(title, cancelText, confirmText, content, layoutId, this, 0) as OnBindView<CustomDialog>
            )
                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        } else if (lightedAdapter.hasOrderChanged()) {
            val content = getString(R.string.user_gift_wall_edit_confirm_exit_tips)
            val title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
            val confirmText = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
            val cancelText = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
            val layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice
            CustomDialog.show(
                GiftWallNoticeBinder(title, cancelText, confirmText, content, layoutId, this, 1) as OnBindView<CustomDialog>
            )
                .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        } else {
            finish()
        }
    }

}
