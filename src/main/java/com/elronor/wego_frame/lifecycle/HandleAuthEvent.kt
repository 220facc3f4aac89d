/*
 * On an auth event, exits the room and hides the minimized view; nothing happens when minimizeView
 * is null.
 */
package com.elronor.wego_frame.lifecycle

import com.elronor.wego_core.auth.bean.AuthEvent

internal suspend fun RoomFrameMinimizeLifecycleCallbacks.handleAuthEvent(event: AuthEvent) {
    (this.minimizeView?: return).run {
        presenter.exitRoom()
        hide()
    }
}
