/*
 * Shows the recent-conversation list through RecentMessageView and can offer a
 * notification-permission dialog after a list item is selected. Selecting an item only sets a
 * flag. The next onResume consumes that flag, checks whether notifications are off and whether a
 * day has passed since the last prompt, then shows the dialog and records the time. If the dialog
 * reports a click, its dismissal opens the system notification settings for this app. Destroying
 * the fragment clears the drafts held by SessionDraftHelper.
 */
package com.elronor.wego_netease.fragment

import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_netease.dialog.RequestNotificationPermissionDialog
import com.elronor.wego_netease.helper.SessionDraftHelper
import com.elronor.wego_netease.mvp.INetEaseMvpView
import com.elronor.wego_netease.mvp.NetEaseMvpPresenter
import com.elronor.wego_netease.widget.recent.RecentMessageView
import com.elronor.wego_netease.widget.recent.RecentMessageViewDelegate
import com.calvenor.android.R

import databinding.FragmentRecentListBinding

import kotlin.jvm.internal.Ref

import mvp.BindPresenter

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.clicklisteners.ArouterNavigator

@BindPresenter(NetEaseMvpPresenter::class)
@Route(path = "/netease/recent/fragment")
class RecentListFragment : Hilt_RecentListFragment<INetEaseMvpView, NetEaseMvpPresenter>(), INetEaseMvpView, RecentMessageViewDelegate {
    private var _recentMessageView: RecentMessageView? = null
    /**
     * Assigned in onBindView; initiate reads it afterwards, and lateinit throws if it is read
     * before being set.
     */
    private lateinit var _binding: FragmentRecentListBinding

    /**
     * 是否需要弹出权限弹窗
     */
    private var shouldShowNotificationRequest: Boolean = false

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentRecentListBinding.bind(inflater.inflate(R.layout.fragment_recent_list, container, false))
        return _binding.root
    }

    override fun initiate() {
        FirebaseAnalyticsManager.onFirebaseEvent("first_access_messagepage")

        _binding.run {
            btnBack.setOnClickListener { ArouterNavigator.navigate("/netease/activity/user/contacts") }
            // The view reports item selections back here through its delegate, which is what arms
            // the notification prompt.
            _recentMessageView = RecentMessageView(viewLifecycleOwner, rvRecentList).apply {
                _delegate = this@RecentListFragment
            }
        }
    }

    /**
     * 最近会话
     */
    override fun recentMessageViewDelegateOnItemSelected(recentContact: RecentContact, position: Int) {
        // Only arms the prompt; nothing is shown until the fragment next resumes.
        shouldShowNotificationRequest = true
    }

    override fun onResume() {
        super.onResume()

        if (shouldShowNotificationRequest) {
            val notificationManagerCompat = NotificationManagerCompat.from(requireContext())
            if (!notificationManagerCompat.areNotificationsEnabled()) {
                val timeNotificationPermission = DemoCache.readNotificationPermissionTime()
                //一天弹窗一次 (时间不存在 或者超过24小时)
                if (timeNotificationPermission <= 0 || timeNotificationPermission < System.currentTimeMillis() - 24 * 60 * 60 * 1000) {
                    // A mutable box handed to the dialog; the dismiss callback reads it, and only
                    // a true value leads to the settings screen.
                    val isClicked = Ref.BooleanRef()
                    CustomDialog.show(RequestNotificationPermissionDialog(isClicked, R.layout.dialog_layout_request_notification_permission))
                        .setMaskColor(ContextCompat.getColor(requireContext(), com.elronor.wego_core.R.color.black40))
                        .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                            override fun onDismiss(dialog: CustomDialog?) {
                                super.onDismiss(dialog)
                                if (isClicked.element) {
                                    var intent = Intent()
                                    // API 26 and later read the package from EXTRA_APP_PACKAGE;
                                    // older releases get it through the app_package and app_uid
                                    // extras.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                        intent.run {
                                            action = "android.settings.APP_NOTIFICATION_SETTINGS"

                                            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                                            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                                        }
                                    } else {
                                        intent = Intent().apply {
                                            action = "android.settings.APP_NOTIFICATION_SETTINGS"
                                            putExtra("app_package", requireContext().packageName)
                                            putExtra("app_uid", requireContext().applicationInfo.uid)
                                        }
                                    }

                                    // Assigning flags replaces any others on the intent and leaves
                                    // only FLAG_ACTIVITY_NEW_TASK.
                                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                }
                            }
                        })
                        .setEnterAnimResId(R.anim.anim_common_bottom_dialog_in)
                        .setExitAnimResId(R.anim.anim_common_bottom_dialog_out)
                        .setCancelable(true)

                    // Saved as soon as the dialog is shown, whatever the user then chooses, so the
                    // 24-hour window starts now.
                    DemoCache.saveNotificationPermissionTime(System.currentTimeMillis())
                }
            }
            // Cleared even when notifications are already on or the window has not passed, so each
            // selection yields at most one check.
            shouldShowNotificationRequest = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        SessionDraftHelper.clearDraft()
    }

    companion object {
        /** Entry for the shared click dispatcher: the contacts button opens the contacts screen. */
        @JvmStatic
        fun openContacts(view: View) {
            ArouterNavigator.navigate("/netease/activity/user/contacts")
        }
    }
}
