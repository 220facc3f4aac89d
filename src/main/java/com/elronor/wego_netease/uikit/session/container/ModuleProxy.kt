/*
 * The contract a session container exposes to its modules for sending messages, driving the input
 * panel and gating long-press handling.
 */
package com.elronor.wego_netease.uikit.session.container

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * sendMessage reports success as a Boolean, and its content argument defaults to null.
 */
interface ModuleProxy {

    /**
     * 通知发送消息
     */
    fun sendMessage(imMessage: IMMessage, checkUserOperationContent: String? = null): Boolean

    /**
     * 输入面板展开
     */
    fun onInputPanelExpand()

    /**
     * 需要收起输入面板
     */
    fun shouldCollapseInputPanel()

    /**
     * 是否可以响应长按事件
     */
    fun isLongClickEnabled() : Boolean
}
