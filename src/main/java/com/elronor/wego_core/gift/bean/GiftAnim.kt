/*
 * Names the animation states ComboGiftUIModel tracks in giftAnim, which defaults to DISAPPEARED.
 */
package com.elronor.wego_core.gift.bean

enum class GiftAnim {
    LOADING,
    DISAPPEARING,
    DISAPPEARED
}
