/*
 * Runs when a VAP full-screen effect fails. It takes the url and error but only clears the
 * activity's purchasing flag and wait dialog.
 */
package com.elronor.wego_setting.activity.func

import com.elronor.wego_framework.dialog.dismissWaitDialog

internal class FullScreenEffectVapFailure(
        val activity: DressUpMallActivity
):Function2<String?, Throwable?,Unit>{
        override fun invoke(url: String?, e: Throwable?) {
            activity.purchasing = false
            activity.dismissWaitDialog()
    }
}
