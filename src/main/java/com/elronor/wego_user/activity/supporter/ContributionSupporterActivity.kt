/*
 * Shows two tabs of gift supporters, received and sent, for the user whose id arrives through the
 * route. A title strip and a ViewPager2 are linked both ways: tapping a title moves the pager
 * through the delegate callback, and ViewPagerHelper keeps the strip in step with swipes. initiate
 * reads the lateinit binding, so onBindView has to run first or the access throws.
 */
package com.elronor.wego_user.activity.supporter

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.databinding2.ContributionSupporterBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.R
import mvp.BindPresenter

@Route(path = "/user/activity/contributionSupporter")
@BindPresenter(UserPresenter::class)
class ContributionSupporterActivity : Hilt_ContributionSupporterActivity<IUserMvpView, UserPresenter>(), IUserMvpView,
    CommonMagicIndicatorAdapterDelegate {

    /**
     * Filled by ARouter from the route extra named userId; initiate passes it on to both pages,
     * and reading it unset throws.
     */
    @Autowired
    lateinit var userId: String

    lateinit var binding: ContributionSupporterBinding

    /**
     * The position indexes naviStr, so 0 opens the received page and 1 the sent page, matching the
     * fragment order below.
     */
    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
        binding.viewPager.currentItem = position
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)

        // Title order must match the fragments array: index 0 has isSendGiftType false, index 1
        // has it true.
        val naviStr: Array<String?> = arrayOf(getString(R.string.receive_text), getString(R.string.gift_send_text))
        val navigatorAdapter = CommonMagicIndicatorAdapter(naviStr).commonStyle(
            com.calvenor.android.R.color.color_ff97a8a4, com.calvenor.android.R.color.ps_color_transparent,
            R.color.white, 16f, textStyle = Typeface.DEFAULT
        ).apply { _delegate = this@ContributionSupporterActivity }

        binding.magicIndicator.let {
            it.navigator = CommonNavigator(this).apply {
                adapter = navigatorAdapter
                isAdjustMode = true
            }
        }

        val fragments = arrayOfNulls<Fragment>(2)

        // Both pages come from the same fragment route and differ only in the isSendGiftType flag.
        fragments[0] = ARouter.getInstance().build("/user/fragment/contributionSupporter")
            .withBoolean("isSendGiftType", false)
            .withString("userId", userId)
            .navigation() as Fragment
        fragments[1] = ARouter.getInstance().build("/user/fragment/contributionSupporter")
            .withBoolean("isSendGiftType", true)
            .withString("userId", userId)
            .navigation() as Fragment

        binding.viewPager.let {
            // With two pages, this limit keeps the other page alive, so switching tabs does not
            // rebuild it.
            it.offscreenPageLimit = 2
            // The !! holds because both slots were filled above and the page count 2 equals the
            // array size.
            it.adapter = ViewPager2ActivityAdapter(this, 2) { position ->
                fragments[position]!!
            }
        }

        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = ContributionSupporterBinding.inflate(layoutInflater)
        return binding.root
    }
}
