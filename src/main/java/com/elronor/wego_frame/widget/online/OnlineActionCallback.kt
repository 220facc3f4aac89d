package com.elronor.wego_frame.widget.online

import com.elronor.wego_core.frame.bean.OnlineMember

/**
 * The room screen behind the online bar (RoomOnlineView's delegate): shows a tapped member, or the
 * whole online list when the member is null.
 */
interface OnlineActionCallback {
    fun showOnlineMember(onlineMember: OnlineMember?)
}
