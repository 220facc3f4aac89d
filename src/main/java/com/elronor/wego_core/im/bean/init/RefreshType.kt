/*
 * Maps three refresh scopes to the fixed integer codes 1, 2 and 3.
 */
package com.elronor.wego_core.im.bean.init

enum class RefreshType(val value: Int) {
    OnlyMic(1),
    OnlyMember(2),
    FullAmount(3)
}
