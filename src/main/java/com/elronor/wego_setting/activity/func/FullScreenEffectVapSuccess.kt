/*
 * Runs when a VAP effect is ready: it clears the purchasing flag and wait dialog, hides the SVGA
 * view, shows the VAP view and plays the locally stored file.
 */
package com.elronor.wego_setting.activity.func

import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.vap.VapResourceManager
import com.elronor.wego_framework.dialog.dismissWaitDialog

internal class FullScreenEffectVapSuccess(
        val activity:DressUpMallActivity
)  : Function2<String?, String?, Unit> {
        override fun invoke(url: String?, configJson: String?) {
            activity.purchasing = false
            activity.dismissWaitDialog()

            // If no local file is stored for the url, it returns after clearing the flag and
            // dialog, and the views are left as they were.
            val vapFileByUrl = VapResourceManager.getVapFileByUrl(url) ?: return
            activity._binding.svgaImageView.setGone()
            activity._binding.vapAnimView.setVisible()
            activity._binding.vapAnimView.startPlay(vapFileByUrl)
    }
}
