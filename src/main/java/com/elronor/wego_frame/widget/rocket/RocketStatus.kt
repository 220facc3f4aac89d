package com.elronor.wego_frame.widget.rocket

/**
 * Rocket status
 *
 */
enum class RocketStatus {
    /**
     * 经验升级
     */
    EXP_UP,
    /**
     * 倒计时
     */
    COUNTDOWN,
    /**
     * 重置
     */
    RESET
}
