/*
 * Holds AppCompatImageView instances for reuse on top of SimplePool's storage.
 */
package com.elronor.wego_core.pools

import androidx.appcompat.widget.AppCompatImageView

/**
 * @description：APP - 礼物连送数字动画的循环池
 */
class GiftTrackPools : SimplePool<AppCompatImageView> {

    constructor(maxPoolSize: Int) : super(maxPoolSize) {}

    /**
     * Walks every slot of the storage, not just the first mPoolSize slots. It drops each view's
     * drawable before removing it, then marks the pool empty.
     */
    override fun clear() {
        if (mPool.size == 0) {
            return
        }
        val length = mPool.size
        for (i in 0 until length) {
            val instance = mPool[i] as? AppCompatImageView
            if (instance != null) {
                instance.setImageDrawable(null)
            }
            mPool[i] = null
        }
        mPoolSize = 0
    }

}
