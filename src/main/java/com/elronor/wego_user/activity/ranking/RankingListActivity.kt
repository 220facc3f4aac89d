/*
 * Shows a three-tab ranking screen whose tab strip and pager are kept in step. onBindView must run
 * before initiate, because initiate reads the lateinit binding. initiate builds a CommonNavigator
 * over the wealth, charm and room titles and sets the lazily built fragment adapter on the
 * ViewPager2. It then binds indicator and pager through ViewPagerHelper and moves to
 * selectedPosition, which the router's injector fills from the "selectPosition" extra. The
 * activity is the delegate of both adapters: it creates each page's fragment through ARouter and
 * turns a tab tap into an unanimated page change.
 */
package com.elronor.wego_user.activity.ranking

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.adapter.ViewPager2IndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.ViewPager2IndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.R

import mvp.BindPresenter
import app.databinding2.ActivityRankingListBinding

import kotlin.LazyThreadSafetyMode

@BindPresenter(UserPresenter::class)
@Route(path = "/user/activity/ranking")
class RankingListActivity :
  Hilt_RankingListActivity<IUserMvpView, UserPresenter>(), IUserMvpView,
  ViewPager2IndicatorAdapterDelegate,
  CommonMagicIndicatorAdapterDelegate {


  /**
   * Defaults to 0, the first tab, when the launching intent carries no "selectPosition" extra.
   */
  @JvmField @Autowired(name = "selectPosition") var selectedPosition: Int = 0

  lateinit var binding: ActivityRankingListBinding

  /**
   * Created on first access from initiate, so no locking is used; its three entries give the pager
   * three pages.
   */
  private val fragmentAdapter by lazy(LazyThreadSafetyMode.NONE) {
    ViewPager2IndicatorAdapter(
      this,
      arrayOf(
        "/user/fragment/ranking",
        "/user/fragment/ranking",
        "/user/fragment/ranking"
      )
    ).also {
      it._delegate = this
    }
  }

  override fun onBindView(layoutInflater: LayoutInflater): View {
    binding = ActivityRankingListBinding.inflate(layoutInflater)
    return binding.root
  }

  override fun initiate(savedInstanceState: Bundle?) {
    backBtn(binding.toolbar)

    binding.tipsImageView?.setOnClickListener {
      MRankDescribeDialog(this).apply {
        show()
      }
    }
    val commonNavigator = CommonNavigator(this).also { indicator ->
      indicator.setAdapter(
        arrayOf(
           R.string.wealth.let(::getString),
           R.string.charm.let(::getString),
           R.string.room.let(::getString)
        ).let {
          CommonMagicIndicatorAdapter(it)
        }.commonStyle(
          indicatorColorId = R.color.white,
          normalColorId = R.color.color_ff5d6866,
          textSize = 18F
        ).also {
          it.setHasIndicator(false)
          it.setMarqueeEnable(true)
          it._delegate = this
        }
      )
      indicator.isAdjustMode = true
    }

    binding.magicIndicator.navigator = commonNavigator
    // If getTitleContainer returns null, the divider setting is skipped.
    commonNavigator.getTitleContainer()?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

    binding.viewPager.adapter = fragmentAdapter
    ViewPagerHelper.bind(
      binding.magicIndicator,
      binding.viewPager
    )
    // 外部指定选择位置
    if (binding.viewPager.isAttachedToWindow) {
      binding.viewPager.setCurrentItem(selectedPosition, false)
    } else {
      // Not yet attached: the listener is given the pager and this activity and registered for the
      // attach event, so the selection work is deferred to it.
      binding.viewPager.let { viewPager2 ->
        TabSelectOnAttachListener(viewPager2, this)
      }.let { tabSelectOnAttachListener ->
        binding.viewPager.addOnAttachStateChangeListener(tabSelectOnAttachListener)
      }
    }
  }

  override fun viewPager2IndicatorAdapterDelegateCreateFragment(
    index: Int,
    fragmentPath: String
  ): Fragment {
    // Every tab opens the same ranking fragment, told apart by its type
    return ARouter.getInstance()
      .build("/user/fragment/ranking")
      .withString(
        "bundle_key_type",
        when (index) {
          // Index 1 (charm) maps to type "2" and index 2 (room) to "3"; index 0 and any other
          // index fall back to "1".
          1 -> "2"
          2 -> "3"
          else -> "1"
        }
      )
      .navigation() as Fragment
  }

  override fun commonMagicIndicatorAdapterDelegateOnItemSelected(index: Int) {
    Log.i("RankingListActivity.kt-->", "commonMagicIndicatorAdapterDelegateOnItemSelected -> 114 -> index:$index")
    // false turns off the smooth-scroll animation, so a tap jumps straight to the page, as the
    // initial selection does.
    binding.viewPager.setCurrentItem(index, false)
  }
}
