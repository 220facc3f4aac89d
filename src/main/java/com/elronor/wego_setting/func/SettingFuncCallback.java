/*
 * Declares an empty callback interface with no methods.
 */
package com.elronor.wego_setting.func;

public interface SettingFuncCallback {}
