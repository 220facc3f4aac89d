/*
 * Outcome of a user, each paired with the integer code stored in value.
 */
package com.elronor.wego_core.lorrador.bean

enum class LorradorUserStatus(val value: Int) {
    Lost(0),
    Victory(1),
    Escape(2),
}
