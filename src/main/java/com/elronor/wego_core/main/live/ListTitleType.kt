/*
 * Kinds of list title, each paired with a fixed integer value.
 */
package com.elronor.wego_core.main.live

enum class ListTitleType(val value: Int) {
    None(0),
    Country(1),
    HotRoom(2),
}
