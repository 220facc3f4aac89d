/*
 * Releases an SVGAImageView's playback, then drops its animation and drawable.
 */
package com.elronor.wego_component.ext

import com.opensource.svgaplayer.SVGAImageView

/**
 * 释放 SVGA 动画及其图像
 */
fun SVGAImageView.release() {
    d()
    k()
    clearAnimation()
    setImageDrawable(null)
}
