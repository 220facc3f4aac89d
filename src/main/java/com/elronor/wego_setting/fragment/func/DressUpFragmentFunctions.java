package com.elronor.wego_setting.fragment.func;

/**
 * Marker type for dress-up fragment functions; it declares no methods.
 */
public interface DressUpFragmentFunctions {
}
