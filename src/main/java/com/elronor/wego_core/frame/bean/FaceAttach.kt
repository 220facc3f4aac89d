/*
 * Holds a uid, an optional received prop and an optional list of them for JSON via Moshi.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.face.bean.FaceReceiveInfo

@JsonClass(generateAdapter = true)
data class FaceAttach(
  val uid: Long = 0,
  /**
   * 		道具信息
   */
  val faceReceiveInfo: FaceReceiveInfo?,
  val receiveFaces: List<FaceReceiveInfo>? = null,
) {
  /**
   * Builds a new instance from the arguments alone; receiveFaces takes its null default.
   */
  fun init(uid: Long, faceReceiveInfo: FaceReceiveInfo): FaceAttach{
   return FaceAttach(uid = uid, faceReceiveInfo = faceReceiveInfo)
  }

}
