/*
 * Pairs each game mode with a fixed integer code, 1 or 2.
 */
package com.elronor.wego_core.lorrador.bean

enum class GameModeType (val value: Int) {
    Matching(1),//匹配
    Private(2);//私域
}
