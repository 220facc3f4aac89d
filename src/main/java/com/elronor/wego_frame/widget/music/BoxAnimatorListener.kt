package com.elronor.wego_frame.widget.music

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible

/**
 * Listener of the music player panel's slide: [kind] 0 (enter) shows the panel when the slide
 * starts, 1 (exit) hides it when the slide ends.
 */
class BoxAnimatorListener(private val view: MusicPlayerView, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 0) view.setVisible()
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 1) view.setGone()
    }
}
