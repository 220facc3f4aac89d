/*
 * Callbacks through which MessageItemPopup returns the message picked for copy, report or delete.
 */
package com.elronor.wego_netease.uikit.session.popup

import com.netease.nimlib.sdk.msg.model.IMMessage

interface MessageItemPopupDelegate {
    fun messageItemPopupDelegateOnCopySelected(item: IMMessage)
    fun messageItemPopupDelegateOnReportSelected(item: IMMessage)
    fun messageItemPopupDelegateOnDeleteSelected(item: IMMessage)
}
