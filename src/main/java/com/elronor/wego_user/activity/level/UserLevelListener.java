/*
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
package com.elronor.wego_user.activity.level;

public interface UserLevelListener {
}
