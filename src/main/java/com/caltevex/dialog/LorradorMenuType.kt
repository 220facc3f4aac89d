/*
 * Menu entry kinds with integer values 0 to 2; TypeInvalid is -1.
 */
package com.caltevex.dialog

enum class LorradorMenuType(val value: Int) {
    TypeInvalid(-1),

    RulesType(0),

    FeedbackType(1),

    ExitType(2)
}
