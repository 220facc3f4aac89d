/*
 * Base SVGACallback that logs finish, repeat and pause events and does nothing on start, resume,
 * cancel or step; subclasses override only the events they need.
 */
package com.elronor.wego_component.svga

import com.qualerix.library_utils.log.LogUtil

private const val TAG = "SVGACallbackListener"

open class SVGACallbackListener : com.opensource.svgaplayer.SVGACallback {
    override fun onFinished() {
        LogUtil.d(TAG, "onFinished")
    }

    override fun onRepeat() {
        LogUtil.d(TAG, "onRepeat")
    }

    override fun onPause() {
        LogUtil.d(TAG, "onPause")
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

    override fun onResume() {
    }

    override fun onCancel() {
    }

    override fun onStart() {
    }
}
