/*
 * Lists the room's online members so that one can be chosen for a mic position. Refresh and
 * load-more ask the presenter for members by offset. Results return through
 * fetchRoomOnlineMembersList, which drops owner entries before filling the list. Tapping a row's
 * invite button checks that row's account. If the room data manager reports it as owner, the
 * screen calls operateUpMicro once RECORD_AUDIO is held. Otherwise it invites that member to
 * micPosition. The screen then closes. micPosition comes from the route extras.
 */
package com.elronor.wego_frame.activity

import android.Manifest
import android.view.View
import android.widget.ImageView
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.XXPermissions
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_component.widget.gender.UserGenderView
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.calvenor.android.R
import com.elronor.wego_core.R as CoreR
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

/**
 * 房间邀请
 */
@AndroidEntryPoint
@Route(path = "/frame/activity/room/invite")
@BindPresenter(AudioRoomDetailsPresenter::class)
class RoomInviteActivity : Hilt_RoomInviteActivity<ImChatRoomMember, IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView, OnItemChildClickListener {

    /**
     * Stays -2 when the route carries no "micPosition" extra, and is passed unchanged to both
     * presenter calls.
     */
    var micPosition: Int = -2

    override fun bindAdapterLayoutResId(): Int = R.layout.activity_room_invite_list_item

    override fun convert(holder: BaseViewHolder, item: ImChatRoomMember) {
        item as ImChatRoomMember
        holder.setText(R.id.user_name_text_view, item.nick)
            .setText(R.id.userErbanTextView, item.erbanNo.toString())
            .getView<ImageView>(R.id.avatar_image_view)
            .load(item.avatar)

        // The gender view is set up from both gender and age.
        holder.getView<UserGenderView>(R.id.user_gender_background_text_view).setupUserGenderView(
            item.gender, item.age
        )
    }

    override fun setOnListener() {
        // Only taps on invite_text_view reach onItemChildClick; taps elsewhere on a row do nothing
        // here.
        this._genericQuickAdapter.addChildClickViewIds(
            R.id.invite_text_view
        )
        this._genericQuickAdapter.setOnItemChildClickListener(this)
    }

    override fun onRefreshRequested() {
        // Offset 0 restarts the query from the first member.
        this.mvpPresenter.queryOnlineMembers(0)
    }

    override fun onLoadMoreRequested() {
        // The offset is the loaded row count plus one: with 20 rows shown, the next query passes
        // 21.
        this.mvpPresenter.queryOnlineMembers(this._genericQuickAdapter.data.size + 1)
    }

    override fun setBarTitle(): String = getString(CoreR.string.title_online)

    override fun fetchRoomOnlineMembersList(onlineMembersList: List<ImChatRoomMember>?) {
        fillInItemsByPageIndex(
            dataBeans = onlineMembersList?.filterTo(ArrayList()) {
                !AvRoomDataManager.get().isOwner(it.uid)
            },
            emptyStr = getString(CoreR.string.mate_no_data)
        )
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (this._genericQuickAdapter.getItemOrNull(position) as ImChatRoomMember?)?.also {
            // This branch tests the member's account, while the list filter above tests uid.
            if (AvRoomDataManager.get().isOwner(it.account)) {
                // 判断麦克风权限
                if (isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                    (this.mvpPresenter as BaseRoomDetailsPresenter<*>).operateUpMicro(micPosition)
                } else {
                    // If the user denies the request, operateUpMicro is not called.
                    XXPermissions.with(this).permission(arrayOf(Manifest.permission.RECORD_AUDIO))
                        .request { _, allGranted ->
                            if (allGranted) {
                                (this.mvpPresenter as BaseRoomDetailsPresenter<*>).operateUpMicro(micPosition)
                            }
                        }
                }
            } else {
                (this.mvpPresenter as AudioRoomDetailsPresenter).inviteMicroPhone(micPosition, it.account)
                // The toast follows every non-owner tap right after inviteMicroPhone returns.
                toast(CoreR.string.black_operate_success)
            }
            // Runs on every tap that hits an item, in both branches, without waiting for the
            // permission request to answer.
            finish()
        }
    }
}
