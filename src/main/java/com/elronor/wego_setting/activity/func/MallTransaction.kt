/*
 * Three transaction kinds, each carrying a fixed string code in value.
 */
package com.elronor.wego_setting.activity.func

enum class MallTransaction(val value: String) {
  SEND("1"),
  PURCHASE("2"),
  RENEW("3")
}
