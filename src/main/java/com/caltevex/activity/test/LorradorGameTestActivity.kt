/*
 * Test screen that hosts a single game view. It inflates GameTestBinding and keeps the screen on.
 * It copies SudGameViewModel's viewLiveData into containerView: a null value removes every child
 * view, and any other value is added. It then asks the view model to switch to a fixed game.
 */
package com.caltevex.activity.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.caltevex.kit.model.SudGameViewModel
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import lorrador.binding.GameTestBinding
import mvp.BindPresenter

@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/test")
class LorradorGameTestActivity : Hilt_LorradorGameTestActivity<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView {

    /**
     * Must be assigned before initiate reads it; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var _quickSUDGameViewModel: SudGameViewModel

    lateinit var _binding: GameTestBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = GameTestBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        // 设置屏幕保持常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // A non-null view is added without removing the previous one, so replacing a game depends
        // on a null value arriving in between.
        _quickSUDGameViewModel.viewLiveData.observe(this) { it: View? ->
            if (null == it) {
                _binding.containerView.removeAllViews() // 清除原游戏视图
            } else {
                val newGame = it // 新游戏
                _binding.containerView.addView(newGame)
            }
        }
        // The same id is passed twice, once as a Long and once as a String.
        _quickSUDGameViewModel.switchGame(1739914495960793090L, this, "1739914495960793090")
    }
}
