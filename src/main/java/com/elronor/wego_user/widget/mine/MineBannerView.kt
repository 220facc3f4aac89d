package com.elronor.wego_user.widget.mine

import android.content.Context
import android.util.AttributeSet

import com.dylanc.longan.getCompatColor
import com.obdarel.sdk.pri_mini.a0_2
import com.elronor.wego_core.R
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.user.bean.PrivatePhoto
import com.elronor.wego_frame.activity.ActivityCallback
import com.elronor.wego_frame.widget.games.GameBannerAdapter
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.zhpan.bannerview.BannerViewPager

import app.ui.pager.b_2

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
        i = GameBannerAdapter(1)
        val sliderWidth = Dimens.dp2px(4F).toFloat()
        val indicatorOptions = g.a().m
        indicatorOptions.i = sliderWidth
        indicatorOptions.j = sliderWidth
        val sliderHeight = a0_2.M(4F)
        g.a().m.h = sliderHeight
        val sliderGap = a0_2.M(4F)
        g.a().m.g = sliderGap
        g.a().d = 0
        // 367dp is converted to pixels before being wrapped.
        val offset = Dimens.dp2px(367F)
        g.a().i = b_2(offset)
        // Unselected indicators use half-white, the selected one full white.
        val normalColor = getCompatColor(R.color.white50)
        val checkedColor = getCompatColor(R.color.white)
        val colorOptions = g.a().m
        colorOptions.e = normalColor
        colorOptions.f = checkedColor
        h(ActivityCallback(this, 5))
        // A set delegate must be a UserInfoActivity or the cast throws; the banner then follows
        // that activity's lifecycle.
        delegate?.let {
            val lifecycle = (it as UserInfoActivity).lifecycle
            lifecycle.addObserver(this)
            n = lifecycle
        }
        d(ArrayList())
    }

}
