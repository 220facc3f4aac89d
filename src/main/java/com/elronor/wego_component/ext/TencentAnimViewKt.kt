package com.elronor.wego_component.ext

import com.blankj.utilcode.util.c0_2
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener

/**
 * @description: 针对腾讯 AnimPlayer 进行封装，回调切换到主线程执行
 */

fun AnimView.setSimpleListener(listener: SimpleAnimViewListener) {
    // Replaces any listener already set on this view. Each callback is queued through post, so the
    // listener runs later as its own task, never inside the player's own call.
    setAnimListener(object : IAnimListener {

        override fun onVideoStart() {
            c0_2.a.post {
                listener.onVideoDestroy()
            }
        }

        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
            c0_2.a.post {
                listener.onVideoDestroy()
            }
        }

        override fun onVideoComplete() {
            c0_2.a.post {
                listener.onVideoComplete()
            }
        }

        override fun onVideoDestroy() {
            c0_2.a.post {
                listener.onVideoDestroy()
            }
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            c0_2.a.post {
                listener.onFailed(errorType, errorMsg)
            }
        }

    })
}
