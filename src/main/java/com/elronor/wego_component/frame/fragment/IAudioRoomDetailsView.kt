/*
 * Declares the callbacks a room details screen receives for room edits, backgrounds, rankings,
 * games and member lists. Most have empty default bodies, so an implementer overrides only what it
 * handles. The four redeclared overrides have no body and must be implemented.
 */
package com.elronor.wego_component.frame.fragment

import com.elronor.wego_core.frame.bean.RoomBgInfo
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomRankingItemInfo
import com.elronor.wego_core.game.GamesInfo
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.im.bean.message.ChatRoomMessage

interface IAudioRoomDetailsView : IRoomDetailView {
    fun onRefreshMessageViewItemData(chatRoomMessage: ChatRoomMessage, position: Int) {}
    fun onUpdateRoomInfoSuccess(roomInfo: RoomInfo) {}
    fun onUpdateRoomInfoFailed(msg: String) {}
    fun onGetRoomBgList(list: List<RoomBgInfo>?) {}
    fun onGetRoomBgListFail(code: Int, msg: String) {}
    fun onUploadRoomBgSuccess() {}
    fun onUploadRoomBgUserInsufficientBalance(msg: String) {}
    fun onGetContributionListResult(list: List<RoomRankingItemInfo>?) {}
    fun onGetGameListResult(info: GamesInfo?) {}
    /**
     * Redeclared without a body, these are abstract here even if IRoomDetailView gives them
     * defaults.
     */
    override fun dismissDialog()
    override fun finish()
    override fun toast(resId: Int)
    override fun toast(msg: String?)
    fun fetchRoomOnlineMembersList(list: List<ImChatRoomMember>?) {}
    fun onGetRoomManagerListResult(list: List<ImChatRoomMember>?) {}
    fun fetchRoomBlackListResult(list: List<ImChatRoomMember>?) {}

}
