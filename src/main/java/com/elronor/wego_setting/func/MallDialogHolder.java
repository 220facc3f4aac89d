package com.elronor.wego_setting.func;

/**
 * Type under which MallItemDecoration holds its dialog; it declares no methods.
 */
public interface MallDialogHolder {
}
