package com.elronor.wego_setting.func;

/**
 * Marker type for dress-up functions; it declares no methods.
 */
public interface DressUpFunctions {
}
