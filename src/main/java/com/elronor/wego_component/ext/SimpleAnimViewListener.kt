/*
 * Gives empty defaults for every animation-player callback, so implementers override only the
 * events they need.
 */
package com.elronor.wego_component.ext

import com.tencent.qgame.animplayer.AnimConfig

interface SimpleAnimViewListener {
    fun onVideoStart() {}
    fun onVideoRender(frameIndex: Int, config: AnimConfig) {}
    fun onVideoComplete() {}
    fun onVideoDestroy() {}
    fun onFailed(errorType: Int, errorMsg: String) {}
}
