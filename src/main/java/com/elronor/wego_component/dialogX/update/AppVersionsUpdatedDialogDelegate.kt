/*
 * Callbacks from the update dialog: cancel from the later button, or update with the shown info.
 */
package com.elronor.wego_component.dialogX.update

import com.elronor.wego_core.bean.AppUpdateInfo

interface AppVersionsUpdatedDialogDelegate {

    fun appVersionsUpdatedDialogDelegateOnCancel()

    fun appVersionsUpdatedDialogDelegateOnUpdated(appUpdateInfo: AppUpdateInfo)

}
