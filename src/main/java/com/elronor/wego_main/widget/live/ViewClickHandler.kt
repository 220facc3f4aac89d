/*
 * Routes clicks from many unrelated screens through one listener, picking the action from an
 * integer id. Each screen builds a ViewClickHandler with itself, or the object the click acts on,
 * as target plus the id of the action it needs. onClick casts target to the type that id expects,
 * then calls that object's own methods, opens a route through ARouter or ArouterNavigator, or
 * shows a DialogX or fragment dialog. The handler keeps no state of its own. All effects land on
 * the target or on whatever it opens.
 */
package com.elronor.wego_main.widget.live

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.clicklisteners.ArouterNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.dialogX.tips.TipsDialogFragment
import com.elronor.wego_component.dialogX.tips.TipsDialogFragmentConfig
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_frame.fragment.frame.DialogContentBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.widget.tab.TabView
import com.elronor.wego_netease.activity.session.PrivacyChatSessionActivity
import com.elronor.wego_netease.uikit.NimUIKit
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderGift
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderGoodsGive
import com.elronor.wego_netease.uikit.session.viewholder.normal.MsgViewHolderText
import com.elronor.wego_setting.activity.setting.DeleteAccountActivity
import com.elronor.wego_user.activity.agency.UserAgencyDetailsActivity
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_user.activity.info.UserInfoNickSettingActivity
import com.elronor.wego_user.activity.pwd.ModifyInputNewPwdActivity
import com.elronor.wego_user.activity.pwd.ModifyPwdInputActivity
import com.elronor.wego_user.activity.pwd.UserVerifyCodeRequestedActivity
import com.elronor.wego_user.activity.supporter.ContributionSupporterFragment
import com.elronor.wego_user.activity.visitors.VisitorsListActivity
import com.elronor.wego_user.constants.VerifyType
import com.elronor.wego_user.widget.medal.MedalUserInfoView
import com.elronor.wego_user.widget.track.RoomTrackView
import com.elronor.wego_web.activity.BaseWebViewActivity
import com.elronor.wego_web.activity.TransparentWebViewActivity
import com.elronor.wego_web.js.JsInterface
import com.caltevex.activity.rank.LorradorHallOfFameActivity
import com.caltevex.activity.search.LorradorGameSearchActivity

/**
 * Shared click listener; [actionId] selects which action runs on [target].
 */
class ViewClickHandler(@JvmField val target: Any, @JvmField val actionId: Int) :
    View.OnClickListener {


    /**
     * actionId decides which type target is cast to; a target of any other type for that id throws
     * ClassCastException. Ids outside 0..20 do nothing.
     */
    override fun onClick(view: View) {
        when (actionId) {
            0 -> {
                // The type of target decides which room path runs. With no liveStatus the provider
                // creates a room. Otherwise it launches the existing one for the signed-in user's
                // uid with the live type.
                val layout = target as OwnerLiveInfoLayout
                val liveStatus = layout.liveStatus
                if (liveStatus == null) {
                    layout._roomFrameServiceProvider.create()
                } else {
                    layout._roomFrameServiceProvider.launch(
                        CoreManager.getCore(IAuthCore::class.java).currentUid,
                        liveStatus.type
                    )
                }
            }
            1 -> (target as TabView).selectTab(0)
            2 -> (target as PrivacyChatSessionActivity).navigation()
            3 -> {
                // GiftInfo is passed on to the personal chat delegate. When NimUIKit returns no
                // delegate, the safe call skips the click.
                NimUIKit.getPersonalChatDelegate()?.privacyChatSessionDelegateOnGiftEffectPlayed(target as GiftInfo)
            }
            4 -> {
                (target as MsgViewHolderGoodsGive).onDressUpEffectPlayed()
            }
            5 -> (target as MsgViewHolderText).onItemClick()
            6 -> {
                val activity = target as DeleteAccountActivity
                // The confirm-delete route opens only while the agreement image is selected. Until
                // then the user just sees a toast.
                if (activity._binding.agreeImageView.isSelected) {
                    ArouterNavigator.navigate("/settings/activity/confirm/delete/account")
                } else {
                    activity.toast(R.string.please_read_and_agree)
                }
            }
            7 -> {
                val activity = target as UserAgencyDetailsActivity
                // The agency name is filled into the confirmation text shown as the dialog body.
                // The dialog's title and button labels come from separate string resources.
                val mContent = activity.getString(R.string.are_you_sure_to_apply_to_join_agency, activity._agency.name)
                CustomDialog.show(
                    DialogContentBinder(
                        activity.getString(R.string.user_agency_application_tips),
                        StringUtils.getString(com.elronor.wego_component.R.string.cancel),
                        StringUtils.getString(com.elronor.wego_component.R.string.confirm),
                        mContent,
                        com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                        activity,
                        6
                    ) as OnBindView<CustomDialog>
                ).apply {
                    // The dialog is centred over a black60 mask and setCancelable(false) keeps it
                    // from being dismissed through cancel, so the user must answer it.
                    setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                    setAlign(CustomDialog.ALIGN.CENTER)
                    setCancelable(false)
                }
                return
            }
            8 -> {
                val activity = target as UserInfoNickSettingActivity
                // The text is trimmed before the check, so a blank entry fails it. For example, "
                // " becomes empty and shows the toast, and " Ann " is returned as "Ann". A null
                // text also fails, since TextUtils.isEmpty treats null as empty.
                val mNickName = activity._binding.nickInput.text?.trim()
                if (TextUtils.isEmpty(mNickName)) {
                    activity.toast(R.string.please_input_nick)
                    return
                }
                // The nickname goes back to the caller as the RESULT_OK extra "nickName" before
                // the activity closes.
                activity.setResult(Activity.RESULT_OK, Intent().also {
                    it.putExtra("nickName", mNickName.toString())
                })
                activity.finish()
            }
            9 -> {
                (target as ModifyInputNewPwdActivity).also {
                    // The wait dialog is shown before the request starts. Each `!!` throws
                    // NullPointerException if phoneNumber, countryInfo or smsCode was never set,
                    // so all three must be filled in before this click.
                    it.showWaitDialog()
                    it.mvpPresenter.requestResetPwd(
                        it.phoneNumber!!,
                        it.binding.passwordEdit.text.toString(),
                        it.countryInfo!!,
                        it.smsCode!!
                    )
                }
            }
            10 -> {
                (target as ModifyPwdInputActivity).also {
                    LogUtil.d("ModifyPwdInputActivity.kt-->", "initiate -> 48 -> 修改密码获取验证码")
                    // The password-modify verify route receives the typed phone number, the
                    // MODIFY_PWD type value and the chosen country. The next screen uses these to
                    // request a code.
                    ARouter.getInstance().build("/user/activity/password/modify/requested")
                        .withString("phoneNumber", it._binding.phoneNumber.text.toString())
                        .withString("type", VerifyType.MODIFY_PWD.value)
                        .withParcelable("countryInfo", it.selectedCountry)
                        .navigation()
                }
            }
            11 -> {
                (target as UserVerifyCodeRequestedActivity).also {
                    it.showWaitDialog()
                    // The country code and phone number are joined with a hyphen, so "86" and
                    // "1380000" become "86-1380000". The safe call means no check is sent when the
                    // presenter is null, even though the wait dialog is already showing.
                    it.mvpPresenter?.checkBindByPhone(
                        String.format("%s-%s", it.countryInfo.countryCode, it.phoneNumber),
                        it.binding.phoneNumberEdit.text?.trim().toString()
                    )
                }
            }
            12 -> {
                (target as ContributionSupporterFragment).also {
                    // The rules text follows the visible pager page: page 0 uses the daily rules,
                    // page 1 the weekly rules, and any other page the monthly rules.
                    val ruleStr = when (it._binding.viewPager.currentItem) {
                        0 -> StringUtils.getString(R.string.supporter_update_day_rules)
                        1 -> StringUtils.getString(R.string.supporter_update_week_rules)
                        else -> StringUtils.getString(R.string.supporter_update_month_rules)
                    }
                    val tips = StringUtils.getString(R.string.frame_contribute_tips, ruleStr)
                    val config = TipsDialogFragmentConfig(tips)
                    // The tips dialog is attached to the parent fragment manager, not the
                    // fragment's own, and is tagged "TipsDialogFragment".
                    TipsDialogFragment.newInstance(config)
                        .show(it.parentFragmentManager, "TipsDialogFragment")
                }
            }
            13 -> (target as VisitorsListActivity).also {
                // The VIP centre web page opens at VipLevel1 through the common webView route.
                ARouter.getInstance()
                    .build("/webView/activity/common")
                    .withString("webUrl", BaseUrl.getUserVipCenter(VipLevel.VipLevel1))
                    .navigation()
                // pendingRefresh is set on the visitors screen right after the web page is
                // started.
                it.pendingRefresh = true
            }
            14 -> (target as MedalUserInfoView).onWearButtonClick()
            15 -> {
                // The view's delegate is cast to UserInfoActivity, so only that activity can serve
                // as delegate here. Nothing happens while the delegate is null.
                val delegate = (target as RoomTrackView).delegate
                if (delegate != null) {
                    (delegate as UserInfoActivity).apply {
                        // A room is entered only from someone else's profile. If inRoomUid or
                        // inRoomType is null, the return leaves onClick without launching.
                        if (!isSelf) {
                            userInfo?.run {
                                val uid = inRoomUid ?: return
                                val type = inRoomType ?: return
                                roomFrameService.launch(uid, type)
                            }
                        }
                    }
                }
            }
            16 -> {
                val activity = target as BaseWebViewActivity<*, *>
                // Back moves through the page's web history first. The activity closes only once
                // there is no earlier page to return to.
                if (activity.binding.webView.canGoBack()) {
                    activity.binding.webView.goBack()
                } else {
                    activity.finish()
                }
            }
            17 -> (target as TransparentWebViewActivity).finish()
            // The page's JavaScript function for the right navigation bar item is called. When the
            // interface holds no webView, the safe call does nothing.
            18 -> (target as JsInterface).webView?.run {
                loadUrl("javascript:onNavigationBarRightItemDidClicked()")
            }
            19 -> (target as LorradorHallOfFameActivity).finish()
            // The game search screen handles the search itself, so this handler only triggers the
            // submit.
            20 -> (target as LorradorGameSearchActivity).submitSearch()
        }
    }
}
