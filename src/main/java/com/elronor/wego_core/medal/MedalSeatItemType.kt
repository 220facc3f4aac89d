package com.elronor.wego_core.medal

/**
 * 徽章墙麦位UI状态
 */
enum class MedalSeatItemType {
    //空麦位
    MEDAL_EMPTY,

    //填充麦位
    MEDAL_FILL
}
