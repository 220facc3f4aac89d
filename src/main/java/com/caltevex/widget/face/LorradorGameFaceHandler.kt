/*
 * Main-looper Handler that turns each delivered message into a LorradorTextEvent text report and
 * sends it on the event channel. It holds the face view only through WeakReferenceDelegate, and it
 * is fed delayed messages by that view.
 */
package com.caltevex.widget.face

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage
import com.elronor.wego_core.lorrador.event.LorradorTextEvent
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.drake.channel.sendEvent

class LorradorGameFaceHandler(lorradorGameFaceView: LorradorGameFaceView) :
    Handler(Looper.getMainLooper()) {

    private var lorradorGameFaceView by WeakReferenceDelegate<LorradorGameFaceView>()

    init {
        this.lorradorGameFaceView = lorradorGameFaceView
    }

    override fun handleMessage(msg: Message) {
        // Every message must carry a LorradorChatMessage in obj; msg.what is not checked.
        val lorradorChatMessage = msg.obj as LorradorChatMessage
        sendEvent(LorradorTextEvent.textReport(lorradorChatMessage), null)
    }
}
