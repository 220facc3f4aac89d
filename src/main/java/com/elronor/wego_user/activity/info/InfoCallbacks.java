/*
 * Declares an empty interface with no methods or constants.
 */
package com.elronor.wego_user.activity.info;

public interface InfoCallbacks {
}
