/*
 * Core contract for system messages, with one call to register or unregister their observer.
 */
package com.elronor.wego_netease.login.system

import com.lanvovo.core.event.IBaseCore

interface ISystemMsgCore : IBaseCore {
    fun registerSystemMessageObserver(register: Boolean)
}
