/*
 * Names the three message tabs; their ordinals index pages and lists.
 */
package com.elronor.wego_frame.widget.channel.view

enum class ChannelType {
    ALL, CHAT, GIFT;
}
