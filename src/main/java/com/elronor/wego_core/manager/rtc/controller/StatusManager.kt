/*
 * Holds the mic and role flags for the current RTC session as mutable singleton fields. init reads
 * the current uid from IAuthCore and sets the mute flags, copying isMute into isManualMuted.
 * destroy clears the mute flags and sets the role back to audience, but it leaves uid and
 * isBeMuted as they are.
 */
package com.elronor.wego_core.manager.rtc.controller

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore

/**
 * RTC 麦克风与身份状态管理类.
 */
data object StatusManager {

    /**
     * 是否当前麦
     */
    @JvmStatic
    var isMute = false

    /**
     * 是否被远程禁用麦
     */
    @JvmStatic
    var isRemoteMute = false

    /**
     * 是否手动静音，初始化时与 isMute 一致.
     */
    @JvmStatic
    var isManualMuted = false

    /**
     * 是否被禁麦.
     */
    @JvmStatic
    var isBeMuted = false

    /**
     * 是否为观众身份.
     */
    @JvmStatic
    var isAudienceRole = true

    @JvmStatic
    var uid = 0L

    /**
     * 初始化内存中的状态复位
     * @param isMute 是否当前麦
     * @param isRemoteMute 是否被远程禁用麦
     */
    @JvmStatic
    @JvmOverloads
    fun init(isMute: Boolean = false, isRemoteMute: Boolean = false) {
        uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        this.isMute = isMute
        isManualMuted = isMute
        this.isRemoteMute = isRemoteMute
    }

    /**
     * 销毁时复位
     */
    @JvmStatic
    fun destroy() {
        isMute = false
        isRemoteMute = false
        // Restores the starting audience role, which init never changes.
        isAudienceRole = true
        isManualMuted = false
    }
}
