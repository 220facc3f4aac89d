/*
 * A routed, Hilt-injected fragment that shows two pages, a mine page and a recommend page, in a
 * ViewPager2 with a tab indicator above it. The view comes from onBindView, and initiate then uses
 * it: it logs an analytics event, collects URL actions from a view model shared with the activity,
 * wires the create and search buttons, and builds the indicator and the pager. ViewPagerHelper
 * keeps the indicator in step with swipes. Tab taps come back through the delegate callback, which
 * moves the pager.
 */
package com.elronor.wego_main.fragment.live.index

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.face.adapter.ViewPager2FragmentAdapter
import com.elronor.wego_component.main.home.IMainMvpView
import com.elronor.wego_component.main.home.MainPresenter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_core.R
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_frame.activity.DebouncedClickListener
import com.elronor.wego_frame.fragment.frame.NavigationClickListener
import com.elronor.wego_main.activity.ActionCollector
import com.elronor.wego_main.activity.UrlViewModel
import com.elronor.wego_main.fragment.live.HomeRecommendFragment
import com.elronor.wego_main.fragment.live.mine.HomeLivePagerMineParentFragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LivePagerBinding
import mvp.BindPresenter

@AndroidEntryPoint
@BindPresenter(MainPresenter::class)
@Route(path = "/home/fragment/live/pager")
class HomeLivePagerFragment : Hilt_HomeLivePagerFragment<IMainMvpView, MainPresenter>(), IMainMvpView,
    CommonMagicIndicatorAdapterDelegate {
    @Autowired
    lateinit var roomFrameService: RoomFrameServiceProvider

    /**
     * Assigned only in onBindView, so reading it or binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: LivePagerBinding
    val binding: LivePagerBinding get() = _binding

    /**
     * Scoped to the host activity, so this fragment shares one instance with the activity and its
     * other fragments.
     */
    private val viewModel by activityViewModels<UrlViewModel>()

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = LivePagerBinding.inflate(inflater)
        _binding = binding
        return binding.root
    }

    override fun initiate() {
        FirebaseAnalyticsManager.onFirebaseEvent("first_access_roompage")
        lifecycleScope.launchMain {
            // Collection is cancelled when the lifecycle drops below STARTED and restarts on each
            // return, so URL actions are handled only while the fragment is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.urlFlow.collect(ActionCollector(this@HomeLivePagerFragment, 1))
            }
        }

        // The view is nullable in the binding, so its listener is set only when the inflated
        // layout contains it.
        _binding.liveCreateRoomImage?.let {
            it.setOnClickListener(DebouncedClickListener(it, this, 10))
        }

        _binding.liveSearchRoomImage?.let {
            it.setOnClickListener(NavigationClickListener(3, it))
        }

        // Title order matches the pager positions: index 0 is mine and index 1 is recommend.
        val indexTitle = arrayOf<String?>(
            getString(R.string.mine),
            getString(R.string.recommend)
        )
        val commonNavigatorAdapter = CommonMagicIndicatorAdapter(indexTitle).commonStyle(
            R.color.white75,
            com.calvenor.android.R.color.color_ff57f871,
            R.color.white,
            18f,
            4f,
            16f,
            12f,
            textStyle = Typeface.DEFAULT
        )
        // Registers this fragment so that tab taps reach
        // commonMagicIndicatorAdapterDelegateOnItemSelected.
        commonNavigatorAdapter._delegate = this

        val iNavigatorLive = HeaderMaskNavigator(this, activity).apply {
            adapter = commonNavigatorAdapter
            isAdjustMode = false
        }
        _binding.magicIndicator.navigator = iNavigatorLive
        // Position 0 creates the mine parent page, and any other position creates the recommend
        // page.
        _binding.viewPager.adapter = ViewPager2FragmentAdapter(this, 2, create = {
            if (it == 0) {
                HomeLivePagerMineParentFragment()
            } else {
                HomeRecommendFragment()
            }
        })
        // A limit of 2 keeps both pages created, so switching tabs does not rebuild either one.
        _binding.viewPager.offscreenPageLimit = 2
        ViewPagerHelper.bind(_binding.magicIndicator, _binding.viewPager)
        // Opens on the recommend tab without animation, after binding, so the indicator follows
        // the pager.
        _binding.viewPager.setCurrentItem(1, false)
    }

    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
        // Uses the default smooth scroll, so a tab tap animates the pager to the chosen page.
        _binding.viewPager.setCurrentItem(position)
    }
}
