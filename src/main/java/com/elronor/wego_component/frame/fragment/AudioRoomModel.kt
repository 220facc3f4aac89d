/*
 * Sends the audio room's management, background, ranking, report and edit requests. Each method
 * builds a parameter map and hands it, with the caller's callback, to post or get. Methods that
 * need the active room read it from AvRoomDataManager and call onFailure with code -1 when it is
 * absent. The edit methods choose between the owner endpoint updateRoomInfo and the admin endpoint
 * updateByAdmin from the owner and admin flags.
 */
package com.elronor.wego_component.frame.fragment

import com.elronor.wego_core.frame.bean.RoomBgInfo
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomInfoEditUIModel
import com.elronor.wego_core.frame.bean.RoomRankingInfo
import com.elronor.wego_core.game.GamesInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.moshi.getOriginalAvatar
import com.elronor.wego_core.uri.UriProvider

class AudioRoomModel : RoomModel() {

    fun refreshRoomManagerMember(callBack: HttpRequestCallBack<List<ImChatRoomMember>>) {
        val params = getRoomDefaultParams()
        // getRoomDefaultParams returns null when there is no current room, and the failure
        // callback then replaces the request.
        if (params == null) {
            callBack.onFailure(-1, "roomInfo is null")
            return
        }
        post(UriProvider.fetchRoomManagers(), params, callBack)
    }

    /**
     * Uses the same null-room guard as refreshRoomManagerMember, then posts the room params
     * unchanged.
     */
    fun fetchRoomBlackList(callBack: HttpRequestCallBack<List<ImChatRoomMember>>) {
        val params = getRoomDefaultParams()
        if (params == null) {
            callBack.onFailure(-1, "roomInfo is null")
            return
        }
        post(UriProvider.fetchRoomBlackList(), params, callBack)
    }

    fun queryOnlineMembers(start: Int, callBack: HttpRequestCallBack<List<ImChatRoomMember>>) {
        val params = getRoomDefaultParams()
        if (params == null) {
            callBack.onFailure(-1, "roomInfo is null")
            return
        }
        // Limit is fixed at "20", start is the caller's value turned to text, and searchType is
        // always "1".
        params["limit"] = "20"
        params["start"] = start.toString()
        params["searchType"] = "1"
        post(UriProvider.fetchRoomOnlineMembers(), params, callBack)
    }

    /**
     * Uses only the default params plus picUrl, so no room is required.
     */
    fun uploadRoomBg(picUrl: String, callBack: HttpRequestCallBack<Any>) {
        val params = getDefaultParams()
        params["picUrl"] = picUrl
        post(UriProvider.uploadRoomBg(), params, callBack)
    }

    /**
     * Takes roomId, roomUid and room type from the given RoomInfo rather than from the current
     * room.
     */
    fun updateRoomBg(currentRoomInfo: RoomInfo, picUrl: String, callBack: HttpRequestCallBack<Any>) {
        val params = getDefaultParams()
        params["roomId"] = currentRoomInfo.roomId.toString()
        params["roomUid"] = currentRoomInfo.uid.toString()
        params["type"] = currentRoomInfo.type.value.toString()
        params["backPic"] = picUrl
        // Owners post to updateRoomInfo and admins to updateByAdmin; for anyone else the method
        // returns before posting.
        val fuc = if (AvRoomDataManager.get().isRoomOwner()) {
            UriProvider.updateRoomInfo()
        } else if (AvRoomDataManager.get().isRoomAdmin()) {
            UriProvider.updateByAdmin()
        } else {
            return
        }
        post(fuc, params, callBack)
    }

    fun getRoomBgList(roomId: Long, callBack: HttpRequestCallBack<List<RoomBgInfo>>) {
        val params = getDefaultParams()
        params["roomId"] = roomId.toString()
        get(UriProvider.getRoomBgList(), params, callBack)
    }

    /**
     * Type is fixed at "1"; with no current room, onFailure gets -1 and an empty message.
     */
    fun getContributionList(dataType: String, callBack: HttpRequestCallBack<RoomRankingInfo>) {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo != null) {
            val params = getDefaultParams()
            params["type"] = "1"
            params["dataType"] = dataType
            params["roomUid"] = roomInfo.uid.toString()
            params["roomType"] = roomInfo.type.value.toString()
            get(UriProvider.getRoomRanking(), params, callBack)
        } else {
            callBack.onFailure(-1, "")
        }
    }

    /**
     * roomId is used as the given text, not read from the current room.
     */
    fun getGameList(roomId: String, callBack: HttpRequestCallBack<GamesInfo?>) {
        val params = getDefaultParams()
        params["roomId"] = roomId
        post(UriProvider.getGameList(), params, callBack)
    }

    /**
     * Needs the current room for roomUid and type; roomId is not added.
     */
    fun updateRoomPwd(roomPwd: String, callBack: HttpRequestCallBack<RoomInfo>) {
        val curRoomInfo = AvRoomDataManager.get().currentRoomInfo
        if (curRoomInfo == null) {
            callBack.onFailure(-1, "currentRoomInfo is null")
            return
        }
        val params = getDefaultParams()
        params["roomUid"] = curRoomInfo.uid.toString()
        params["type"] = curRoomInfo.type.value.toString()
        params["roomPwd"] = roomPwd
        // Any non-owner, admin or not, goes to updateByAdmin here, unlike updateRoomBg, which
        // checks the admin flag.
        val fuc = if (AvRoomDataManager.get().isRoomOwner()) {
            UriProvider.updateRoomInfo()
        } else {
            UriProvider.updateByAdmin()
        }
        post(fuc, params, callBack)
    }

    fun updateRoomAnnouncement(inputContent: String, callBack: HttpRequestCallBack<RoomInfo>) {
        val curRoomInfo = AvRoomDataManager.get().currentRoomInfo
        if (curRoomInfo == null) {
            callBack.onFailure(-1, "currentRoomInfo is null")
            return
        }
        val params = getDefaultParams()
        params["roomUid"] = curRoomInfo.uid.toString()
        params["type"] = curRoomInfo.type.value.toString()
        params["roomDesc"] = inputContent
        val fuc = if (AvRoomDataManager.get().isRoomOwner()) {
            UriProvider.updateRoomInfo()
        } else {
            UriProvider.updateByAdmin()
        }
        post(fuc, params, callBack)
    }

    fun commitReport(
        type: String,
        reportType: Int,
        reportUid: String,
        reportDesc: String,
        imgUrl: String,
        momentId: String? = null,
        callBack: HttpRequestCallBack<Any>
    ) {
        val params = getDefaultParams()
        params["type"] = type
        params["reportType"] = reportType.toString()
        params["reportUid"] = reportUid
        params["reportDesc"] = reportDesc
        params["imgUrl"] = imgUrl
        // momentId defaults to null and is sent only when it is non-null and non-empty, so plain
        // reports omit the key.
        if (!momentId.isNullOrEmpty()) {
            params["momentId"] = momentId
        }
        post(UriProvider.saveReport(), params, callBack)
    }

    fun cleanAgoraErrorUsers(callBack: HttpRequestCallBack<List<String>>) {
        val roomInfo = AvRoomDataManager.get().currentRoomInfo
        if (roomInfo == null) {
            callBack.onFailure(-1, "currentRoomInfo is null")
            return
        }
        // Sends only the current room's type and owner uid, with no roomId.
        val params = getDefaultParams()
        params["roomType"] = roomInfo.type.value.toString()
        params["roomUid"] = roomInfo.uid.toString()
        post(UriProvider.kickIllegalAll(), params, callBack)
    }


    /**
     * 房间信息更新
     */
    fun updateRoomInfo(curRoomInfo: RoomInfo, _roomInfoEditUIModel: RoomInfoEditUIModel, callBack: HttpRequestCallBack<RoomInfo>) {
        // Builds a partial update: blank cover, name or description fields are left out, so only
        // edited values reach the server.
        val params = getDefaultParams()
        params["roomId"] = curRoomInfo.roomId.toString()
        params["type"] = curRoomInfo.type.value.toString()
        params["roomUid"] = curRoomInfo.uid.toString()
        if (!_roomInfoEditUIModel.roomCover.isNullOrBlank()) {
            // The cover is passed through getOriginalAvatar before it is sent as avatar.
            params["avatar"] = _roomInfoEditUIModel.roomCover?.getOriginalAvatar()
        }
        if (!_roomInfoEditUIModel.roomName.isNullOrBlank()) {
            params["title"] = _roomInfoEditUIModel.roomName ?: ""
        }
        if (!_roomInfoEditUIModel.roomDesc.isNullOrBlank()) {
            params["roomDesc"] = _roomInfoEditUIModel.roomDesc
        }
        // Zero means no seat choice, and micNum is sent only when the count changes: seatCount 10
        // against micNum 8 sends "10", while 8 against 8, or 0, sends nothing.
        if (_roomInfoEditUIModel.seatCount != 0 && _roomInfoEditUIModel.seatCount != curRoomInfo.micNum) {
            params["micNum"] = _roomInfoEditUIModel.seatCount.toString()
        }
        // Non-owners post to updateByAdmin with no admin check here.
        val fuc = if (AvRoomDataManager.get().isRoomOwner()) {
            UriProvider.updateRoomInfo()
        } else {
            UriProvider.updateByAdmin()
        }
        post(fuc, params, callBack)
    }
}
