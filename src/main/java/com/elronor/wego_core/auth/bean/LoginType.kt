/*
 * Maps each login method to the string code it carries.
 */
package com.elronor.wego_core.auth.bean

enum class LoginType(val code:String) {
    Google("1"),
    Facebook("2"),
    VerifyCode("5"),
    Password("6")
}
