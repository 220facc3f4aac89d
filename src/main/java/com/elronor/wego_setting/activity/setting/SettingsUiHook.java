package com.elronor.wego_setting.activity.setting;

/**
 * Marker type for settings UI hooks; it declares no methods.
 */
public interface SettingsUiHook {
}
