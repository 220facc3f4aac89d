package game.matching.dialog

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity

/**
 * The buttons of a game create screen, told apart by index: 0 back (the screen swallows the
 * system back, so this is its way out), 1 game rules, 2 gold and 3 silver balance (the wallet on
 * its gold or silver page), 4 settings, 5 game record, 6 battle match, 7 entertainment match.
 */
class ButtonClickListener(
    private val activity: BaseLorradorGameCreateRaceActivity,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (index) {
            0 -> activity.finish()
            1 -> activity.showGameRules()
            2 -> ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 0).navigation()
            3 -> ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 1).navigation()
            4 -> activity.showFunctionDialog()
            5 -> activity.openGameRecord()
            6 -> activity.onBattleRequest()
            7 -> activity.onEntertainmentRequest()
        }
    }
}
