package com.elronor.wego_core.share.core

import androidx.fragment.app.FragmentActivity
import com.lanvovo.core.event.IBaseCore
import com.elronor.wego_core.agency.Agency
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.share.bean.SharePageId
import com.elronor.wego_core.share.bean.ShareType

/**
 * onToastAction receives a string resource id: success on completion, failure on cancel or error.
 * The build methods return a copy text line, a newline, then the link. In reportShared a null info
 * leaves the room fields out.
 */
interface ISharedCore : IBaseCore {
    /**
     * 分享，创建H5页面的链接
     */
    fun shareToHtml(
        context: FragmentActivity,
        title: String,
        shareUrl: String,
        onToastAction: (Int) -> Unit = {},
    )

    /**
     * 分享公会链接（邀请用户加入公会）
     * @param context
     * @param agency 当前公会信息
     * @param onToastAction 分享回调
     */
    fun shareAgent(
        context: FragmentActivity,
        agency: Agency,
        onToastAction: (Int) -> Unit = {},
    )

    /**
     * 分享APP链接
     * @param context
     */
    fun shareAppToHtml(context: FragmentActivity)

    /**
     * 分享-公会详情
     */
    fun buildShareAgent(agency: Agency): String

    /**
     * 分享-直播间链接
     */
    fun buildShareLiveUrl(curRoomInfo: RoomInfo): String

    /**
     * 分享-APP入口
     */
    fun buildShareToHtml(): String

    /**
     * 分享直播间
     * @param context
     * @param curRoomInfo
     * @param onToastAction
     */
    fun shareLive(
        context: FragmentActivity,
        curRoomInfo: RoomInfo,
        onToastAction: (Int) -> Unit = {},
    )

    /**
     * 上报分享记录
     * @param shareType 分享方式
     * @param sharePageId 分享页面
     * @param info 房间信息
     */
    fun reportShared(
        shareType: ShareType,
        sharePageId: SharePageId,
        info: RoomInfo? = null,
    )
}
