/*
 * Maps five version-update states to the integers 1 through 5.
 */
package com.elronor.wego_core.bean

/**
 * 版本更新状态，value 为服务端的数值（见 VersionStatusAdapter）
 */
enum class Status(val value: Int) {
    Release(1),
    Audit(2),
    Enforce(3),
    Suggest(4),
    Remove(5);
}
