/*
 * Adds a callback for copy-link (false) or an external platform (true).
 */
package com.elronor.wego_component.share.dialog

interface ShareSheetDialogDelegate: BaseShareSheetDialogDelegate {
    fun shareSheetDialogDelegateOnThirdMethodSelected(isThird: Boolean)
}
