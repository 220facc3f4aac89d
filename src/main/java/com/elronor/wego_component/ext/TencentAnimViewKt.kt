/*
 * Wraps the AnimView listener so that each of the five player callbacks is reposted to
 * ThreadUtils' main handler before it reaches a SimpleAnimViewListener. This lets callers touch
 * views from those callbacks, whichever thread the player calls back on. A null error message
 * becomes an empty string.
 */
package com.elronor.wego_component.ext

import com.blankj.utilcode.util.ThreadUtils
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimView
import com.tencent.qgame.animplayer.inter.IAnimListener

/**
 * @description: 针对腾讯 AnimPlayer 进行封装，回调切换到主线程执行
 */

fun AnimView.setSimpleListener(listener: SimpleAnimViewListener) {
    setAnimListener(object : IAnimListener {

        override fun onVideoStart() {
            ThreadUtils.getMainHandler().post {
                listener.onVideoStart()
            }
        }

        // The null check runs inside the posted block, so a frame with a null config still queues
        // a main-thread task; that task then does nothing.
        override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
            ThreadUtils.getMainHandler().post {
                if (config != null) listener.onVideoRender(frameIndex, config)
            }
        }

        override fun onVideoComplete() {
            ThreadUtils.getMainHandler().post {
                listener.onVideoComplete()
            }
        }

        override fun onVideoDestroy() {
            ThreadUtils.getMainHandler().post {
                listener.onVideoDestroy()
            }
        }

        override fun onFailed(errorType: Int, errorMsg: String?) {
            ThreadUtils.getMainHandler().post {
                listener.onFailed(errorType, errorMsg.orEmpty())
            }
        }

    })
}
