/*
 * Marker interface with no members, typing the exit dialog's delegate.
 */
package com.elronor.wego_frame.dialog.exit;

public interface ExitDialogHost {
}
