package com.elronor.wego_frame.widget.rocket

/**
 * Host of RoomRocketView: the room detail fragment (callers cast it back to BaseRoomDetailFragment).
 */
interface RocketCallback
