/*
 * Gives InfoCallbacks a second name; it adds no members of its own.
 */
package com.elronor.wego_user.activity.info;

public interface UserInfoCallback2 extends InfoCallbacks {
}
