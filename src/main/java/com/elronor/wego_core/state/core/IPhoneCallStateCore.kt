/*
 * Exposes the current phone call state and accepts changes to it as nullable strings.
 */
package com.elronor.wego_core.state.core

import com.lanvovo.core.event.IBaseCore
import com.elronor.wego_core.state.bean.PhoneCallStateEnum

interface IPhoneCallStateCore: IBaseCore {

    /**
     * 获取当前通话状态
     */
    fun getPhoneCallState():PhoneCallStateEnum

    /**
     * 设置通话状态
     */
    fun callStateChanged(callState: String?)
}
