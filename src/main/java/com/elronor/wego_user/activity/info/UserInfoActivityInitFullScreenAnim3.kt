package com.elronor.wego_user.activity.info

import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.svga.ext.svgaConfigMemoryCacheNoLoop
import com.elronor.wego_component.vap.VapResourceManager
import kotlinx.coroutines.delay

suspend fun UserInfoActivity.initFullScreenAnim3() {
    // Waits 200 ms before reading userInfo; nothing plays unless it reports a full-screen car
    // effect.
    delay(200L)
    if (userInfo?.hasFullScreenCarEffect() == true) {
        // A non-empty mp4Url plays through VAP once downloaded; otherwise the VAP view is hidden and
        // carVggUrl plays once in the SVGA view.
        if (!userInfo?.mp4Url.isNullOrEmpty()) {
            userInfo?.mp4Url?.let { mp4Url ->
                VapResourceManager.downloadVap(mp4Url, FullScreenEffectHandler(this)::invoke)
            }

        } else {
            _binding.fullScreenVapImageView.setGone()
            _binding.fullScreenSvgaImageView.setVisible()
            _binding.fullScreenSvgaImageView.f(
                userInfo?.carVggUrl,
                svgaConfigMemoryCacheNoLoop,
            )


        }

    }
}
