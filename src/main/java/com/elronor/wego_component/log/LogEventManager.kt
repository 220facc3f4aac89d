/*
 * Sends upload-log requests, from received UploadLogEvent messages or direct calls, to one lazily
 * built LogModels; events arrive only after register runs.
 */
package com.elronor.wego_component.log

import com.drake.channel.receiveEventHandler
import com.elronor.wego_core.im.event.log.UploadLogEvent
import kotlin.LazyThreadSafetyMode

object LogEventManager {

    private val _logModel: LogModels by lazy(LazyThreadSafetyMode.NONE) {
        LogModels()
    }

    private fun onReceiveUploadLogEvent(event: UploadLogEvent) {
        _logModel.uploadLog(event.logResult.day, event.logResult.logId.toInt())
    }

    fun register() {
        receiveEventHandler<UploadLogEvent> {
            onReceiveUploadLogEvent(it)
        }
    }

    /**
     * Direct calls always upload with logId 0.
     */
    fun uploadLog(days: Int = LogModels.DAYS) {
        _logModel.uploadLog(days)
    }

}
