package com.elronor.wego_netease.uikit.session.module.list

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.elronor.wego_core.user.bean.UserInfo

/**
 * Implemented by the screen that hosts MessageListPanelEx, to take over work the panel cannot do
 * alone.
 */
interface MessageListPanelExDelegate {
    /**
     * Receives a retried message flagged as blacklisted, after its rows have been removed from the
     * list.
     */
    fun messageListPanelExDelegateOnResendIMMessage(message: IMMessage)

    /**
     * Returns a nullable UserInfo, so implementers may answer null.
     */
    fun messageListPanelExDelegateOnRequireUserInfo(): UserInfo?
}
