/*
 * Declares the callbacks a room screen receives: results for blacklist and manager changes, band
 * and mic-ban checks, rocket draws, room red packets, and gift checks, plus requests to show tips
 * or recharge dialogs. It extends MvpView. Nearly all members have empty default bodies, so an
 * implementer overrides only the results it handles.
 */
package com.elronor.wego_component.frame.fragment

import android.view.View
import com.lanvovo.core.mvp.base.MvpView
import com.elronor.wego_core.auth.bean.AccountBanInfo
import com.elronor.wego_core.frame.bean.external.BandStatusInfo
import com.elronor.wego_core.frame.bean.rocket.RoomRocketGiftModel
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_core.vip.VipLevel

/**
 * 房间界面接口
 *
 */
interface IRoomDetailView : MvpView {
    /**
     * isAdd is true when the user was added and false when removed, so one callback reports both
     * outcomes.
     */
    fun onAddOrRemoveUserFromBlackListResult(isAdd: Boolean) {
    }

    fun onAddOrRemoveUserFromManagerListResult(isAdd: Boolean) {
    }

    fun onCheckBandStatusResult(status: BandStatusInfo?) {
    }

    fun onRequestRoomRocketDrawResult(code: Int, roomRocketGiftModel: RoomRocketGiftModel) {
    }

    fun onGetUpMicBanResult(banInfo: AccountBanInfo?) {
    }

    /**
     * 初始化房间红包结果
     *
     * @param redPackageInfo
     */
    fun onInitRoomLuckyBagResult(redPackageInfo: RedPackageInfo) {
    }

    /**
     * 抢房间红包结果
     *
     * @param redPackageInfo
     */
    fun onGrabRoomLuckyBagResult(code: Int, redPackageInfo: RedPackageInfo) {
    }

    fun onGrabRoomLuckyBagAlreadyReceived() {
    }

    /**
     * 重置房间红包
     */
    fun onGrabRoomLuckyBagReset() {
    }

    fun onGetRoomLuckyDetailListResult(data: List<RedPackageInfo>?) {
    }

    /**
     * The default returns null, meaning no gift view is supplied unless an implementer overrides
     * it.
     */
    fun onGetGiftView(): View? {
        return null
    }

    /**
     * goTo defaults to null; overriding implementations inherit this default and cannot restate
     * it.
     */
    fun onCheckRelationGiftResult(giftInfo: GiftInfo, targetUids: List<Long>, num: Int, isGroup: Boolean, goTo: String? = null) {
    }

    fun showTipsDialog(msg: String) {
    }

    fun showRechargeVipDialog(message: String, vipLevel: VipLevel) {
    }

    fun showRechargeDialog(message: String, type: Int) {
    }

    fun sendGiftError() {
    }

    /**
     * These four members have no default body, so every implementing class must provide
     * dismissDialog, finish and both toast overloads.
     */
    fun dismissDialog()
    fun finish()
    fun toast(message: String?)
    fun toast(id: Int)
}
