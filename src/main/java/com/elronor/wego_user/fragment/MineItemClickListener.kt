/*
 * Handles taps on entries of HomeMinePagerFragment by dispatching on the action code fixed at
 * construction. Every branch first disables the stored view. It then opens a route through
 * navigateToPath or ARouter, or for code 8 shows a wait dialog and asks UserPresenter for agency
 * info. Finally it posts a DelayedViewEnabler or DelayedEnableRunnable 500 ms later with the view
 * and a numeric code. Codes 0 and 1 also hide the followed notice and send a
 * FriendRelationUpdateEvent before opening the followers list, and any code outside 0 to 11 opens
 * the following list.
 */
package com.elronor.wego_user.fragment

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.netease.event.FriendRelationUpdateEvent
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.activity.medal.DelayedViewEnabler
import com.elronor.wego_user.fragment.HomeMinePagerFragment.Companion.navigateToPath

import com.drake.channel.sendEvent

/**
 * 我的界面的item点击事件实现.
 *
 * @property view item view
 * @property action 具体行为
 */
class MineItemClickListener(val view: View,
                            val fragment: HomeMinePagerFragment,
                            val action: Int) : View.OnClickListener {
    /**
     * The view acted on is the one given at construction, not the clicked v. Codes 0 and 1 differ
     * only in the number passed to DelayedViewEnabler, and codes 2 and 7 both open the wallet.
     */
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                view.disabled()
                val binding = fragment.binding
                // Hiding the notice before navigating means it is already gone when the user
                // returns to this screen.
                binding.tvFollowedNotify.setGone()
                // 通知刷新
                sendEvent(FriendRelationUpdateEvent.init())
                fragment.navigateToPath("/netease/activity/followers/contacts")
                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 12), 500)
                return
            }

            1 -> {
                view.disabled()

                val binding = fragment.binding
                binding.tvFollowedNotify.setGone()
                sendEvent(FriendRelationUpdateEvent.init())
                fragment.navigateToPath("/netease/activity/followers/contacts")
                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 13), 500)
                return
            }

            2 -> {
                view.disabled()
                fragment.navigateToPath("/wallet/activity/main")
                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 14), 500)
                return
            }

            3 -> {
                view.disabled()
                // This branch passes the current user id as a string extra named userId; code 10
                // does the same with currentUserId converted by toString.
                ARouter.getInstance().build("/user/activity/contributionSupporter")
                        .withString("userId", fragment.mvpPresenter.currentUserIdByStr)
                        .navigation()
                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 16), 500)
                return
            }

            4 -> {
                view.disabled()
                fragment.navigateToPath("/settings/activity/feedback")

                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 19), 500)
                return
            }

            5 -> {
                view.disabled()
                fragment.navigateToPath("/settings/activity/mall/entry")

                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 20), 500)
                return
            }

            6 -> {
                view.disabled()
                fragment.navigateToPath("/settings/activity/dressUp/backpack")

                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 21), 500)
                return
            }

            7 -> {
                view.disabled()
                fragment.navigateToPath("/wallet/activity/main")
                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 11), 500)
                return
            }

            8 -> {
                view.disabled()
                // The wait dialog is shown before the request starts. The cast throws
                // ClassCastException if mvpPresenter is not a UserPresenter.
                fragment.showWaitDialog()
                (fragment.mvpPresenter as UserPresenter).getUserAgencyInfo(userAgencyEntrance = true)
                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 23), 500)
                return
            }

            9 -> {
                view.disabled()
                fragment.navigateToPath("/user/activity/details")
                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 27), 500)
                return
            }

            10 -> {
                view.disabled()
                ARouter.getInstance().build("/user/activity/info").withString("userId", fragment.mvpPresenter.currentUserId.toString()).navigation()
                // 控制连续快速点击
                view.postDelayed(DelayedViewEnabler(view, 29), 500)
                return
            }

            11 -> {
                view.disabled()
                fragment.navigateToPath("/netease/activity/following/contacts")
                // 控制连续快速点击
                view.postDelayed(DelayedEnableRunnable(view, 2), 500)
                return
            }

            else -> {
                // Reached for any code not listed above, including negative ones, and it ends by
                // falling out of the when rather than returning.
                view.disabled()
                fragment.navigateToPath("/netease/activity/following/contacts")
                // 控制连续快速点击
                view.postDelayed(DelayedEnableRunnable(view, 3), 500)
            }
        }
    }
}
