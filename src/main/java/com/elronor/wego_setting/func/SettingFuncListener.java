/*
 * Declares an empty listener interface with no methods.
 */
package com.elronor.wego_setting.func;

public interface SettingFuncListener {}
