package com.elronor.wego_core.lorrador.bean

/**
 * Codes start at 1: Prepare has value 2 but ordinal 1.
 */
enum class GameStageType(val value: Int) {
    Playing(1),//游戏中
    Prepare(2),//配置页面
    Looking(3);//观赛
}
