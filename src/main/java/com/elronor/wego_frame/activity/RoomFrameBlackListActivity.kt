/*
 * Shows the room's blacklisted members as a single, unpaged list and lets the user take members
 * off it. A refresh calls queryNormalListFromIm on the shared room-details presenter, and the list
 * arrives in fetchRoomBlackListResult, which fills the adapter through the base class. Tapping a
 * row's remove button opens a confirmation dialog. Confirming stores the row index in position and
 * asks the presenter to remove the member from the blacklist by uid.
 * onAddOrRemoveUserFromBlackListResult then deletes that row and shows the empty state when none
 * remain.
 */
package com.elronor.wego_frame.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.androidx.widget.AppToolBar
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter
import com.elronor.wego_component.R as ComponentR
import com.elronor.wego_core.R as CoreR
import com.blankj.utilcode.util.StringUtils

@AndroidEntryPoint
@Route(path = "/frame/activity/room/black")
@BindPresenter(AudioRoomDetailsPresenter::class)
class RoomFrameBlackListActivity : Hilt_RoomFrameBlackListActivity<ImChatRoomMember, IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView, OnItemChildClickListener {
    /**
     * Index of the row whose removal is pending. It starts at -1 and is written only by the
     * confirm button before the presenter call.
     */
    var position = -1

    override fun setBarTitle() = getString(CoreR.string.black_list)

    override fun bindAdapterLayoutResId(): Int = R.layout.list_item_room_black
    override fun onRefreshRequested() {
        getMvpPresenter().queryNormalListFromIm()
    }

    /**
     * No owner check is made here, unlike the manager list, so the remove button's visibility is
     * whatever the row layout declares.
     */
    override fun convert(holder: BaseViewHolder, item: ImChatRoomMember) {
        holder.getView<ImageView>(R.id.user_avatar_image_view).load(item.avatar)
        holder.setText(R.id.user_name_text_view, item.nick)
        holder.setText(
            R.id.user_id_text_view,
            getString(CoreR.string.me_user_id, item.erbanNo)
        )
    }

    override fun configAppToolBar(appToolBar: AppToolBar) {
        appToolBar.tvTitle.paint.isFakeBoldText = true
    }

    override fun setOnListener() {
        // The black-list row layout reuses the user_managers_remove_text_view id, so the same id
        // is registered for child clicks.
        _genericQuickAdapter.addChildClickViewIds(R.id.user_managers_remove_text_view)
        _genericQuickAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A stale or out-of-range position gives null and opens no dialog.
        _genericQuickAdapter.getItemOrNull(position)?.let { user ->
            val content = getString(CoreR.string.black_list_remove_tip)
            val title = StringUtils.getString(ComponentR.string.tip_tips)
            val confirm = StringUtils.getString(ComponentR.string.confirm)
            val cancel = StringUtils.getString(ComponentR.string.cancel)
            // The dialog is non-cancelable, so only its two buttons close it.
            CustomDialog.show(object :
                OnBindView<CustomDialog>(ComponentR.layout.dialog_layout_custom_notice) {
                override fun onBind(dialog: CustomDialog, v: View) {
                    v.findViewById<TextView>(ComponentR.id.tips_text_view).text = title
                    v.findViewById<TextView>(ComponentR.id.content_text_view).text = content
                    v.findViewById<TextView>(ComponentR.id.cancel_text_view).apply {
                        text = cancel
                        setOnClickListener { dialog.dismiss() }
                    }
                    v.findViewById<TextView>(ComponentR.id.confirm_text_view).apply {
                        text = confirm
                        setOnClickListener {
                            dialog.dismiss()
                            // Remember the row so the result callback can remove it
                            this@RoomFrameBlackListActivity.position = position
                            // false is passed from this remove path, and the member is chosen by
                            // uid, not by row.
                            getMvpPresenter().operateAddOrRemoveBlackList(
                                false,
                                user.uid
                            )
                        }
                    }
                }
            }).setMaskColor(ColorUtils.getColor(ComponentR.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        }
    }

    /**
     * Deletes the row recorded in position, which must still point at the same member when this
     * callback runs.
     */
    override fun onAddOrRemoveUserFromBlackListResult(isOk: Boolean) {
        _genericQuickAdapter.removeAt(position)
        if (_genericQuickAdapter.data.isEmpty()) {
            // Switches to the empty-state view after the last blacklisted member is removed.
            _layoutStateView.showNoData(0, "")
        }
    }

    /**
     * The full blacklist comes in one response, so paging is off.
     */
    override fun enableLoadMore() = false

    override fun getAdapterHasStableIds() = false
    override fun fetchRoomBlackListResult(list: List<ImChatRoomMember>?) {
        // The list may be null, and the black_list_not_set text is passed along for the base class
        // to use.
        fillInItemsByPageIndex(list, this.getString(CoreR.string.black_list_not_set))
    }
}
