/*
 * Shows the current room's managers as a single, unpaged list and lets the room owner remove one.
 * A refresh asks the shared room-details presenter for the manager list, and
 * onGetRoomManagerListResult passes it to the base class to fill the adapter. Each row binds
 * avatar, nick and user number, and its remove button appears only when the local user owns the
 * room. Tapping remove opens a confirmation dialog. Confirming stores the row index in position
 * and asks the presenter to drop the manager by uid, and the result callback then deletes that
 * row.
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
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter
import com.elronor.wego_component.R as ComponentR
import com.elronor.wego_core.R as CoreR
import com.blankj.utilcode.util.StringUtils

@AndroidEntryPoint
@Route(path = "/frame/activity/room/manager")
@BindPresenter(AudioRoomDetailsPresenter::class)
class RoomFrameAdminListActivity : Hilt_RoomFrameAdminListActivity<ImChatRoomMember, IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView, OnItemChildClickListener {

    /**
     * Index of the row whose removal is pending. It starts at -1, is set only by the dialog's
     * confirm button and is read by onAddOrRemoveUserFromManagerListResult.
     */
    var position = -1
    /**
     * Read once on first use and then cached for the life of this activity, so an ownership change
     * while the screen is open does not change row visibility.
     */
    private val isRoomOwner by lazy {
        AvRoomDataManager.get().isRoomOwner
    }

    override fun setBarTitle() = getString(CoreR.string.room_manager_list)

    override fun bindAdapterLayoutResId(): Int = R.layout.list_item_room_manager
    override fun onRefreshRequested() {
        getMvpPresenter().refreshRoomManagerMember()
    }

    override fun convert(holder: BaseViewHolder, item: ImChatRoomMember) {
        holder.getView<ImageView>(R.id.user_avatar_image_view).load(item.avatar)
        holder.setText(R.id.user_name_text_view, item.nick)
        // The user number is formatted into the me_user_id string resource rather than shown raw.
        holder.setText(
            R.id.user_id_text_view,
            getString(CoreR.string.me_user_id, item.erbanNo)
        )
        helperSetRemoveVisibility(holder)
    }

    private fun helperSetRemoveVisibility(holder: BaseViewHolder) {
        // setGone with true both hides the button and removes it from layout, so non-owners see no
        // remove action.
        holder.setGone(R.id.user_managers_remove_text_view, !isRoomOwner)
    }

    override fun configAppToolBar(appToolBar: AppToolBar) {
        appToolBar.tvTitle.paint.isFakeBoldText = true
    }

    override fun setOnListener() {
        // The id must be registered before the adapter reports taps on that child view to
        // onItemChildClick.
        _genericQuickAdapter.addChildClickViewIds(R.id.user_managers_remove_text_view)
        _genericQuickAdapter.setOnItemChildClickListener(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull yields null for a stale or out-of-range position, in which case no dialog
        // opens.
        _genericQuickAdapter.getItemOrNull(position)?.let { user ->
            val content = getString(CoreR.string.remove_manager_list)
            val title = StringUtils.getString(ComponentR.string.tip_tips)
            val confirm = StringUtils.getString(ComponentR.string.confirm)
            val cancel = StringUtils.getString(ComponentR.string.cancel)
            // setCancelable(false) stops back presses and outside taps from closing the dialog, so
            // only the cancel and confirm buttons dismiss it.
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
                            this@RoomFrameAdminListActivity.position = position
                            // Called with false from this remove path, and the member is
                            // identified by uid, not by row index.
                            getMvpPresenter().operateAddOrRemoveManager(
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
     * Removes the row stored in position by the confirm button, so the stored index must still
     * match the adapter when this arrives.
     */
    override fun onAddOrRemoveUserFromManagerListResult(isOk: Boolean) {
        _genericQuickAdapter.removeAt(position)
        if (_genericQuickAdapter.data.isEmpty()) {
            // Switches to the empty-state view once the last manager row is gone.
            _layoutStateView.showNoData(0, "")
        }
    }

    /**
     * The whole manager list arrives in one response, so no further pages are requested.
     */
    override fun enableLoadMore() = false

    override fun getAdapterHasStableIds() = false

    override fun onGetRoomManagerListResult(list: List<ImChatRoomMember>?) {
        // The list may be null, and the room_manager_not_set text is handed over with it for the
        // base class to use.
        fillInItemsByPageIndex(list, this.getString(CoreR.string.room_manager_not_set))
    }
}
