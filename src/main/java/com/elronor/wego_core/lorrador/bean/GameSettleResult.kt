package com.elronor.wego_core.lorrador.bean

/**
 * None is 0, so value equals ordinal here, unlike the other code enums.
 */
enum class GameSettleResult(val value: Int) {
    None(0),
    Lose(1),//输
    Win(2),//赢
    Draw(3);//和
}
