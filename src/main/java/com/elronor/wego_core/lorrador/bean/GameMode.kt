/*
 * Maps each game mode to the integer the server sends for it.
 */
package com.elronor.wego_core.lorrador.bean

/**
 * 游戏模式，value 为服务端的数值（见 LorradorGameModeAdapter）
 */
enum class GameMode(val value: Int) {
    Entertainment(1),
    Battle(2),
    Item(3),
    Gold(4);
}
