/*
 * Holds the IM login info in one process-wide object; the value starts null and each
 * putImLoginInfo call replaces it.
 */
package com.elronor.wego_core.im.constants

import com.elronor.wego_core.im.bean.login.ImLoginInfo

public data object ImConfig {
    /**
     * IM登录信息
     */
    private var imLoginInfo: ImLoginInfo? = null

    /**
     * 保存登录IM信息
     *
     * @param imLoginInfo IM登录信息
     */
    public fun putImLoginInfo(imLoginInfo: ImLoginInfo) {
        this.imLoginInfo = imLoginInfo
    }
}
