/*
 * Declares a public interface with no members for classes to implement.
 */
package com.elronor.wego_setting.activity.func;

public interface DressUpCallback {
}
