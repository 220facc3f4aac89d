/*
 * Declares an ARouter provider contract for entering a room by id and type, with optional title,
 * subtitle and extra text, and for showing the current room.
 */
package com.elronor.wego_component.service.frame

import com.alibaba.android.arouter.facade.template.IProvider
import com.elronor.wego_core.frame.bean.RoomType

interface RoomFrameServiceProvider : IProvider {

    /** 直接进入当前房间 **/
    fun launch(
        roomId: Long,
        roomType: RoomType,
        title: String? = null,
        subtitle: String? = null,
        extra: String? = null
    )

    /** 如果进入房间，直接显示当前房间 **/
    fun create()

}
