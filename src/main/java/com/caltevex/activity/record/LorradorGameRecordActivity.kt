/*
 * Shows one tab and one record page for each game in the presenter's cached game list. initiate
 * builds tab titles from game names and a styled indicator whose selections come back through the
 * delegate callback. It also sets up a ViewPager2 that creates a LorradorGameRecordFragment per
 * position, carrying that game's info. Swiping is off, so pages change only through tabs, and the
 * first page shown is the game whose type matches selectedGameType.
 */
package com.caltevex.activity.record

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.caltevex.fragment.LorradorGameRecordFragment
import com.dylanc.longan.withArguments

import lorrador.binding.LorradorGameRecordActivityBinding

import mvp.BindPresenter

@Route(path = "/lorrador/game/activity/record")
@BindPresenter(LorraDorGamePresenter::class)
class LorradorGameRecordActivity :
    Hilt_LorradorGameRecordActivity<ILorraDorGameView, LorraDorGamePresenter>(),
    CommonMagicIndicatorAdapterDelegate {

    companion object {
        const val defaultIndex = 0
    }

    @JvmField
    var selectedGameType: GameType = GameType.Ludo

    /**
     * Loaded once, on first access, so the presenter must be bound by then or the !! throws. One
     * list backs the tab titles, the page count and the fragment arguments, which keeps them
     * aligned by index.
     */
    val gameList: List<SUDGameInfo> by lazy {
        (mvpPresenter!!.getLorradorGameListByCache())
    }

    lateinit var binding: LorradorGameRecordActivityBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = LorradorGameRecordActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(bundle: Bundle?) {

        backBtn(binding.toolbar)

        // 初始化tab
        val tabs = Array<String?>(gameList.size) { index ->
            val gameInfo = gameList[index]
            gameInfo.name
        }
        val adapter = CommonMagicIndicatorAdapter(
            titles = tabs
        ).commonStyle(
            normalColorId = com.elronor.wego_component.R.color.white50,
            selectColorId = com.elronor.wego_component.R.color.color_ff00ff57,
            indicatorColorId = com.elronor.wego_component.R.color.white,
            textSize = 18f,
            lineHeight = 6f,
            lineWidth = 24f,
            textStyle = Typeface.DEFAULT
        ).apply {
            // Routes tab clicks to commonMagicIndicatorAdapterDelegateOnItemSelected below.
            _delegate = this@LorradorGameRecordActivity
        }
        val navigator = CommonNavigator(this).apply {
            setAdapter(adapter)
        }
        val magicIndicator = binding.magicIndicator
        magicIndicator.navigator = navigator

        // 初始化viewPager
        val viewPager = binding.viewPager
        // Position n gets a fragment whose gameInfo argument is gameList[n], matching the title of
        // tab n.
        val viewPagerAdapter = ViewPager2ActivityAdapter(
            fragmentActivity = this,
            size = gameList.size,
            create = { position ->
                LorradorGameRecordFragment().withArguments(
                    "gameInfo" to gameList[position]
                )
            }
        )
        viewPager.adapter = viewPagerAdapter
        // Keeps one neighbouring page on each side alive.
        viewPager.offscreenPageLimit = 1
        viewPager.isUserInputEnabled = false
        ViewPagerHelper.bind(magicIndicator, viewPager)

        // 设置当前位置
        binding.viewPager.setCurrentItem(
            gameList.indexOfFirst { gameInfo ->
                gameInfo.type == selectedGameType
            }.run {
                // indexOfFirst gives -1 when no game matches or the list is empty, and that falls
                // back to page 0. For example, with types [Ludo, X] and X selected the result is
                // 1, while a type not in the list gives 0.
                takeIf {
                    it >= 0
                } ?: 0
            },
            false
        )
    }

    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(index: Int) {
        // Uses ViewPager2's default smooth scroll, unlike the immediate jump made in initiate.
        binding.viewPager.setCurrentItem(index)
    }
}
