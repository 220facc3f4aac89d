/*
 * Red-packet phases; the view acts only on COUNT_DOWN and ROBBED.
 */
package com.elronor.wego_frame.widget.redpacket

enum class Status {
    NONE,
    COUNT_DOWN,
    WAIT_ROB,
    ROBBED,
}
