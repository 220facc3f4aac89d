/*
 * Routes a view click to one of many screen-specific handlers, chosen by the integer action given
 * at construction and applied to the target object passed with it. Each click runs one when branch
 * that casts target to the type that action expects. That branch then calls into the object, or
 * into a shared core service such as the player or auth core looked up through CoreManager. The
 * dispatcher keeps no state between clicks beyond its two constructor values. Some branches
 * navigate by route path, show dialogs or toasts, or post an event instead of calling target
 * itself.
 */
package app.clicklisteners

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.facebook.login.DeviceAuthDialog
import com.lanvovo.core.event.CoreManager
import com.qualerix.androidx.widget.OnStartListener
import com.qualerix.androidx.widget.OnStopListener
import com.qualerix.androidx.widget.ScrollStateMarker
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.common_base.state.fragment.NetworkErrorFragment
import com.elronor.common_base.state.fragment.NoDataFragment
import com.elronor.wego_component.dialogX.tips.TipsDialogFragment
import com.elronor.wego_component.dialogX.tips.TipsDialogFragmentConfig
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.event.ClearSearchEvent
import com.elronor.wego_core.ext.isNumber
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.player.core.IPlayerCore
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_frame.activity.MultiTargetCallback
import com.elronor.wego_frame.activity.MusicPlayerListActivity
import com.elronor.wego_frame.activity.RoomRedPackageRecordActivity
import com.elronor.wego_frame.activity.ScanLocalMusicListActivity
import com.elronor.wego_frame.dialog.bottomlist.UserOperatorBottomDialog
import com.elronor.wego_frame.dialog.contribution.ContributionListDialog
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_frame.fragment.frame.DialogContentBinder
import com.elronor.wego_frame.fragment.frame.ItemActionDismissCallback
import com.elronor.wego_frame.widget.combo.ComboView
import com.elronor.wego_frame.widget.cover.RoomCoverView
import com.elronor.wego_frame.widget.input.InputMsgView
import com.elronor.wego_frame.widget.online.RoomOnlineView
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_login.activity.feedback.LoginTroubleFeedbackActivity
import com.elronor.wego_login.activity.login.PhoneNumberLoginActivity
import com.elronor.wego_login.activity.reset.InputResetPwdActivity
import com.elronor.wego_login.activity.verify.VerifyCodeLoginActivity
import com.elronor.wego_login.complete.CompleteInfoStepBirthActivity
import com.elronor.wego_login.country.CountryListActivity
import com.elronor.wego_main.activity.CountryRoomActivity
import android.app.Dialog
import com.drake.channel.sendEvent
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import kotlin.jvm.internal.Ref

/** Click listener that runs the handler selected by [action] on [target]. */
class ClickDispatcher(val target: Any?, val action: Int) : View.OnClickListener {
  /**
   * The action number fixes the type that target is cast to. A target of the wrong type throws
   * ClassCastException. Other actions do nothing: the mic users, message channel, minimize, nick
   * and sign-in views handle those clicks in their own listeners.
   */
  override fun onClick(v: View?) {
    when (action) {
        // Loading restarts only from Fail or Complete, or from End when end-clicks are enabled; a
        // click in any other status, such as Loading, is ignored by this branch.
        0 -> (target as BaseLoadMoreModule).run { if (loadMoreStatus == LoadMoreStatus.Fail || loadMoreStatus == LoadMoreStatus.Complete || (enableLoadMoreEndClick && loadMoreStatus == LoadMoreStatus.End)) loadMoreToLoading() }
        1 -> (target as Dialog).cancel()
        2 -> (target as DeviceAuthDialog).dismiss()
        // The cast is nullable, so a null target makes the click a no-op instead of throwing; the
        // stop branch below works the same way.
        4 -> (target as OnStartListener?)?.onStart()
        5 -> (target as OnStopListener?)?.onStop()
        6 -> {
            // A null target is skipped, but a non-null one must also be a MultiTargetCallback
            // whose target is the record activity, or the second cast throws.
            val listener = target as ScrollStateMarker?
            if (listener != null) {
                val activity = (listener as MultiTargetCallback).target as RoomRedPackageRecordActivity
                activity.finish()
            }
        }
        7 -> {
            val fragment = target as NetworkErrorFragment
            // Connectivity is checked first, so the fragment's retry listener runs only when a
            // network is present; an offline click only shows a toast.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.str_network_not_capable)
            } else {
                fragment.clickListener?.onClick(v)
            }
        }
        // The fragment's click listener is optional; with none set the click is ignored.
        8 -> (target as NoDataFragment).clickListener?.onClick(v)
        10 -> {
            val activity = target as MusicPlayerListActivity
            val state = CoreManager.getCore(IPlayerCore::class.java).state
            // State 1 pauses, state 2 resumes, any other state starts the next track
            if (state != 1) {
                if (state != 2) {
                    val playNext = CoreManager.getCore(IPlayerCore::class.java).playNext(false)
                    // Only negative results are reported: -3 shows the empty play list message and
                    // any other negative value shows the generic failure toast, so playNext
                    // returning -1 gives the failure toast while zero or more shows nothing.
                    if (playNext < 0) {
                        if (playNext == -3) {
                            activity.toast(activity.getString(R.string.music_play_list_empty))
                        } else {
                            activity.toast(activity.getString(R.string.music_play_failed_text))
                        }
                    }
                } else {
                    // Resuming passes null to play, and as with playNext only a negative result
                    // produces the failure toast.
                    val result = CoreManager.getCore(IPlayerCore::class.java).play(null)
                    if (result < 0) {
                        activity.toast(activity.getString(R.string.music_play_failed_text))
                    }
                }
            } else {
                CoreManager.getCore(IPlayerCore::class.java).pause()
            }
        }
        11 -> (target as ScanLocalMusicListActivity).startScan()
        12 -> (target as UserOperatorBottomDialog).dismiss()
        13 -> {
            val dialog = target as ContributionListDialog
            // The binding is asserted non-null, so a click after the dialog's binding has been
            // cleared throws NullPointerException.
            val binding = dialog.binding!!
            // Pager page 0 picks the daily rules text and any other page index picks the weekly
            // one; the chosen text is then formatted into the tips string.
            val rules = if (binding.viewPager.currentItem == 0) StringUtils.getString(R.string.supporter_update_day_rules)
                else StringUtils.getString(R.string.supporter_update_week_rules)
            val tips = StringUtils.getString(R.string.frame_contribute_tips, rules)
            val fragment = TipsDialogFragment.newInstance(TipsDialogFragmentConfig(tips))
            // The tips fragment is shown on the contribution dialog's child fragment manager,
            // tying it to that dialog rather than to the activity.
            fragment.show(dialog.childFragmentManager, "TipsDialogFragment")
        }
        15 -> {
            val comboView = target as ComboView
            val delegate = comboView._delegate
            // The delegate is optional; when present it must be a BaseRoomDetailFragment or the
            // cast throws.
            if (delegate != null) {
                (delegate as BaseRoomDetailFragment<*, *>).comboViewDelegateOnSelected()
            }
            // Cancelling and then starting the timer restarts the auto-hide countdown from the
            // beginning on every click, whether or not a delegate exists.
            val timer = comboView.autoHideTask
            timer.cancel()
            timer.start()
        }
        16 -> {
            val coverView = target as RoomCoverView
            val delegate = coverView._delegate
            if (delegate != null) {
                val fragment = delegate as AudioRoomDetailsFragment
                val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
                // The sheet opens only when a delegate exists and both the current room info and
                // the room owner member are non-null; otherwise the click does nothing.
                if (currentRoomInfo != null) {
                    val roomOwnerMember = AvRoomDataManager.get().roomOwnerMember
                    if (roomOwnerMember != null) {
                        // Both refs are passed to the binder and to the dismiss callback, so the
                        // two share one flag and one item value; itemClicked starts false and
                        // clickedItem starts as ItemType.Invalid.
                        val itemClicked = Ref.BooleanRef()
                        val clickedItem = Ref.ObjectRef<ItemType?>()
                        clickedItem.element = ItemType.Invalid
                        // The sheet uses a background color from a resource and is made
                        // cancelable.
                        BottomDialog.show(DialogContentBinder(currentRoomInfo, roomOwnerMember, fragment, clickedItem, itemClicked) as OnBindView<BottomDialog>)
                            .setDialogLifecycleCallback(ItemActionDismissCallback(itemClicked, clickedItem, fragment, currentRoomInfo))
                            .setBackgroundColor(ColorUtils.getColor(com.calvenor.android.R.color.black_transparent_0))
                            .setCancelable(true)
                    }
                }
            }
        }
        17 -> InputMsgView.sendMessage(target as InputMsgView)
        19 -> {
            val delegate = (target as RoomOnlineView)._delegate
            if (delegate != null) {
                (delegate as AudioRoomDetailsFragment).showOnlineMember(null)
            }
        }
        20 -> {
            val roomInfo = target as RoomInfo
            // Opens the common web view route with the pay-back URL built from this room's id.
            ARouter.getInstance().build("/webView/activity/common")
                .withString("webUrl", BaseUrl.getRoomPayBack(roomInfo.roomId)).navigation()
        }
        21 -> {
            val activity = target as LoginTroubleFeedbackActivity
            // The wait dialog is shown before the presenter request starts.
            activity.showWaitDialog()
            activity.mvpPresenter.getLoginCustomerService()
        }
        22 -> {
            val activity = target as PhoneNumberLoginActivity
            val phone = activity.binding.phoneNumberEditText.text.toString()
            val password = activity.binding.passwordEditText.text.toString()
            // The phone field must pass isNumber before anything is sent; otherwise only a tip
            // toast appears and no wait dialog is shown.
            if (!phone.isNumber()) {
                activity.toast(R.string.login_phone_only_number_tip)
            } else {
                activity.showWaitDialog()
                // The account string joins country code and phone with a hyphen, for example code
                // 1 and phone 5550100 give "1-5550100", and the password is sent untrimmed.
                CoreManager.getCore(IAuthCore::class.java)
                    .phonePasswordLogin("${activity._countryInfo.countryCode}-$phone", password,
                        PageType.PhoneLogin)
            }
        }
        23 -> {
            val activity = target as InputResetPwdActivity
            activity.showWaitDialog()
            val presenter = activity.mvpPresenter
            val phone = activity.inputPhone
            // Only the new password is trimmed; phone, country info and SMS code are passed to the
            // presenter as the activity holds them.
            val password = activity._binding.newPasswordEditText.text?.trim().toString()
            val countryInfo = activity.countryInfo
            val smsCode = activity.smsCode
            presenter.requestResetPwd(phone, password, countryInfo, smsCode)
        }
        24 -> (target as VerifyCodeLoginActivity).finish()
        25 -> {
            val activity = target as CompleteInfoStepBirthActivity
            // The analytics event is logged first, then the nick route opens carrying the
            // activity's preload model as a parcelable extra.
            FirebaseAnalyticsManager.onFirebaseEvent("first_birthday_page_next")
            ARouter.getInstance().build("/login/activity/nick")
                .withParcelable("userInputPreloadModel", activity.userInputPreloadModel).navigation()
        }
        27 -> {
            val activity = target as CountryListActivity
            // The search text is passed to filterCountries, or null when the field has no text.
            val text = activity._binding.etSearch.text
            activity.filterCountries(text?.toString())
        }
        28 -> {
            val activity = target as CountryRoomActivity
            // Coming from the country-more page, the click posts a clear-search event and closes
            // this screen; otherwise it opens the country search route and leaves this activity
            // open.
            if (activity.isComeFromCountryMorePage) {
                sendEvent(ClearSearchEvent.clearSearch())
                activity.finish()
            } else {
                ARouter.getInstance().build("/home/activity/search/country").navigation()
            }
        }
    }
  }
}
