package com.elronor.wego_netease.login.system

import com.lanvovo.core.event.AbstractBaseCore
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.SystemMessageObserver
import com.netease.nimlib.sdk.msg.model.SystemMessage

class SystemMsgCoreImpl : AbstractBaseCore(), ISystemMsgCore {

    /**
     * The register flag is not read; both observers are added on every call.
     */
    override fun registerSystemMessageObserver(register: Boolean) {
        val service = NIMClient.getService(SystemMessageObserver::class.java)
        // 观察者始终以注册方式添加
        service.observeReceiveSystemMsg(Observer<SystemMessage> { onReceiveSystemMsg(it) }, true)
        // Every call adds another pair of observers.
        service.observeUnreadCountChange(Observer<Int> { onUnreadCountChanged(it) }, true)
    }

    /**
     * 收到系统消息
     */
    private fun onReceiveSystemMsg(message: SystemMessage?) {
    }

    private fun onUnreadCountChanged(unreadCount: Int) {
    }
}
