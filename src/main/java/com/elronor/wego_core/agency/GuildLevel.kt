package com.elronor.wego_core.agency

/**
 * @property value String 等级
 * @property code Int 加入等级设置等级 ID
 */
enum class GuildLevel(val value: String, val code: Int) {
  /**
   * Codes rise 1–4 from A to SSS; NONE uses code 0 and an empty label.
   */
  NONE("", 0), LEVEL_A("A", 1), LEVEL_S("S", 2), LEVEL_SS("SS", 3), LEVEL_SSS("SSS", 4);


}
