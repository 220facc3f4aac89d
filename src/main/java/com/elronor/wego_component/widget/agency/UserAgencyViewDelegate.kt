package com.elronor.wego_component.widget.agency

/**
 * UserAgencyView事件delegate
 */
interface UserAgencyViewDelegate {
    /**
     * 点击工会回调
     */
    fun userAgencyViewDelegateOnSelected()
}
