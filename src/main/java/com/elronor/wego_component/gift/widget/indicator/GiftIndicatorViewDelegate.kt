package com.elronor.wego_component.gift.widget.indicator

import com.elronor.wego_component.gift.constants.GiftPageInfo

/**
 * 礼物模块页面指示器View代理
 */
interface GiftIndicatorViewDelegate {
    /**
     * 当前页面发生改变
     */
    fun giftIndicatorViewDelegateOnItemSelected(position: Int, pageInfo: GiftPageInfo)
}
