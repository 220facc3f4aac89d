// Stand-in for Tencent VAP (com.tencent.qgame.animplayer.inter): what an AnimView reports.
package com.tencent.qgame.animplayer.inter

import com.tencent.qgame.animplayer.AnimConfig

interface IAnimListener {
    /** Whether playing goes on with [config]. */
    fun onVideoConfigReady(config: AnimConfig): Boolean = true
    fun onVideoStart() {}
    fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}
    fun onVideoComplete() {}
    fun onVideoDestroy() {}
    fun onFailed(errorType: Int, errorMsg: String?) {}
}
