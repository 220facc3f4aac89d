package com.caltevex.kit.model

import androidx.fragment.app.FragmentActivity

/**
 * The delayed retry of [BaseSUDGameModel.scheduleLogin]: asks again for a login code and loads
 * the game room, unless the screen has gone meanwhile.
 */
class LoginTaskRunnable(
    private val model: BaseSUDGameModel,
    private val activity: FragmentActivity,
    private val roomId: Long
) : Runnable {

    override fun run() {
        if (activity.isDestroyed || !model.isRunning) return
        model.postTask(InitSdkLoginCallback(roomId, activity, model))
    }
}
