/*
 * A main-looper Handler that, when a message is delivered, clears the core's showing-face flag and
 * adds the ChatRoomMessage carried in obj to the message list.
 */
package com.elronor.wego_core.face.core

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_framework.ext.WeakReferenceDelegate

/**
 * Description:Handler 通过messageq 实现定时
 *
 */
internal class TimerHandler(faceCoreImplKt: FaceCoreImpl) : Handler(Looper.getMainLooper()) {

    /**
     * Held weakly, so queued messages do not keep the core alive.
     */
    private var core: FaceCoreImpl? by WeakReferenceDelegate()

    init {
        core = faceCoreImplKt
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // If the core has been collected, the message is dropped.
        val faceCore = core ?: return
        faceCore.setShowingFace(false)
        // obj must be a ChatRoomMessage, or this cast throws.
        val message = msg.obj as ChatRoomMessage
        IMNetEaseManager.get().addMessagesImmediately(message)
    }

    companion object{
        const val SHOW_PUBLIC_SCREEN = 1
    }
}
