/*
 * Enumerates chat room message kinds, each carrying an integer type code.
 */
package com.elronor.wego_frame.widget.channel.type

enum class ChatRoomMessageType(val type: Int) {
    IMAGE(1);
}
