/*
 * Requests sign-in missions from the presenter, passing true when the activity isn't started.
 */
package com.elronor.wego_main.activity

// 获取签到任务
internal class SignInMissionsAction(private val activity: MainActivity) : () -> Unit {

    override fun invoke() {
        activity.mvpPresenter.getSignInMissions(!activity.isStarted)
    }
}
