package com.elronor.wego_frame.widget.redpacket

/**
 * Host of RoomLuckyRedPacketView: the room detail fragment (callers cast it back to BaseRoomDetailFragment).
 */
interface RedPacketCallback
