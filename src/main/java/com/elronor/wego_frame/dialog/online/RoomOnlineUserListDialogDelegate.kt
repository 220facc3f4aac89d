package com.elronor.wego_frame.dialog.online

/**
 * Host of the online user list sheet. The sheet holds it weakly and calls nothing on it.
 */
interface RoomOnlineUserListDialogDelegate
