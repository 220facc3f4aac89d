/*
 * Builds request parameters and sends like-state requests through the inherited get and post
 * helpers. getRoomDefaultParams adds the current user and room to ParamsProvider's defaults and
 * returns null when no room is active. The like-state methods start from getDefaultParams instead,
 * so they need no room.
 */
package com.elronor.wego_component.frame.base

import android.util.ArrayMap
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.params.ParamsProvider

open class BaseFrameModel : BaseMvpModel() {

    /**
     * Read anew from AvRoomDataManager on every access, so it is null whenever no room is current.
     */
    val currentRoomInfo: RoomInfo?
        get() {
            return AvRoomDataManager.get().currentRoomInfo
        }

    fun getRoomDefaultParams(): ArrayMap<String, String>? {
        // Returns null before any params are built, so callers must check for null before adding
        // their own keys.
        val roomInfo: RoomInfo = AvRoomDataManager.get().currentRoomInfo ?: return null
        val params: ArrayMap<String, String> = ParamsProvider.getDefaultParam()
        params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        params["roomId"] = roomInfo.roomId.toString()
        return params
    }

    /**
     * 获取点赞状态
     * @param uid 用户uid
     */
    fun getUserLikeState(uid: Long, callBack: HttpRequestCallBack<Boolean>) {
        val params = getDefaultParams()
        params["isLikeUid"] = uid.toString()
        get(UriProvider.getLikeState(), params, callBack)
    }

    /**
     * 修改点赞状态
     * @param uid 用户uid
     * @param isLike 是否点赞
     */
    fun modifyUserLikeState(
        uid: Long,
        isLike: Boolean,
        callBack: HttpRequestCallBack<Any>
    ) {
        val params = getDefaultParams()
        params["likedUid"] = uid.toString()
        // The server type is 2 to like and 1 otherwise, so isLike = true sends type "2".
        val type = if (isLike) 2 else 1
        params["type"] = type.toString()
        post(UriProvider.modifyLikeState(), params, callBack)
    }

}
