/*
 * Numeric codes for the sign-in methods, with 0 as Invalid.
 */
package com.elronor.wego_login.base

enum class LoginMethod(val value: Int) {
    Invalid(0),
    VerifyCode(1),
    Password(2),
    ThirdLogin(3)
}
