/*
 * Handles clicks on the dress-up mall buttons, choosing the branch by action: 0 opens the purchase
 * or renew dialog for the selected goods, 1 starts a user query for the presenter's current user,
 * and any other value plays the full-screen effect. All the state it reads and writes lives on
 * DressUpMallActivity: the adapter selection, the dialog, the effect URLs, the purchasing flag and
 * the binding. The activity is also passed in as the dialog callback and as the source of the
 * success and failure blocks. Each branch calls view.disabled() first and posts a
 * DelayedEnableRunnable 500 ms later, whatever the outcome.
 */
package com.elronor.wego_setting.activity.func

import android.view.View
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.svga.ext.loadGiftCar
import com.elronor.wego_component.vap.VapResourceManager
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.adapter.DelayedEnableRunnable

/**
 * 装扮商城页面按钮点击事件
 */
class DressUpMallClickListener(
    private val view: View,
    private val activity: DressUpMallActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {//购买/续费
                view.disabled()
                // The cast is nullable, so with no selection the dialog is skipped, but the
                // delayed runnable below is still posted.
                val selectData = activity._goodsAdapter.selectData as DressUpInfo?
                if (selectData != null) {
                    activity._sendOrPurchaseDialog.apply {
                        val days = selectData.getDaysRemaining()
                        // A null or empty remaining-days value selects PURCHASE, and any other
                        // value selects RENEW.
                        if (days.isNullOrEmpty()) {
                            transaction = MallTransaction.PURCHASE
                        } else {
                            transaction = MallTransaction.RENEW
                        }
                        // If syncLoginUserInfo returns null, setSelectUser is not called, so the
                        // dialog keeps whatever selected user it already had.
                        CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()?.let {
                            setSelectUser(it.transformSelectUserInfo())
                        }
                        // Any mallType other than HEAD_WEAR, including unknown values, falls back
                        // to RIDE.
                        dressUpType =
                            if (activity.mallType == DressUp.HEAD_WEAR.value) DressUp.HEAD_WEAR.value else DressUp.RIDE.value
                        bindDressUpInfo(selectData)
                        mallTransactionCallback = activity
                        show()
                    }
                }
                view.postDelayed(DelayedEnableRunnable(view, 13), 500L)
            }
            1 -> {//恢复默认
                view.disabled()
                CoreManager.getCore(IUserCore::class.java).asyncQueryUsers(activity.mvpPresenter.currentUserId, activity.within())
                view.postDelayed(DelayedEnableRunnable(view, 15), 500L)
            }
            else -> {//播放全屏特效
                view.disabled()
                val svgUrl = activity.carVggUrl
                val mp4Url = activity.mp4Url
                // When both URLs are set, the mp4 path wins and the svga path is only used when
                // mp4Url is empty.
                if (mp4Url.isNotEmpty() || svgUrl.isNotEmpty()) {
                    if (mp4Url.isNotEmpty()) {
                        // The purchasing flag and the wait dialog are set before the asynchronous
                        // download, whose result comes back through the activity's successBlock or
                        // failBlock.
                        activity.purchasing = true
                        activity.showWaitDialog()
                        //显示动画

                        VapResourceManager.downloadVap(mp4Url, activity.successBlock(), activity.failBlock())
                    } else {
                        activity.purchasing = true
                        activity.showWaitDialog()
                        activity._binding.apply {
                            // The vap view is hidden so that the svga view alone shows the effect.
                            vapAnimView.setGone()
                            svgaImageView.setVisible()
                            svgaImageView.loadGiftCar(activity.currentUser, svgUrl, activity.successBlockSvg(), activity.failBlockSvg())
                        }
                    }
                }
                view.postDelayed(DelayedEnableRunnable(view, 16), 500L)
            }
        }
    }

}
