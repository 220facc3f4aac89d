/*
 * Room bomb signals, either detonation or a progress update, told apart by their type string.
 */
package com.elronor.wego_core.event

data class RoomBombEvent(val type: String) {

    companion object {
        const val ROOM_BOMB_DETONATE_EVENT = "ROOM_BOMB_DETONATE_EVENT" //爆炸
        const val ROOM_BOMB_UPDATE_EVENT = "ROOM_BOMB_UPDATE_EVENT" //更新实时进度

        fun detonate(): RoomBombEvent =
            RoomBombEvent(ROOM_BOMB_DETONATE_EVENT)

        fun update(): RoomBombEvent =
            RoomBombEvent(ROOM_BOMB_UPDATE_EVENT)
    }

    /**
     * Equality rests only on type, which matches the generated hashCode, so any two detonate
     * events are equal.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RoomBombEvent) other.type == this.type else false
    }

}
