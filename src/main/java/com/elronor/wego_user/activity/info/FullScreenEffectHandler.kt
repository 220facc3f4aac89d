/*
 * Plays a full-screen VAP animation on the activity for a given URL, swapping it in for the SVGA
 * view.
 */
package com.elronor.wego_user.activity.info

import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.vap.VapResourceManager

class FullScreenEffectHandler(
    private val activity: UserInfoActivity
) {

    operator fun invoke(vapUrl: String, extra: String) {
        // If no file resolves for the URL, this returns early and neither view changes. The extra
        // argument is not read.
        val vapFile = VapResourceManager.getVapFileByUrl(vapUrl) ?: return
        // The SVGA view is hidden first, so only the VAP view is shown.
        activity._binding.fullScreenSvgaImageView.setGone()
        activity._binding.fullScreenVapImageView.setVisible()
        activity._binding.fullScreenVapImageView.startPlay(vapFile)
    }
}
