/*
 * Gives plain String aliases for role keys and values.
 */
package com.elronor.wego_core.lorrador.bean

typealias SUDHouseRoleKey = String
typealias SUDHouseRoleValue = String
