/*
 * Shows a two-tab screen of user level details, reached through the ARouter path declared on the
 * class. A tab indicator sits above a ViewPager2 that holds a wealth page and a charm page.
 * Tapping a tab reaches the activity through the adapter delegate, which moves the pager. Swiping
 * the pager updates the indicator through ViewPagerHelper. The page to open first comes from the
 * routed selectPosition field.
 */
package com.elronor.wego_user.activity.level

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.databinding2.UserLevelDetailsBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_user.fragment.level.CharmUserLevelDetailsFragment
import com.elronor.wego_user.fragment.level.WealthUserLevelDetailsFragment
import com.elronor.wego_core.R
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@AndroidEntryPoint
@Route(path = "/user/activity/level/details")
@BindPresenter(UserPresenter::class)
class UserLevelDetailsActivity : Hilt_UserLevelDetailsActivity<IUserMvpView, UserPresenter>(), IUserMvpView,
    CommonMagicIndicatorAdapterDelegate {
    /**
     * Assigned only in onBindView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UserLevelDetailsBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = UserLevelDetailsBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }


    /**
     * initView reads binding, so it depends on onBindView having already run.
     */
    override fun initiate(bundle: Bundle?) {
        initView()
    }

    private fun initView() {
        backBtn(binding.toolbar)

        //指示器
        val list = arrayOf<String?>(
            getString(R.string.user_level_wealth),
            getString(R.string.user_level_charm)
        )
        val adapter = CommonMagicIndicatorAdapter(list).commonStyle(
            normalColorId = R.color.white60,
            selectColorId = com.calvenor.android.R.color.color_ff57f871,
            indicatorColorId = com.calvenor.android.R.color.color_ff57f871,
            textSize = 16f,
            lineHeight = 4f,
            lineWidth = 16f,
            itemMargins = 32f,
            textStyle = Typeface.DEFAULT,
        ).apply {
            // Routes indicator taps back to commonMagicIndicatorAdapterDelegateOnItemSelected.
            _delegate = this@UserLevelDetailsActivity
        }
        UserLevelNavigator(this@UserLevelDetailsActivity).apply {
            setAdapter(adapter)
            adjustMode = false
            binding.indicator.navigator = this
        }
        // The factory maps position 0 to the wealth fragment and any other position to the charm
        // fragment, with a fixed count of 2.
        binding.pager.adapter = ViewPager2ActivityAdapter(
            this,
            2
        ) { if (it == 0) WealthUserLevelDetailsFragment() else CharmUserLevelDetailsFragment() }
        ViewPagerHelper.bind(binding.indicator, binding.pager)
        // For example, a caller that routes here with selectPosition 1 opens on the charm tab.
        binding.pager.setCurrentItem(selectPosition)
    }

    /**
     * JvmField exposes a plain field, which ARouter's Autowired injection can fill from the
     * route's extras; it stays 0 when nothing is passed.
     */
    @JvmField
    @Autowired
    var selectPosition = 0
    /**
     * The index is the tapped tab's position, which equals the matching page index.
     */
    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(index: Int) {
        binding.pager.setCurrentItem(index)
        LogUtil.d("UserLevelDetailsActivity.kt-->","commonMagicIndicatorAdapterDelegateOnItemSelected -> 136 -> ")
    }

}
