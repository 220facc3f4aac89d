/*
 * Builds a two-tab person-picker screen. initiate looks up the views, wires a tab indicator whose
 * clicks move the ViewPager2, and gives the pager an adapter that calls back into
 * viewPager2IndicatorAdapterDelegateCreateFragment to build each page from an ARouter path. Each
 * page gets funcLabel and has this activity set as its selection delegate. ViewPagerHelper.bind
 * keeps the tabs and the pager in step both ways. Subclasses supply the view and presenter types
 * and implement onSelectPerson.
 */
package com.elronor.wego_component.base.activity.select_person

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.core.mvp.base.BasePresenter
import com.lanvovo.core.mvp.base.MvpView
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.ActivityBaseSelectPersonBinding
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.widget.magicindicator.MagicIndicator
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.adapter.ViewPager2IndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.ViewPager2IndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 选择人基页面
 *
 * - 包含 ToolBar，ToolBar包含返回按钮
 * - 包含 ViewPager2，下层包含以下2个 Fragment
 *   - 最近联系人，netease 提供的 Fragment
 *   - 好友列表，settings 提供的 Fragment
 * - 包含 MagicIndicator，和 ViewPager联动
 *   - 2个 Tab按钮
 */
abstract class BaseSelectPersonActivity<V : MvpView, P : BasePresenter> : BaseMvpActivity<V, P>(),
  CommonMagicIndicatorAdapterDelegate, ViewPager2IndicatorAdapterDelegate, BaseSelectPersonDelegate {

  /**
   * Assigned in initiate; reading any of these three before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var toolbar: AppToolBar
  lateinit var magicIndicator: MagicIndicator
  lateinit var viewPager2: ViewPager2

  // 传给 Fragment 的功能标识
  open val funcLabel: String get() = ""

  // 给 ViewPager2 准备的 Adapter
  private val fragmentAdapter by lazy(LazyThreadSafetyMode.NONE) {
    // Path order fixes page order: index 0 pairs with the first title in initiate (recently),
    // index 1 with the second (friends). Both arrays must keep the same length and order.
    ViewPager2IndicatorAdapter(
      this,
      arrayOf(
        "/netease/fragment/selectRecentList", // 最近联系人
        "/settings/fragment/selectFriends", // 好友列表
      )
    )
  }

  /**
   * Only the binding's root is used; views are fetched by id in initiate rather than through the
   * binding.
   */
  override fun onBindView(layoutInflater: LayoutInflater): View {
    return ActivityBaseSelectPersonBinding.inflate(layoutInflater).root
  }

  /**
   * _delegate is set on each adapter before that adapter is attached, so the callbacks are in
   * place before any tab or page is requested. bind runs last, once both the indicator and the
   * pager have adapters.
   */
  override fun initiate(savedInstanceState: Bundle?) {
    // 初始化 findViewById
    toolbar = findViewById(R.id.toolbar)
    magicIndicator = findViewById(R.id.magic_indicator)
    viewPager2 = findViewById(R.id.view_pager2)

    // ToolBar 返回按钮
    backBtn(toolbar)

    // 头部 Tab 按钮
    val navigator = CommonNavigator(this)
    // 让底层按钮均分
    navigator.adjustMode = true

    // Titles are index-matched to fragmentAdapter paths, so tapping title 1 selects page 1.
    val titles = arrayOf(
      getString(R.string.recently),
      getString(R.string.friends),
    )
    val adapter = CommonMagicIndicatorAdapter(titles).commonStyle(
      R.color.color_ff97a8a4,
      R.color.color_ff46f2ca,
      R.color.white,
      18f,
      4f,
      12f,
      textStyle = Typeface.DEFAULT,
    )
    // 点击按钮时回调 commonMagicIndicatorAdapterDelegateOnItemSelected
    adapter._delegate = this
    navigator.adapter = adapter
    magicIndicator.navigator = navigator

    // 设置按钮之间的分割线
    navigator.titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

    // 配置
    fragmentAdapter._delegate = this
    // Swiping is turned off below, so the page changes only through tab clicks or code.
    viewPager2.adapter = fragmentAdapter
    // 不允许左右滑动
    viewPager2.isUserInputEnabled = false

    // 绑定联动，MagicIndicator 在变化时 ViewPager 跟着变化
    // ViewPager 改变时 MagicIndicator 也跟着变化
    ViewPagerHelper.bind(magicIndicator, viewPager2)

  }

  override fun viewPager2IndicatorAdapterDelegateCreateFragment(
    position: Int,
    fragmentPath: String,
  ): Fragment {
    // 创建 fragment
    return (
      ARouter.getInstance()
        .build(fragmentPath)
        .withString("funcLabel", funcLabel)
        .navigation() as Fragment
      ).also {
      (it as BaseSelectPersonFragment<*, *, *>)._delegate = this
    }
  }

  /**
   * position is the tab index, which is the same index as the fragmentAdapter paths and the
   * titles.
   */
  override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
    // 用户点击按钮改变当前 Tab
    viewPager2.setCurrentItem(position)
  }
}
