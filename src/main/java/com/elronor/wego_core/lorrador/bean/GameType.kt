package com.elronor.wego_core.lorrador.bean

/**
 * Every entry's value is 1000 plus its ordinal, for example Ludo is 1001.
 */
enum class GameType(val value:Int) {
    Invalid(1000),//无效
    Ludo(1001),//飞行棋
    Bumper(1002) ,//碰碰车
    Dominoes(1003) ,//多米诺
    Ball(1004) ,//6彩球
    Jackaroo(1005) ,//跳棋
    Baloot(1006) ,//波罗的棋
    UMO(1007) ,//UMO
}
