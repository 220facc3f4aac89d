package com.caltevex.kit.model

import android.view.View
import android.view.ViewTreeObserver
import tech.sud.mgp.core.ISudFSMStateHandle

/**
 * Answers the game's view-size request once the game view has been laid out: it removes itself
 * and asks the model again, which then replies with the measured size.
 */
class GameViewLayoutListener(
    private val view: View,
    private val model: BaseSUDGameModel,
    private val handle: ISudFSMStateHandle
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        model.onGetGameViewInfo(handle, "")
    }
}
