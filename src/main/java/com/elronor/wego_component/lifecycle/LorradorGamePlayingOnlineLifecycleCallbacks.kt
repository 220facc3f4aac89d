/*
 * Listens on the app's event channel for a game online check, a game settle and a kick-out, and
 * answers each by opening screens through ARouter or showing dialogs on the main activity. The
 * init block registers both handlers when an instance is built. On an online check with stored
 * play info, a prompt asks the user to go back. Confirming either opens the mini details screen
 * (game still playing) or calls the rejoin endpoint and then the prepare screen; cancelling calls
 * the escape or exit endpoint and clears the stored game data. Every dialog needs
 * checkMainActivityIsValid to find a live main activity.
 */
package com.elronor.wego_component.lifecycle

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEventHandler
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.dialogX.game.GameBeKickedOutDialogFragment
import com.elronor.wego_component.dialogX.game.GamePlayingOnlineDialogFragment
import com.elronor.wego_component.dialogX.tips.OkCancelDialogFragmentDelegate
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.event.LorradorOnlineEvent
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_framework.params.ParamsProvider
import com.blankj.utilcode.util.ActivityUtils

class LorradorGamePlayingOnlineLifecycleCallbacks {
    companion object {
        /**
         * Matched as a substring of each activity's toString() text, not compared with its class,
         * so the first activity whose text contains it is picked.
         */
        private const val KEY_MAIN_ACTIVITY = "MainActivity"
        private const val TAG = "LorradorGamePlayingOnlineLifecycleCallbacks"
    }

    /**
     * Handlers exist only once an instance is constructed; events sent before that are not handled
     * by this class.
     */
    init {
        receiveEventHandler<LorradorOnlineEvent> {
            onReceiveLorradorOnlineEvent(it)
        }

        receiveEventHandler<LorradorStateEvent> {
            onReceiveLorradorStateEvent(it)
        }
    }

    // Finds the running main activity and returns it only while it is still alive.
    private fun checkMainActivityIsValid(): BaseMvpActivity<*, *>? {
        // A match that is not a BaseMvpActivity fails the safe cast and is treated like no match.
        val instance = ActivityUtils.getActivityList().firstOrNull { it.toString().contains(KEY_MAIN_ACTIVITY) }
        val mainActivity = instance as? BaseMvpActivity<*, *>
        if (mainActivity == null) {
            LogUtil.i(TAG, "onReceiveCallMatchEvent --> mainActivity is null.")
            return null
        }

        if (mainActivity.isFinishing || mainActivity.isDestroyed) {
            LogUtil.i(TAG, "onReceiveCallMatchEvent --> mainActivity is isFinishing or isDestroyed: ${mainActivity.isFinishing || mainActivity.isDestroyed}.")
            return null
        }

        return mainActivity
    }

    private fun onFetchJoinGameInfoSuccess(
        activity: BaseMvpActivity<*, *>,
        info: SUDGamePlayInfo
    ) {
        // The playing case passes info straight to the mini screen. Otherwise a wait dialog opens,
        // and only onRejoinLorradorGameSuccess or onRejoinLorradorGameError closes it.
        if (info.isPlayingGame) {
            ARouter.getInstance()
                .build("/lorrador/game/activity/details/mini")
                .withParcelable("SUDStartInfo", info)
                .navigation()
        } else {
            activity.showWaitDialog()
            rejoinLorradorGame(activity, info)
        }
    }

    private fun onReceiveLorradorOnlineEvent(event: LorradorOnlineEvent) {
        when (event.type) {
            "TYPE_LORRADOR_GAME_PLAYING_ONLINE_CHECK" -> {
                // Returns with no prompt when there is no stored data or play info, no live main
                // activity, or the user is only watching (isLookingGame).
                val gameData = SUDGameDataManager.getSUDGameData()
                val gamePlayInfo = gameData?.sudGamePlayInfo
                if (gamePlayInfo == null) {
                    return
                }

                val mainActivity = checkMainActivityIsValid() ?: return
                if (gamePlayInfo.isLookingGame) {
                    return
                }

                // The delegate captures this mainActivity and gamePlayInfo, so confirm and cancel
                // act on them even if the stored data changes later.
                val fragment = GamePlayingOnlineDialogFragment.newInstance().apply {
                    delegate = object : OkCancelDialogFragmentDelegate {
                        override fun okCancelDialogFragmentOnConfirm() {
                            onFetchJoinGameInfoSuccess(mainActivity, gamePlayInfo)
                        }

                        override fun okCancelDialogFragmentOnCancel() {
                            rejectLorradorGame(gamePlayInfo)
                        }
                    }
                }
                // This tag must match the lookup in the settle branch, which dismisses a prompt
                // still open when the game settles.
                fragment.show(mainActivity.supportFragmentManager, "GamePlayingOnlineDialogFragment")
            }
        }
    }

    private fun onReceiveLorradorStateEvent(event: LorradorStateEvent) {
        when (event.type) {
            "TYPE_LORRADOR_GAME_SETTLE" -> {
                // Any throwable from the checks, navigation or dismissal is caught and only
                // printed.
                try {
                    if (SUDGameDataManager.getSUDGameData() == null || SUDGameDataManager.isWalletPager(com.blankj.utilcode.util.ActivityUtils.getTopActivity())) {
                        return
                    }

                    // The result screen opens before the main activity check, so it opens even
                    // when the prompt cannot be dismissed.
                    ARouter.getInstance().build("/lorrador/game/activity/settle/result").navigation()

                    val activity = checkMainActivityIsValid() ?: return
                    val fragment = activity.supportFragmentManager.findFragmentByTag("GamePlayingOnlineDialogFragment") as? DialogFragment
                    // dismissAllowingStateLoss still dismisses after the activity has saved its
                    // state.
                    fragment?.dismissAllowingStateLoss()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            "TYPE_LORRADOR_GAME_KICK_OUT" -> {
                // CLEAR_TOP with NEW_TASK clears activities above the home pager, which is asked
                // to show position 0.
                ARouter.getInstance().build("/home/activity/pager")
                    .withInt("showPosition", 0)
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation()

                val activity = checkMainActivityIsValid() ?: return
                // A null errorMsg becomes an empty string.
                val fragment = GameBeKickedOutDialogFragment.newInstance(event.errorMsg.orEmpty())
                fragment.show(activity.supportFragmentManager, "GameBeKickedOutDialogFragment")
            }
        }
    }

    private fun rejectLorradorGame(info: SUDGamePlayInfo) {
        // A game still playing calls the match escape endpoint; any other state calls the exit
        // endpoint.
        val uri = when {
            info.isPlayingGame -> UriProvider.lorradorGameMatchEscape()
            else -> UriProvider.lorradorGameExit()
        }

        val contents = ParamsProvider.getDefaultParam()
        contents["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        contents["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        contents["lookRoomId"] = info.lookRoomId

        RxNet.get()
            .serverApi
            .rejectEnterLorradorGame(uri, params = contents)
            .unwrap()
            .observeOnMainThread({
                // Data is cleared on success and on error alike, so the next online check finds no
                // play info and returns early.
                SUDGameDataManager.clear()
            }, {
                SUDGameDataManager.clear()
            })
    }

    /**
     * Sends the same uid, ticket and lookRoomId parameters as rejectLorradorGame.
     */
    private fun rejoinLorradorGame(activity: BaseMvpActivity<*, *>, info: SUDGamePlayInfo) {
        val contents = ParamsProvider.getDefaultParam()
        contents["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        contents["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        contents["lookRoomId"] = info.lookRoomId

        RxNet.get()
            .serverApi
            .rejoinLorradorGame(params = contents)
            .unwrap()
            .observeOnMainThread({
                // The unwrapped result may be null; onRejoinLorradorGameSuccess handles that case
                // with a toast.
                onRejoinLorradorGameSuccess(activity, it)
            }, {
                onRejoinLorradorGameError(activity, it)
            })
    }

    private fun onRejoinLorradorGameSuccess(activity: BaseMvpActivity<*, *>, info: SUDGamePlayInfo?) {
        // Closes the wait dialog opened in onFetchJoinGameInfoSuccess before showing the toast or
        // opening the next screen.
        activity.dismissDialog()
        when (info) {
            null -> activity.toast("fetch game info is error, please try again later.")
            else -> {
                // Fresh play info replaces the stored game data before the prepare screen opens.
                SUDGameDataManager.putSUDGameData(SUDGameData.init(info))
                ARouter.getInstance().build("/lorrador/game/activity/prepare").navigation()
            }
        }
    }

    private fun onRejoinLorradorGameError(activity: BaseMvpActivity<*, *>, error: Throwable) {
        // The error path also closes the wait dialog, then shows the error's message.
        activity.dismissDialog()
        activity.toast(error.localizedMessage)
    }
}
