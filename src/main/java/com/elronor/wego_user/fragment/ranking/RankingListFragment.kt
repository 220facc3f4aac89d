/*
 * Shows a ranking screen with three time-range tabs over a ViewPager2, where each page is a child
 * ranking fragment obtained through ARouter. onBindView inflates the layout into _binding, and
 * onVisibleFirst later wires the tab navigator, the pager and its adapter, so the binding must
 * exist before that call. The adapter calls back into this fragment through the delegate interface
 * to build each page, passing on rankingType plus a time code chosen from the page position.
 */
package com.elronor.wego_user.fragment.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.ViewPager2IndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.ViewPager2IndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_user.activity.ranking.RankingTabAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.RankingListBinding
import mvp.BindPresenter
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
@BindPresenter(UserPresenter::class)
@Route(path = "/user/fragment/ranking")
class RankingListFragment: Hilt_RankingListFragment<IUserMvpView, UserPresenter>(), IUserMvpView, ViewPager2IndicatorAdapterDelegate {

    /**
     * Set only in onBindView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: RankingListBinding

    /**
     * Filled from the key bundle_key_type and forwarded unchanged to every child page, so it must
     * be set before any page is created.
     */
    @Autowired(name = "bundle_key_type")
    lateinit var rankingType: String

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = RankingListBinding.bind(inflater.inflate(com.calvenor.android.R.layout.fragment_ranking_list, container, false))
        return _binding.root
    }

    // One page per tab; the actual child fragments are created by the delegate.
    private val fragmentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Three route entries give the pager three pages, one for each of the three tab titles.
        // Being lazy, the adapter is built on first access in onVisibleFirst, after _binding
        // exists.
        ViewPager2IndicatorAdapter(this, arrayOf("/user/fragment/ranking", "/user/fragment/ranking", "/user/fragment/ranking")).also {
            it._delegate = this
        }
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()
        val navigator = CommonNavigator(requireContext())
        navigator.let {
            it.adjustMode = true
            // The lambda receives an index and moves the pager to it; for example, index 1
            // (weekly) sets currentItem to 1.
            it.adapter = RankingTabAdapter(arrayOf(getString(com.elronor.wego_core.R.string.daily), getString(com.elronor.wego_core.R.string.weekly), getString(com.elronor.wego_core.R.string.monthly)).toList<String>(), this, {index ->
                _binding.pager.currentItem = index
            })
            _binding.indicator.navigator = it
            it.titleContainer.run {
                showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            }
        }
        _binding.pager.run {
            adapter = fragmentAdapter
            // With swiping disabled, the user changes pages through the tab lambda setting
            // currentItem.
            isUserInputEnabled = false
        }
        ViewPagerHelper.bind(_binding.indicator, _binding.pager)
    }

    override fun viewPager2IndicatorAdapterDelegateCreateFragment(position: Int, fragmentPath: String): Fragment {
        // Tab position maps to the time range type passed to the child page.
        val timeType = when (position) {
            // For example, position 1, the weekly page, yields "2", which is sent as
            // bundle_key_time.
            0 -> "1"
            1 -> "2"
            2 -> "3"
            else -> "4"
        }
        return (ARouter.getInstance().build("/user/fragment/ranking/child") as Postcard)
            .withString("bundle_key_type", rankingType)
            .withString("bundle_key_time", timeType)
            .navigation() as Fragment
    }

    override fun initiate() {}
}
