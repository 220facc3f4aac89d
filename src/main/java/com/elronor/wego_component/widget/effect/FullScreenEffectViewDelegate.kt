/*
 * Callbacks for FullScreenEffectView's animation start, end and tap; each defaults to doing
 * nothing.
 */
package com.elronor.wego_component.widget.effect

interface FullScreenEffectViewDelegate {

    fun onFullScreenEffectViewDelegateAnimStart() {

    }

    fun onFullScreenEffectViewDelegateAnimEnd() {

    }

    /**
     * 全屏特效，点击回调
     */
    fun onFullScreenEffectViewDelegateAnimClick() {

    }
}
