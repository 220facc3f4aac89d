/*
 * The two states that LiveStateEvent pairs with its type tags when the app moves between
 * foreground and background.
 */
package com.elronor.wego_core.im.event.room

/**
 *  前后台切换
 */
enum class LiveState{
    FOREGROUND,
    BACKGROUND
}
