/*
 * Empty interface; the user action sheet casts its held fragment to it before using it.
 */
package com.elronor.wego_frame.dialog.bottomlist;

public interface BottomListHost {
}
