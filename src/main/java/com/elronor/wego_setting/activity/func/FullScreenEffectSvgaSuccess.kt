/*
 * Runs when an SVGA full-screen effect succeeds. It ignores the view it is given and only clears
 * the activity's purchasing flag and wait dialog.
 */
package com.elronor.wego_setting.activity.func

import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_framework.dialog.dismissWaitDialog

internal class FullScreenEffectSvgaSuccess(
        val activity:DressUpMallActivity
)  : Function1<SVGAImageView, Unit> {
        override fun invoke(it: SVGAImageView) {
        activity.purchasing = false
        activity.dismissWaitDialog()
    }
}
