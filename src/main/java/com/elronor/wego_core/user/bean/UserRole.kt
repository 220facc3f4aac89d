/*
 * Enumerates user roles, each carrying an integer value from 0 for None up to 4 for SuperAdmin.
 */
package com.elronor.wego_core.user.bean

enum class UserRole(val value: Int) {
    None(0),
    Anchor(1),
    Manager(2),
    Admin(3),
    SuperAdmin(4);
}
