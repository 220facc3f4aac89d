/*
 * Configures a banner pager of PrivatePhoto items entirely in its initializer. It sets the
 * adapter, sizes and colours the page indicator, and, when a delegate is present, ties the view to
 * that delegate's lifecycle. The delegate is held through a weak reference, so this view does not
 * keep it alive.
 */
package com.elronor.wego_user.widget.mine

import android.content.Context
import android.util.AttributeSet

import com.dylanc.longan.getCompatColor
import com.blankj.utilcode.util.SizeUtils
import com.elronor.wego_core.R
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.user.bean.PrivatePhoto
import com.elronor.wego_frame.activity.MultiTargetCallback
import com.elronor.wego_frame.widget.games.GameBannerAdapter
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.zhpan.bannerview.BannerViewPager

class MineBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : BannerViewPager<PrivatePhoto>(context, attrs, 0) {

    /**
     * 代理
     */
    var delegate by WeakReferenceDelegate<MineBannerViewDelegate>()

    /**
     * 个人相册列表
     */
    var bannerList: List<PrivatePhoto>? = null

    init {
        setAdapter(GameBannerAdapter(1))
        // Width, height and gap of the indicator slider are each 4dp. The width goes through
        // Dimens and a float-to-int conversion, while height and gap go through SizeUtils.
        val sliderWidth = Dimens.dp2px(4F).toFloat()
        setIndicatorSliderWidth(sliderWidth.toInt())
        val sliderHeight = SizeUtils.dp2px(4F)
        setIndicatorHeight(sliderHeight)
        val sliderGap = SizeUtils.dp2px(4F)
        setIndicatorSliderGap(sliderGap)
        setPageMargin(0)
        // 367dp is converted to pixels and kept as the indicator's bottom margin.
        val offset = Dimens.dp2px(367F)
        setIndicatorMargin(0, 0, 0, offset)
        val normalColor = getCompatColor(R.color.white50)
        val checkedColor = getCompatColor(R.color.white)
        setIndicatorSliderColor(normalColor, checkedColor)
        h(MultiTargetCallback(this, 5))
        delegate?.let {
            // The delegate must be a UserInfoActivity here, because any other type makes this cast
            // throw.
            val lifecycle = (it as UserInfoActivity).lifecycle
            lifecycle.addObserver(this)
            n = lifecycle
        }
        d(ArrayList())
    }

}
