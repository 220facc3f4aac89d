/*
 * Declares an empty interface that has no members to implement.
 */
package com.elronor.wego_user.activity.info;

public 
interface InfoObserver {
}
