/*
 * On a kick-off event, exits the room through the minimized view's presenter and hides the view;
 * with no view, nothing happens.
 */
package com.elronor.wego_frame.lifecycle

import com.elronor.wego_core.im.event.kickoff.KickOffEvent

internal suspend fun RoomFrameMinimizeLifecycleCallbacks.handleKickOffEvent(event: KickOffEvent) {
    (this.minimizeView?: return).run {
        presenter.exitRoom()
        hide()
    }
}
