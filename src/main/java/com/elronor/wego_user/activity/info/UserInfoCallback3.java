/*
 * Gives InfoCallbacks2 a second name; it adds no members of its own.
 */
package com.elronor.wego_user.activity.info;

public interface UserInfoCallback3 extends InfoCallbacks2 {
}
