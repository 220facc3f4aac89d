package com.caltevex.dialog

import com.elronor.wego_core.lorrador.event.LorradorGameInfoEvent

// No dialog instance is ever bound to this handler, so handling an event always fails.
internal suspend fun LudoJoinRoomBottomSheetDialog?.handleGameInfoEvent(event: LorradorGameInfoEvent) {
    // The event is never read; the throw happens for any receiver.
    throw NullPointerException()
}
