/*
 * A banner pager for ProxyBannerInfo items that sets itself up in init: it installs a
 * BannerItemDelegate adapter, passes a MultiTargetCallback built on this view to h, and follows
 * the layout direction. _delegate is stored through WeakReferenceDelegate.
 */
package com.elronor.wego_wallet.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View

import banner.BannerDelegate
import com.elronor.wego_core.wallet.bean.ProxyBannerInfo
import com.elronor.wego_frame.activity.MultiTargetCallback
import com.elronor.wego_frame.widget.games.BannerItemDelegate
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.zhpan.bannerview.BannerViewPager

class ProxyBannerView constructor(
    context: Context,
    attrs: AttributeSet?,
) : BannerViewPager<ProxyBannerInfo>(context, attrs, 0) {
    var _delegate: BannerDelegate? by WeakReferenceDelegate()

    init {
        setAdapter(BannerItemDelegate(2))
        h(MultiTargetCallback(this, 6))
        // RTL mode is read once, at construction, from the current configuration.
        setRTLMode(context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)
    }
}
