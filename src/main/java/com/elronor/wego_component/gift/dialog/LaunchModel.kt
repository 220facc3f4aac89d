/*
 * Two launch modes, each carrying an integer value, 1 or 2.
 */
package com.elronor.wego_component.gift.dialog

enum class LaunchModel(val value: Int) {
  SingleModel(1), // 单人
  MultiModel(2) // 群组
}
