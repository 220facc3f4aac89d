/*
 * Shows the ludo home screen: it inflates GameLudoHomeBinding, fills the gold and silver texts
 * from the presenter's wallet info and from every later WalletEvent, and attaches click listeners
 * to the texts and images. When onAccLogoutResult is called, it opens the login route as a new,
 * cleared task and finishes itself. onBindView has to run before initiate, because initiate and
 * updateBalances both read _binding.
 */
package com.caltevex.activity.ludo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.elronor.wego_component.ext.numToStringNoPoint
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.wallet.bean.WalletInfo
import com.elronor.wego_core.wallet.event.WalletEvent
import com.elronor.wego_frame.activity.NavigationClickListener
import mvp.BindPresenter
import lorrador.binding.GameLudoHomeBinding

/**
 * 游戏 ludo 飞行棋
 */
@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/ludo/home")
class GameLudoHomeActivity : Hilt_GameLudoHomeActivity<ILorraDorGameView, LorraDorGamePresenter>(),
    ILorraDorGameView {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var _binding: GameLudoHomeBinding

    /**
     * Assigns _binding before returning its root. Reading the lateinit field before this runs
     * throws UninitializedPropertyAccessException.
     */
    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = GameLudoHomeBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(bundle: Bundle?) {
        // If the presenter has no wallet info yet, the texts keep their layout values until a
        // WalletEvent arrives.
        mvpPresenter.requireWallInfo()?.let {
            updateBalances(it)
        }
        receiveEvent<WalletEvent> {
            // Events whose walletInfo is null are skipped, so the shown balances are never blanked
            // by such an event.
            it.walletInfo?.let {
                updateBalances(it)
            }
        }

        _binding.goldText.setOnClickListener(NavigationClickListener(15))
        _binding.silverText.setOnClickListener(NavigationClickListener(16))
        _binding.backPressImage.setOnClickListener(HomeClickListener(this, 0))
        _binding.battleImage.setOnClickListener(NavigationClickListener(17))
        _binding.cheerfulImage.setOnClickListener(NavigationClickListener(18))
        _binding.friendsImage.setOnClickListener(NavigationClickListener(19))
        _binding.listImage.setOnClickListener(NavigationClickListener(20))
        _binding.settingsImage.setOnClickListener(HomeClickListener(this, 1))
        _binding.recordImage.setOnClickListener(NavigationClickListener(21))
    }

    /**
     * 注销登录结果
     */
    override fun onAccLogoutResult() {
        // NEW_TASK combined with CLEAR_TASK removes every activity in the current task, so
        // pressing back on the login screen cannot return here.
        ARouter.getInstance().build("/login/activity/main")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()

        finish()
    }

    /**
     * 更新用户金币/银币
     */
    private fun updateBalances(walletInfo: WalletInfo) {
        _binding.goldText.text = walletInfo.goldNum.numToStringNoPoint()
        _binding.silverText.text = walletInfo.silverCoin.numToStringNoPoint()
    }
}
