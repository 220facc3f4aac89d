/*
 * Stores a list of role ints as comma-joined text, for example [1, 2, 3] as "1,2,3", and parses it
 * back.
 */
package com.elronor.wego_core.user.converters

class UserRoleConverters {
    fun fromUserRole(value: List<Int>?): String? {
        return value?.takeIf { it.isNotEmpty() }?.joinToString(",")
    }

    fun toUserRole(value: String?): List<Int>? {
        // toInt throws NumberFormatException on any piece that is not an integer, such as the
        // empty piece in "1,,2" or " 2" with its leading space.
        return value?.takeIf { it.isNotEmpty() }?.split(",")?.map { it.toInt() }
    }
}
