/*
 * Plays a user's VIP shoulder animation: with no VIP details, or a null or empty shoulder URL, it
 * calls d(), clears o and returns; otherwise it passes the URL and svgaConfigNoCacheLoop to f().
 */
package com.elronor.wego_frame.widget.shoulder

import android.content.Context
import android.util.AttributeSet

import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_core.user.bean.UserInfo

class ShouldersImageView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?, defStyleAttr: Int = 0
) : SVGAImageView(context, attr, 0) {

    fun setupShoulderImageView(userInfo: UserInfo) {

        val vip = userInfo.vipDetailsInfo
        if (vip == null) {

            d()
            o = null
            return
        }

        val shouldersVggUrl = vip.shouldersVggUrl
        if (shouldersVggUrl.isNullOrEmpty()) {
            d()
            o = null
            return
        }

        f(shouldersVggUrl, svgaConfigNoCacheLoop)
    }
}
