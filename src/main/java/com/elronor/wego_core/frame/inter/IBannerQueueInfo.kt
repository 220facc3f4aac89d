/*
 * Declares getBannerType, whose int result can be compared against the companion constants with
 * values 0, 1, 2, 3 and 5.
 */
package com.elronor.wego_core.frame.inter

interface IBannerQueueInfo {
    /**
     * 获取queue的类型
     */
    fun getBannerType(): Int

    companion object {
        const val BANNER_QUEUE_BIG_GIFT = 0
        const val BANNER_QUEUE_LUCKY_GIFT = 2
        const val BANNER_QUEUE_ROCKET = 1
        const val BANNER_QUEUE_PLANT_BEAN = 3
        const val BANNER_QUEUE_SMASH_EGG = 5
    }
}
