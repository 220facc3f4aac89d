/*
 * Moshi-serializable room queue message; any field absent from the JSON keeps its declared
 * default.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RoomQueueMsg(
    var uid:Long = 0,
    var operatorUid:Long = 0,
    var micPosition:Int = -2,
    var inviteNick: String = ""
)
