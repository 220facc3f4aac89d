package com.elronor.wego_core.netease.bean

/**
 * value starts at 1, so it is ordinal + 1. Keep the numbers when reordering entries.
 */
enum class LinkSkipType(val value: Int) {
    AppPage(1), //APP内部跳转
    RoomPage(2), //房间页面跳转
    WebPage(3); //Web跳转
}
