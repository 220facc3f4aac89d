/*
 * Callback contract that reports the identifier picked in a share list.
 */
package com.elronor.wego_component.share.dialog

interface BaseShareSheetDialogDelegate {
    fun shareSheetDialogDelegateOnItemSelected(uid: Long)
}
