/*
 * Runs when an SVGA full-screen effect fails, clearing the activity's purchasing flag and
 * dismissing its wait dialog.
 */
package com.elronor.wego_setting.activity.func

import com.elronor.wego_framework.dialog.dismissWaitDialog

internal class FullScreenEffectSvgaFailure(
        val activity:DressUpMallActivity
)  : Function0<Unit> {
        override fun invoke() {
        activity.purchasing = false
        activity.dismissWaitDialog()
    }
}
