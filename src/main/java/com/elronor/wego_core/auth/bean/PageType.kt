/*
 * Gives each page type a fixed integer code, with Invalid as 0.
 */
package com.elronor.wego_core.auth.bean

enum class PageType(val code: Int) {
    Invalid(0),
    Splash(1),
    Login(2),
    PhoneVerifyLogin(3),
    PhoneLogin(5)
}
