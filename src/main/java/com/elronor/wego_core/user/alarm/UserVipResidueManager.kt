/*
 * Keeps a single countdown for the current user's remaining VIP time and, when it runs out, asks
 * the user core to reload the current user info. Each call to refreshResidueState cancels and
 * replaces the shared timer, so only the latest call's countdown can fire; the one-second ticks
 * only log.
 */
package com.elronor.wego_core.user.alarm

import android.os.CountDownTimer
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.bean.VipDetailsInfo
import com.elronor.wego_core.user.core.IUserCore

data object UserVipResidueManager{

    private const val TAG = "UserVipResidueManager"
    /**
     * Shared across calls: it holds the one active countdown, or null when none is running.
     */
    private var negativeVipTimer: CountDownTimer? = null


    /**
     * 更新vip倒计时
     */
    fun refreshResidueState(userInfo: UserInfo) {
        val vipInfo: VipDetailsInfo? = userInfo.vipDetailsInfo
        if(vipInfo == null){
            LogUtil.i(TAG, "refreshResidueState --> vipDetailsInfo == null")
            negativeVipTimer?.cancel()
            negativeVipTimer = null
            return
        }

        // A missing residueTime counts as 0. The value is in milliseconds, so 5000 gives about
        // five one-second ticks and then onFinish.
        val residueTime: Long = vipInfo.residueTime ?: 0
        if(residueTime <= 0) {
            LogUtil.i(TAG, "refreshResidueState --> residueTime <= 0")
            return
        }
        negativeVipTimer?.cancel()
        negativeVipTimer = null
        negativeVipTimer = object : CountDownTimer(residueTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtil.d(TAG, "onTick --> residueTime=$millisUntilFinished")
            }

            override fun onFinish() {
                LogUtil.i(TAG, "onFinish --> residueTime=0")
                //更新当前用户信息
                CoreManager.getCore(IUserCore::class.java).updateCurrentUserInfo()
            }
        }
        LogUtil.i(TAG, "refreshResidueState --> start timer")
        negativeVipTimer?.start()
    }


}
