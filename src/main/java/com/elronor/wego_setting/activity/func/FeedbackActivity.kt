/*
 * Hosts two fragment tabs, fetched through ARouter, in a ViewPager2 and links them to a magic
 * indicator title bar. onBindView inflates the binding that initiate then wires up. Tab clicks
 * come back through the delegate callback to move the pager, and ViewPagerHelper keeps the
 * indicator in step with swipes. When opened with isFromLorradorGame, it closes itself once a game
 * end or settle event arrives, and finish plays a custom exit animation.
 */
package com.elronor.wego_setting.activity.func

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.R
import com.elronor.wego_core.ext.launchMain
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.elronor.wego_main.activity.ActionCollector
import app.ui.binding.FeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@AndroidEntryPoint
@Route(path = "/settings/activity/feedback")
@BindPresenter(UserSettingsPresenter::class)
class FeedbackActivity : Hilt_FeedbackActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView, CommonMagicIndicatorAdapterDelegate {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Set in onBindView and read throughout initiate, so onBindView has to run first or the
     * lateinit access throws.
     */
    private lateinit var _binding: FeedbackBinding
    val binding: FeedbackBinding get() = _binding

    private val viewModel: FeedbackViewModel by viewModels()

    /**
     * Filled from the route's isFromLorradorGame extra; when absent it stays false and no game
     * event receiver is registered.
     */
    @Autowired(name = "isFromLorradorGame")
    @JvmField
    var isFromLorradorGame: Boolean = false

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = FeedbackBinding.inflate(layoutInflater)
        return _binding.root
    }

    /**
     * NONE is enough because the adapter is only touched from initiate on the main thread; both
     * fragments are built once, on first access.
     */
    private val fragmentAdapter: ViewPager2ActivityAdapter by lazy(LazyThreadSafetyMode.NONE) {
        val fragments = arrayOf(
            ARouter.getInstance().build("/settings/fragment/feedback").navigation() as Fragment,
            ARouter.getInstance().build("/settings/fragment/myFeedback").navigation() as Fragment
        )
        // The count of 2 must match the fragments array and the two titles in initiate, so that
        // tab index 0 shows the feedback form and index 1 shows the user's own feedback.
        ViewPager2ActivityAdapter(this, 2) { fragments[it] }
    }

    override fun initiate(bundle: Bundle?) {
        backBtn(_binding.toolbar)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        val adapter = CommonMagicIndicatorAdapter(
            arrayOf(
                getString(R.string.feedback),
                getString(R.string.my_feedback)
            )
        ).commonStyle(
            normalColorId = com.calvenor.android.R.color.color_ff97a8a4,
            indicatorColorId = com.calvenor.android.R.color.ps_color_transparent,
            selectColorId = R.color.white,
            textSize = 16f,
            textStyle = Typeface.DEFAULT
        )
        // Without this delegate, tapping a title would not reach
        // commonMagicIndicatorAdapterDelegateOnItemSelected and the pager would not move.
        adapter._delegate = this
        commonNavigator.adapter = adapter
        _binding.magicIndicator.navigator = commonNavigator
        commonNavigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        _binding.viewPager.adapter = fragmentAdapter
        ViewPagerHelper.bind(_binding.magicIndicator, _binding.viewPager)
        // 从游戏进入时，游戏结束或结算后关闭页面
        if (isFromLorradorGame) {
            // Tied to ON_DESTROY, so the receiver is dropped along with the activity; other event
            // types are ignored.
            receiveEvent<LorradorStateEvent>(lifeEvent = Lifecycle.Event.ON_DESTROY) {
                if (it.type == "TYPE_LORRADOR_GAME_END" || it.type == "TYPE_LORRADOR_GAME_SETTLE") {
                    finish()
                }
            }
        }

        // 收集ViewModel中的事件
        lifecycleScope.launchMain {
            launchMain {
                viewModel._eventFlow.collect(ActionCollector(this@FeedbackActivity, 2))
            }
        }
    }

    /**
     * The tapped title index is used directly as the page, e.g. tapping the second title (1) shows
     * the second fragment.
     */
    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(index: Int) {
        _binding.viewPager.currentItem = index
    }

    override fun finish() {
        super.finish()

        // 设置窗口切换动画
        overridePendingTransition(DEFAULT_INT, com.calvenor.android.R.anim.dialog_custom_show_exit)
    }
}
