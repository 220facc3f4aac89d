package com.elronor.wego_setting.activity.setting;

/**
 * Marker type for settings events; it declares no methods.
 */
public interface SettingsEventSink {
}
