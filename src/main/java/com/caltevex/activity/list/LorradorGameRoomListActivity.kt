/*
 * Shows one page per game, with a tab strip above a ViewPager2 that cannot be swiped. initiate
 * builds gameList from a default entry followed by the presenter's cached games, then turns that
 * list into tab labels and lazily created fragments. It binds the tabs to the pager and opens the
 * page whose type matches the gameType injected from the route extra. Tab taps reach the pager
 * through the adapter delegate, and a successful visitor join reported by the presenter navigates
 * to the mini details screen.
 */
package com.caltevex.activity.list

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.withArguments
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.commonStyle
import com.elronor.wego_component.face.adapter.ViewPager2ActivityAdapter
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_component.widget.magicindicator.ViewPagerHelper
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapter
import com.elronor.wego_component.widget.magicindicator.adapter.CommonMagicIndicatorAdapterDelegate
import com.elronor.wego_component.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.elronor.wego_core.R
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_frame.activity.NavigationClickListener
import com.caltevex.fragment.LorradorGameRoomListFragment
import lorrador.binding.LorradorGameRoomListActivityBinding
import mvp.BindPresenter

@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/list")
class LorradorGameRoomListActivity : Hilt_LorradorGameRoomListActivity<ILorraDorGameView, LorraDorGamePresenter>(),
    ILorraDorGameView, CommonMagicIndicatorAdapterDelegate {
    /**
     * Written by the ARouter injector from the selectGameType extra; null when that extra is
     * absent or not a GameType.
     */
    @JvmField
    @Autowired(name = "selectGameType")
    var gameType: GameType? = null

    lateinit var binding: LorradorGameRoomListActivityBinding
    var gameList: List<SUDGameInfo> = emptyList()

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = LorradorGameRoomListActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(bundle: Bundle?) {
        backBtn(binding.toolbar)

        gameList = buildList {
            add(SUDGameInfo.default(0))
            addAll(mvpPresenter.getLorradorGameListByCache())
        }
        // Labels follow gameList order, so a tab's index equals its page index; an entry whose
        // type is Invalid is labeled with the all string instead of its name.
        val adapter = CommonMagicIndicatorAdapter(gameList.map {
            if (it.type == GameType.Invalid) getString(R.string.bill_type_all)
            else it.name
            }.toTypedArray())
            .commonStyle(
                com.elronor.wego_component.R.color.white50,
                com.elronor.wego_component.R.color.color_ff00ff57,
                com.elronor.wego_component.R.color.white,
                18f,
                6f,
                17f,
                textStyle = Typeface.DEFAULT
            )
        adapter._delegate = this
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdapter(adapter)
        binding.magicIndicator.navigator = commonNavigator

        // Each page's fragment gets the SUDGameInfo at its position under the gameInfo argument.
        val viewPager2Adapter = ViewPager2ActivityAdapter(this, gameList.size) { position: Int ->
            val gameInfo: SUDGameInfo = gameList.get(position)
            LorradorGameRoomListFragment().withArguments("gameInfo" to gameInfo)
        }
        binding.viewPager.run {
            this.adapter = viewPager2Adapter
            offscreenPageLimit = 1
            // With swiping off, pages change only through tab taps or setCurrentItem.
            isUserInputEnabled = false
        }
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        // For gameList [default, A, B] and a gameType equal to B's type, the index is 2. With no
        // match, indexOfFirst gives -1, takeIf turns it into null, and page 0 opens without
        // animation.
        val pageIndex = gameList.indexOfFirst { gameInfo -> gameInfo.type == gameType }.takeIf { it >= 0 }
        binding.viewPager.setCurrentItem(pageIndex ?: 0, false)

        binding.liveSearchRoomImage.setOnClickListener(NavigationClickListener(14))
    }

    override fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int) {
        binding.viewPager.setCurrentItem(position)
    }

    /**
     * Passes the play info as the SUDStartInfo parcelable to the mini details route.
     */
    override fun onLorradorGamePlayingVisitorJoinSuccess(sudGamePlayInfo: SUDGamePlayInfo) {
        ARouter.getInstance().build("/lorrador/game/activity/details/mini")
            .withParcelable("SUDStartInfo", sudGamePlayInfo)
            .navigation()
    }
}
