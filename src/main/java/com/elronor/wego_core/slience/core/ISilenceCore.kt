package com.elronor.wego_core.slience.core

import com.lanvovo.core.event.IBaseCore
import com.elronor.wego_core.slience.bean.SilenceInfo

/**
 * 禁言
 */
interface ISilenceCore :IBaseCore{
    /**
     * 获取禁言信息
     */
    fun getSilenceInfo(): SilenceInfo

    /**
     * 检测禁言
     */
    fun checkBanned()

    /**
     * 检测禁言
     */
    fun checkBanned(force : Boolean)

}
