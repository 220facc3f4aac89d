/*
 * Dress-up categories, each holding the string code that dressUpType is compared against.
 */
package com.elronor.wego_setting.activity.func

enum class DressUp(val value: String) {
    HEAD_WEAR("1"),
    RIDE("2"),
    GIFT("3")
}
