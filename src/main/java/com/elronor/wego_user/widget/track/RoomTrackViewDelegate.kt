package com.elronor.wego_user.widget.track

/**
 * Told when the room-track view (the user is in a room) is tapped.
 */
interface RoomTrackViewDelegate {
    fun onClicked()
}
