/*
 * Wraps a face message as a type string plus optional receive and face details, which default to
 * null when a caller leaves them out.
 */
package com.elronor.wego_core.gift.event

import com.elronor.wego_core.face.bean.FaceInfo
import com.elronor.wego_core.face.bean.FaceReceiveInfo

//表情消息
class FaceEvent(val type: String, val faceReceiveInfo: FaceReceiveInfo? = null, val faceInfo: FaceInfo? = null){
    companion object {   // 伴生对象
        const val NORMAL_FACE = "TYPE_RECEIVE_NORMAL_FACE"
        const val TAG_RELOAD_FACE = "TAG_RELOAD_FACE"  //表情重新加载

        /**
         * Always sets the type to NORMAL_FACE and fills both details.
         */
        fun init(receiveFaces: FaceReceiveInfo, faceInfo: FaceInfo) =
                FaceEvent(NORMAL_FACE, receiveFaces, faceInfo)
    }
}
