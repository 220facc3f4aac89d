package com.elronor.wego_setting.func;

/**
 * Marker type for mall transactions; it declares no methods.
 */
public interface MallTransactionTag {
}
