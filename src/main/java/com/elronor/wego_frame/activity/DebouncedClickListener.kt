/*
 * Routes clicks from many unrelated screens through one listener, using the integer index given at
 * construction to pick which screen's action to run on the untyped target. Each branch follows the
 * same order: disable the constructor's view, cast the target to the type that branch expects, do
 * the work, then post a delayed runnable for the same view. The secondary constructor stores a
 * lambda as the target under a sentinel index, so generic actions share the same
 * disable-and-re-enable path. Because the target is cast without checks, the index and the
 * target's type must be chosen together by the code that creates the listener.
 */
package com.elronor.wego_frame.activity

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.dialog.DialogBindListener
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.getString
import com.lanvovo.core.event.CoreManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.dialogX.custom.applyCenterStyle
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.uploadSelectPic
import com.elronor.wego_component.pictureselector.openPreview
import com.elronor.wego_core.R
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.frame.bean.RoomBgInfo
import com.elronor.wego_core.im.bean.luckygift.LuckyGiftInfo
import com.elronor.wego_core.main.live.ListTitle
import com.elronor.wego_core.main.live.ListTitleType
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_core.support.SelectPicModel
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_frame.widget.gift.effct.common.CommonBannerView
import com.elronor.wego_frame.widget.gift.effct.packet.RedPacketBannerView
import com.elronor.wego_frame.widget.gift.effct.packet.RedPacketNoticeDialogBinder
import com.elronor.wego_frame.widget.gift.effct.rocket.RocketBannerView
import com.elronor.wego_frame.widget.lucky.StarLightGiftBannerView
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.adapter.DelayedEnableRunnable
import com.elronor.wego_main.dialog.SignInDay7DialogFragment
import com.elronor.wego_main.dialog.SignInDialogFragment
import com.elronor.wego_main.fragment.live.index.HomeLivePagerFragment
import com.elronor.wego_setting.activity.func.DressUp
import com.elronor.wego_setting.activity.func.MallTransaction
import com.elronor.wego_setting.activity.setting.ConfirmDeleteActivity
import com.elronor.wego_setting.func.DressUpBackpackFragment
import com.elronor.wego_setting.func.EnableViewRunnable
import com.elronor.wego_user.activity.info.UserInfoActivity
import com.elronor.wego_user.activity.medal.DelayedViewEnabler
import com.elronor.wego_user.activity.ranking.RankingListActivity
import com.elronor.wego_user.widget.ranking.ContributionListView
import com.elronor.wego_user.widget.relationship.UserCenterRelationshipView
import com.elronor.wego_wallet.fragment.CoinsDetailsFragment
import com.elronor.wego_wallet.fragment.record.BaseBillListDetailsFragment
import java.util.Calendar
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

/**
 * Click listener shared by several screens; [index] picks the action. The clicked
 * view is disabled first and a runnable for it is posted 500 ms later.
 */
class DebouncedClickListener(
    @JvmField val view: View,
    @JvmField val target: Any?,
    @JvmField val index: Int,
) : View.OnClickListener {
    /**
     * A debounced click that runs [action]: the view is disabled, the action runs, and the view is
     * enabled again 500 ms later (the room report's submit button).
     */
    constructor(view: View, action: () -> Unit) : this(view, action, ACTION)

    /**
     * The clicked view passed in as v is ignored; every branch works on the view captured at
     * construction, so the listener should be attached to that same view. Any index without its
     * own branch falls to the final else, which casts the target to a bill-list fragment, so a
     * mismatched index fails with a ClassCastException.
     */
    override fun onClick(v: View?) {
        when (index) {
            // Only the secondary constructor's sentinel reaches this branch, and it re-enables
            // with a plain lambda rather than one of the runnable classes used below. The
            // re-enable is posted only after the action returns, so an exception thrown by the
            // action skips that post.
            ACTION -> {
                view.disabled()
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
                view.postDelayed({ view.isEnabled = true }, 500L)
            }
            // Submits a report only when both a description and a label are present; otherwise
            // only the toast is shown.
            0 -> {
                view.disabled()
                val activity = target as RoomFrameReportActivity
                val binding = activity._binding
                // The description is trimmed first, so input made only of spaces or newlines
                // counts as blank and goes to the toast branch.
                val s = binding.descriptionEditText.text.toString().trim()
                // The adapter reports -1 when no label is chosen, which also goes to the toast
                // branch.
                val selectIndex = activity.labelAdapter.selectIndex
                if (!s.isBlank() && selectIndex != -1) {
                    activity.showWaitDialog()
                    // Picture slots whose file path is null are dropped, so only picked images are
                    // uploaded.
                    val list = activity.picAdapter.data.filter { (it as SelectPicModel).filePath != null }
                    val pathList = list.mapNotNull { (it as SelectPicModel).filePath }
                    // The report is committed inside the upload callback, so it is sent only after
                    // the images have become URLs. The label index is shifted by one, for example
                    // the first label (index 0) is sent as 1.
                    activity.uploadSelectPic(pathList) { urls ->
                        activity.mvpPresenter.commitReport(activity._reportType, selectIndex + 1, activity._reportTargetUid, s, urls, activity.reportMomentId)
                    }
                } else {
                    activity.toast(activity.getString(R.string.please_describe_the_problem_you_want_to_report))
                }
                view.postDelayed(DelayedViewEnabler(view, 1), 500L)
            }
            // Changes the room background to the picked theme, or asks the user to choose one.
            1 -> {
                view.disabled()
                val activity = target as RoomFrameThemeActivity
                val selectData = activity.adapter.selectData as RoomBgInfo?
                var handled = false
                // The flag stays false when nothing is selected and also when the selected item
                // has no picture URL, so both cases show the same toast.
                if (selectData != null) {
                    val picUrl = selectData.picUrl
                    if (picUrl != null) {
                        activity.mvpPresenter.updateRoomBg(picUrl)
                        handled = true
                    }
                }
                if (!handled) {
                    activity.toast(R.string.please_choice)
                }
                view.postDelayed(DelayedViewEnabler(view, 2), 500L)
            }
            2 -> {
                view.disabled()
                (target as CommonBannerView).onBannerClick()
                view.postDelayed(DelayedViewEnabler(view, 16), 500L)
            }
            // Offers to switch rooms when the red-packet banner points to a room other than the
            // current one.
            3 -> {
                view.disabled()
                val bannerView = target as RedPacketBannerView
                val info = bannerView._currentData as RedPackageInfo?
                if (info != null) {
                    // A missing room uid becomes 0 and is treated as no target. Nothing happens
                    // when the room type is missing or the packet belongs to the room the user is
                    // already in.
                    val roomUid = (info.roomUid ?: 0L)
                    val roomType = info.roomType
                    if (roomUid != 0L && roomType != null && !AvRoomDataManager.get().isSameRoom(roomUid, roomType)) {
                        val content = bannerView.getString(R.string.pk_change_room)
                        val title = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
                        val confirm = StringUtils.getString(com.elronor.wego_component.R.string.confirm)
                        val cancel = StringUtils.getString(com.elronor.wego_component.R.string.cancel)
                        val layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice
                        // The confirm dialog cannot be dismissed by tapping outside it. The room
                        // uid and type go to the binder, which handles the user's choice.
                        CustomDialog.show(
                            RedPacketNoticeDialogBinder(
                                title, cancel, confirm, content,
                                layoutId, bannerView, roomUid, roomType,
                            ),
                        )
                            .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                            .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
                    }
                }
                view.postDelayed(DelayedViewEnabler(view, 17), 500L)
            }
            4 -> {
                view.disabled()
                RocketBannerView.joinRoomFromReward(target as RocketBannerView)
                view.postDelayed(DelayedViewEnabler(view, 18), 500L)
            }
            // Enters the room of a star-light gift banner, but only when the user is in some room,
            // the banner's room uid is missing or differs from it, and the user is not that room's
            // owner.
            5 -> {
                view.disabled()
                val bannerView = target as StarLightGiftBannerView
                val info = bannerView._currentData as LuckyGiftInfo?
                if (info != null) {
                    val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
                    if (currentRoomInfo != null) {
                        val uid = currentRoomInfo.uid
                        val roomUid = info.roomUid
                        // Example: current room uid 100, banner room uid 200, user not owner, so
                        // the launch runs. With banner uid 100 the launch is skipped, and when no
                        // room is current nothing happens.
                        if ((roomUid == null || uid != roomUid) &&
                            !AvRoomDataManager.get().isRoomOwner()
                        ) {
                            bannerView.roomFrameServiceImpl.launch(info.roomUidNotNull(), info.roomType)
                        }
                    }
                }
                view.postDelayed(DelayedViewEnabler(view, 19), 500L)
            }
            // Opens the country room page and passes the room's country as the "country"
            // parcelable extra.
            6 -> {
                view.disabled()
                val liveRoomCountry = (target as LiveRoomInfo).liveRoomCountry
                ARouter.getInstance().build("/home/activity/pager/countryRoom")
                    .withParcelable("country", liveRoomCountry).navigation()
                view.postDelayed(DelayedViewEnabler(view, 29), 500L)
            }
            // Only a Country title opens the country search page; a null title or any other type
            // does nothing beyond the disable and delayed post.
            7 -> {
                view.disabled()
                val title = target as ListTitle?
                if (title != null) {
                    when (title.listTitleType) {
                        ListTitleType.Country -> ARouter.getInstance().build("/home/activity/search/country").navigation()
                        else -> {}
                    }
                }
                view.postDelayed(DelayedEnableRunnable(view, 0), 500L)
            }
            // Both sign-in branches only dismiss their dialog fragment.
            8 -> {
                view.disabled()
                (target as SignInDay7DialogFragment).dismiss()
                view.postDelayed(DelayedEnableRunnable(view, 2), 500L)
            }
            9 -> {
                view.disabled()
                (target as SignInDialogFragment).dismiss()
                view.postDelayed(DelayedEnableRunnable(view, 3), 500L)
            }
            10 -> {
                view.disabled()
                (target as HomeLivePagerFragment).roomFrameService.create()
                view.postDelayed(DelayedEnableRunnable(view, 5), 500L)
            }
            // Shows a wait dialog titled with the delete-account string, then asks the presenter
            // to delete the account.
            12 -> {
                view.disabled()
                val activity = target as ConfirmDeleteActivity
                activity.showWaitDialog(R.string.delete_account)
                activity.mvpPresenter.deleteUserAccount()
                view.postDelayed(DelayedEnableRunnable(view, 23), 500L)
            }
            // Opens the send-or-purchase dialog in renew mode for the backpack item that is
            // selected; with nothing selected, nothing opens.
            13 -> {
                view.disabled()
                val fragment = target as DressUpBackpackFragment
                val selectData = fragment.backpackAdapter.selectData as DressUpInfo?
                if (selectData != null) {
                    val dialog = fragment.sendOrPurchaseDialog
                    dialog.transaction = MallTransaction.RENEW
                    // The logged-in user is set as the recipient only when the user core returns
                    // their info.
                    val info = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()
                    if (info != null) {
                        dialog.setSelectUser(info.transformSelectUserInfo())
                    }
                    val type = fragment.backpackType
                    val up = DressUp.HEAD_WEAR
                    // Only the head-wear backpack keeps its own type; every other backpack type is
                    // sent to the dialog as a ride.
                    if (type == up.value) {
                        dialog.dressUpType = up.value
                    } else {
                        dialog.dressUpType = DressUp.RIDE.value
                    }
                    dialog.bindDressUpInfo(selectData)
                    // The fragment is set as the transaction callback, so it receives the results
                    // of the renewal.
                    dialog.mallTransactionCallback = fragment
                    dialog.show()
                }
                view.postDelayed(DelayedEnableRunnable(view, 26), 500L)
            }
            15 -> {
                view.disabled()
                // Previews the profile avatar as a one-item list of remote media.
                val activity = target as UserInfoActivity
                val avatar = activity.userInfo?.avatar ?: ""
                val medias = arrayOf(LocalMedia.generateHttpAsLocalMedia(avatar))
                activity.openPreview(list = medias.toList())
                view.postDelayed(EnableViewRunnable(view, 4), 500L)
            }
            // Builds the medal explanation dialog, which can be dismissed by tapping outside it.
            16 -> {
                view.disabled()
                val dialog = CustomDialog.build(
                    DialogBindListener(com.calvenor.android.R.layout.dialog_layout_medal_select_explain, 5),
                ).setCancelable(true)
                dialog.applyCenterStyle().show()
                view.postDelayed(EnableViewRunnable(view, 24), 500L)
            }
            17 -> {
                view.disabled()
                val activity = target as RankingListActivity
                val currentItem = activity.binding.viewPager.currentItem
                val title: String
                val content: String
                // The current pager page picks the text. Page 0 gives the wealth list, page 1 the
                // glamorous list, and any other page gives the room list. Each body is the ranking
                // text, a blank line, then the contribute tips formatted with that list's
                // calculation string.
                if (currentItem != 0) {
                    if (currentItem != 1) {
                        title = activity.getString(R.string.room_list_description)
                        content = activity.getString(R.string.the_ranking_of_the_room_list_of_all_servers) +
                            "\n\n" +
                            StringUtils.getString(R.string.frame_contribute_tips, activity.getString(R.string.room_flow_numerical_calculation), )
                    } else {
                        title = activity.getString(R.string.description_of_the_glamorous_list)
                        content = activity.getString(R.string.the_ranking_of_the_whole_server_gift_list) +
                            "\n\n" +
                            StringUtils.getString(R.string.frame_contribute_tips, activity.getString(R.string.calculation_of_the_value_of_the_gift), )
                    }
                } else {
                    title = activity.getString(R.string.wealth_list_description)
                    content = activity.getString(R.string.the_ranking_of_the_gift_list) +
                        "\n\n" +
                        StringUtils.getString(R.string.frame_contribute_tips, activity.getString(R.string.gift_value_calculation), )
                }
                val buttonText = activity.getString(R.string.i_know)
                // Shared between the dialog binder and its lifecycle callback
                val dismissFlag = Ref.BooleanRef()
                val layoutId = com.elronor.wego_component.R.layout.dialog_layout_tips
                // The dialog is shown on the ranking activity, with a centered layout and a dark
                // mask, and can be dismissed by tapping outside it.
                CustomDialog.build(TipsDialogBinder(content, buttonText, title, dismissFlag, layoutId, 14))
                    .setDialogLifecycleCallback(DialogDismissCallback(dismissFlag, 14))
                    .setMaskColor(ContextCompat.getColor(activity, com.elronor.wego_component.R.color.black60))
                    .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(activity)
                view.postDelayed(DelayedViewEnabler(view, 1), 500L)
            }
            18 -> {
                view.disabled()
                // Navigation needs the view's delegate. With no delegate nothing happens, and a
                // delegate of any type other than UserInfoActivity fails the cast.
                val delegate = (target as ContributionListView)._delegate
                if (delegate != null) {
                    val activity = delegate as UserInfoActivity
                    // The user id of the profile being viewed is passed as "userId" to the
                    // contribution supporter page.
                    ARouter.getInstance().build("/user/activity/contributionSupporter")
                        .withString("userId", activity.userId).navigation()
                }
                view.postDelayed(DelayedViewEnabler(view, 8), 500L)
            }
            19 -> {
                view.disabled()
                val relationshipView = target as UserCenterRelationshipView
                // The flag is flipped before the refresh, so refreshFoldButton draws the new
                // state.
                relationshipView.expanded = !relationshipView.expanded
                relationshipView.refreshFoldButton()
                view.postDelayed(DelayedViewEnabler(view, 9), 500L)
            }
            // Shows a wait dialog, then asks the presenter for the recharge list used for this
            // exchange.
            20 -> {
                view.disabled()
                val fragment = target as CoinsDetailsFragment
                fragment.showWaitDialog()
                fragment.mvpPresenter.getRechargeListForWCoins2Gold()
                view.postDelayed(DelayedViewEnabler(view, 15), 500L)
            }
            else -> {
                // Opens a wallet date picker that starts at the current time and is tied to the
                // bill-list fragment that owns the listener.
                view.disabled()
                val fragment = target as BaseBillListDetailsFragment<*, *, *>
                val currentTimeMillis = System.currentTimeMillis()
                val instance = Calendar.getInstance()
                instance.timeInMillis = currentTimeMillis
                CustomDialog.show(
                    DialogViewBinder(
                        instance,
                        com.calvenor.android.R.layout.dialog_layout_wallet_date_picker,
                        fragment,
                        8,
                    ),
                )
                    .setMaskColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black40))
                    .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true)
                view.postDelayed(DelayedViewEnabler(view, 23), 500L)
            }
        }
    }

    /**
     * The value -1 sits below every index used by the branches, which run from 0 up to 20, so the
     * lambda path never takes the place of a screen action.
     */
    private companion object {
        const val ACTION = -1
    }
}
