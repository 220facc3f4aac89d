/*
 * Five banner grades, each paired with a fixed integer value.
 */
package com.elronor.wego_component.gift.constants

enum class GiftGrade(val value: Int) {
    GiftBanner1(177),
    GiftBanner2(399),
    GiftBanner3(999),
    GiftBanner4(1999),
    GiftBanner5(3999),
}
