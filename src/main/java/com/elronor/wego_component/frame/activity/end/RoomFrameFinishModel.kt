/*
 * Builds the end-of-live request from a room's preload data and sends it as a GET through the
 * inherited `RoomModel` helpers.
 */
package com.elronor.wego_component.frame.activity.end

import com.elronor.wego_component.frame.fragment.RoomModel
import com.elronor.wego_core.frame.bean.EndLiveInfo
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.uri.UriProvider

class RoomFrameFinishModel : RoomModel() {

    fun getEndLiveInfo(
        preloadModel: RoomInfoPreloadModel,
        callBack: HttpRequestCallBack<EndLiveInfo?>
    ) {
        // Adds the room id, owner uid and numeric room type to `defaultParams`, converting each
        // one to a string.
        val params =
            defaultParams.also {
                it["roomId"] = preloadModel.roomId.toString()
                it["roomUid"] = preloadModel.roomUid.toString()
                it["type"] = preloadModel.roomType.value.toString()
            }
        get(UriProvider.getEndLiveInfo(), params, callBack)
    }
}
