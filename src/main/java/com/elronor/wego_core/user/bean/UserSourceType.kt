/*
 * Names two user source types, P2P and OTHER, which carry no attached values.
 */
package com.elronor.wego_core.user.bean

enum class UserSourceType {
    P2P,
    OTHER
}
