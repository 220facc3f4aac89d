/*
 * Empty interface that declares no methods and serves only as a type.
 */
package com.elronor.wego_frame.dialog.online;

public interface OnlineDialogCallback {
}
