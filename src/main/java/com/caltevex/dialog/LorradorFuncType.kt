/*
 * Function menu kinds, each with an integer value; TypeInvalid uses -1.
 */
package com.caltevex.dialog

enum class LorradorFuncType(val value: Int) {
    TypeInvalid(-1),

    LanguageType(0),

    FeedbackType(1),

    AccountType(2),

    LogoutType(3)
}
