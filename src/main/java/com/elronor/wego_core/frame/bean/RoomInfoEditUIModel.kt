/*
 * Editable snapshot of a room's cover, name, description and seat count. init copies these from a
 * RoomInfo, copyNew duplicates the current edit state, and isChanged compares the edits against a
 * RoomInfo.
 */
package com.elronor.wego_core.frame.bean

data class RoomInfoEditUIModel(
    var roomCover: String? = "",
    var roomName: String? = "",
    var roomDesc: String? = "",
    var seatCount: Int = 0
) {
    companion object {
        /**
         * 转化 并 初始化
         */
        fun init(currentRoomInfo: RoomInfo): RoomInfoEditUIModel {
            return RoomInfoEditUIModel(
                currentRoomInfo.avatar,
                currentRoomInfo.title,
                currentRoomInfo.roomDesc,
                currentRoomInfo.micNum,
            )
        }
    }


    /**
     * 新的 copy
     */
    fun copyNew(): RoomInfoEditUIModel {
        // Produces a separate instance, so changing this model's var fields later does not affect
        // the copy.
        return RoomInfoEditUIModel(
            this.roomCover,
            this.roomName,
            this.roomDesc,
            this.seatCount
        )
    }


    /**
     * 是否改变 在这里比对
     */
    fun isChanged(currentRoomInfo: RoomInfo):Boolean {
        var b=false
        // Checks differ by field. An empty or null cover or name counts as unchanged, so a
        // roomName of "" against the title "Lobby" is not a change. Description and seat count
        // must match exactly, so clearing the description does count as a change.
        if (this.roomCover.isNullOrEmpty()||this.roomCover == currentRoomInfo.avatar){
            if (this.roomName.isNullOrEmpty()|| this.roomName==currentRoomInfo.title){
                if (this.roomDesc ==currentRoomInfo.roomDesc && this.seatCount == currentRoomInfo.micNum){
                    b=false
                }else{
                    b=true
                }
            }else{
                b=true
            }
        }else{
            b=true
        }
        return b
    }
}
