/*
 * Maps each verification purpose to the string code it carries.
 */
package com.elronor.wego_user.constants

enum class VerifyType(val value: String) {
    /**
     * 修改密码
     */
    MODIFY_PWD("1"),
    /**
     * 绑定手机号
     */
    BIND_PHONE("2"),
    /**
     * 验证手机号
     */
    VERIFY_PHONE("3")
}
