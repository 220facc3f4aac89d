/*
 * Shows a user's supporter ranking as three swipeable tabs: today, this week and this month.
 * ARouter fills the two @Autowired fields from the arguments before use. initiate then builds the
 * tab strip, creates one child fragment per tab through ARouter routes that carry the same userId
 * and isSendGiftType, and places them in a ViewPager2. Tab clicks move the pager through the
 * adapter delegate, and ViewPagerHelper keeps the strip in step with swipes. _binding is set in
 * onBindView, and every other method reads it, so it must be set before they run.
 */
package com.elronor.wego_user.activity.supporter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.face.adapter.ViewPager2FragmentAdapter
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.R
import com.elronor.wego_main.widget.live.ViewClickHandler
import app.databinding2.ContributionSupporterFragmentBinding
import mvp.BindPresenter

@Route(path = "/user/fragment/contributionSupporter")
@BindPresenter(UserPresenter::class)
class ContributionSupporterFragment : Hilt_ContributionSupporterFragment<IUserMvpView, UserPresenter>(),
    IUserMvpView, CommonMagicIndicatorAdapterDelegate {

    /**
     * user identifier.
     */
    @Autowired(name = "userId")
    lateinit var _userId: String

    @JvmField
    @Autowired
    var isSendGiftType: Boolean = false

    /**
     * Assigned in onBindView; initiate and onDestroy both read it, so an access before onBindView
     * throws.
     */
    lateinit var _binding: ContributionSupporterFragmentBinding

    /**
     * Kept as a field so onDestroy can unregister the same instance that initiate registered.
     */
    @JvmField
    val pageChangeListener = SupporterPageChangeListener(this)

    /**
     * Called by the indicator adapter when a tab is clicked; the position is the index in the
     * texts array, which matches the fragments array.
     */
    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
        _binding.viewPager.currentItem = position
    }

    override fun initiate() {
        val texts = arrayOf<String?>(
            getString(R.string.today),
            getString(R.string.this_week),
            getString(R.string.this_month)
        )
        val magicIndicatorAdapter = CommonMagicIndicatorAdapter(texts).commonStyle(
            com.calvenor.android.R.color.color_ff97a8a4,
            com.calvenor.android.R.color.ps_color_transparent,
            R.color.white,
            16f,
            textStyle = Typeface.DEFAULT
        )
            .also {
                // Routes tab clicks to commonMagicIndicatorAdapterDelegateOnItemSelected.
                it._delegate = this
            }
        val commonNavigator = CommonNavigator(requireContext()).apply {
            adapter = magicIndicatorAdapter
            setAdjustMode(true)
        }
        _binding.magicIndicator.apply {
            navigator = commonNavigator
        }
        // Order must match texts: index 0 is today, 1 is this week, 2 is this month.
        val fragments = arrayOf(
            ARouter.getInstance()
                .build("/user/fragment/contributionSupporter/today")
                .withBoolean("isSendGiftType", isSendGiftType)
                .withString("userId", _userId)
                .navigation() as Fragment,
            ARouter.getInstance()
                .build("/user/fragment/contributionSupporter/thisWeek")
                .withBoolean("isSendGiftType", isSendGiftType)
                .withString("userId", _userId)
                .navigation() as Fragment,
            ARouter.getInstance()
                .build("/user/fragment/contributionSupporter/thisMonth")
                .withBoolean("isSendGiftType", isSendGiftType)
                .withString("userId", _userId)
                .navigation() as Fragment
        )
        _binding.viewPager.apply {
            // With a limit of 3 and only 3 pages, every page stays created while the pager exists.
            offscreenPageLimit = fragments.size
            // The factory returns the prebuilt instances by index instead of creating new
            // fragments.
            adapter = ViewPager2FragmentAdapter(this@ContributionSupporterFragment, fragments.size) {
                fragments[it]
            }
        }
        ViewPagerHelper.bind(_binding.magicIndicator, _binding.viewPager)
        _binding.viewPager.registerOnPageChangeCallback(pageChangeListener)
        // 0 + 1 = 1, so the pager opens on the this-week tab.
        _binding.viewPager.currentItem = DEFAULT_INDEX+1
        _binding.tipsImageView.setOnClickListener(ViewClickHandler(this, 12))
    }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = ContributionSupporterFragmentBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the listener registered in initiate.
        _binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    companion object {
        /**
         * default index value.
         */
        const val DEFAULT_INDEX = 0
    }
}
