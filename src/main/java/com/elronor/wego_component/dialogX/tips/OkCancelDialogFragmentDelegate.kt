/*
 * Callbacks for the dialog buttons. Cancel has an empty default, so it is optional.
 */
package com.elronor.wego_component.dialogX.tips

interface OkCancelDialogFragmentDelegate {
    fun okCancelDialogFragmentOnConfirm()
    fun okCancelDialogFragmentOnCancel(){}
}
