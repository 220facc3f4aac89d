/*
 * Chat origin kinds, each carrying a fixed integer code.
 */
package com.elronor.wego_core.netease.bean

enum class ChatSource(val source: Int) {
    UN_KNOW(0),
    ROOM(1);
}
