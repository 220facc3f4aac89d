/*
 * Pairs a LogResult with a type tag; init always tags it UPLOAD_LOG and stores its parameter,
 * named days, as logResult.
 */
package com.elronor.wego_core.im.event.log

import com.elronor.wego_core.im.bean.log.LogResult

public data class UploadLogEvent(
    val type: String,
    val logResult: LogResult,
) {

    public companion object {
        private const val UPLOAD_LOG = "UPLOAD_LOG"

        public fun init(
            days: LogResult,
        ): UploadLogEvent {
            return UploadLogEvent(
                type = UPLOAD_LOG,
                logResult = days,
            )
        }
    }

}
