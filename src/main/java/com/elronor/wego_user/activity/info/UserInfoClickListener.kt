/*
 * Handles taps on the rows of the user info details screen, with one listener per row selected by
 * action. Every branch disables the tapped view at once and posts an EnableViewRunnable to
 * re-enable it 500 ms later. Nick, gender and intro open input dialogs whose binders write into
 * Ref holders shared with a UserInfoDismissCallback; on dismiss, that callback copies the result
 * into activity.modifyModel and the labels. The else branch then sends the accumulated modifyModel
 * to updateUserInfo. Avatar, birth and country hand off to other dialogs or a routed screen, and
 * track asks the presenter about VIP availability.
 */
package com.elronor.wego_user.activity.info

import androidx.core.content.ContextCompat
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_core.R
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_frame.activity.DialogViewBinder
import com.elronor.wego_frame.activity.RoomDialogBinder
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_setting.func.EnableViewRunnable
import app.dialog.InputDialogBinder
import app.medal.TextInputBinder
import java.util.Calendar
import kotlin.jvm.internal.Ref

class UserInfoClickListener(private val view: View, private val activity: UserInfoDetailsActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            ACTION_AVATAR -> {
                view.disabled()
                val current = activity.mvpPresenter.currentUserInfo
                // Sets the shared crop engine to a 1:1 ratio before the avatar dialog opens, so
                // picked images are cropped square. The value stays on the engine object for later
                // crops unless something resets it.
                _imageCropEngine.xAspectRatio = 1f
                _imageCropEngine.yAspectRatio = 1f
                // Requires the presenter's currentUserInfo to be loaded; a null value throws at
                // the !! before the dialog is shown.
                CustomDialog.show(RoomDialogBinder(activity, current!!, activity) as OnBindView<CustomDialog>)
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                        .setAlign(CustomDialog.ALIGN.BOTTOM_CENTER)
                        .setCancelable(true)
                view.postDelayed(EnableViewRunnable(view, 5), 500)
            }
            ACTION_NICK -> {
                view.disabled()
                val currentName = activity.binding!!.userSettingsNickTextView.text.toString()
                val isModified = Ref.BooleanRef()
                val modifiedName = Ref.ObjectRef<String?>()
                // The holder starts at the current label text, so a dialog closed without edits
                // keeps the same nick.
                modifiedName.element = currentName ?: activity.getString(R.string.nick)
                CustomDialog.show(TextInputBinder(modifiedName, currentName, isModified))
                        .setDialogLifecycleCallback(UserInfoDismissCallback(isModified, modifiedName as Ref.ObjectRef<Any>, activity, UserInfoDismissCallback.ACTION_NICK))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(true)
                view.postDelayed(EnableViewRunnable(view, 6), 500)
            }
            ACTION_GENDER -> {
                view.disabled()
                val isModified = Ref.BooleanRef()
                val modifiedGender = Ref.ObjectRef<Any>()
                // If userInfo or its gender is null, the dialog starts at Female.
                modifiedGender.element = activity.userInfo?.gender ?: Gender.Female
                CustomDialog.show(InputDialogBinder(modifiedGender, isModified, com.calvenor.android.R.layout.dialog_layout_user_gender, 3))
                        .setDialogLifecycleCallback(UserInfoDismissCallback(isModified, modifiedGender, activity, UserInfoDismissCallback.ACTION_GENDER))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(true)
                view.postDelayed(EnableViewRunnable(view, 7), 500)
            }
            ACTION_BIRTH -> {
                view.disabled()
                // A missing birth becomes 0L, so the picker's calendar starts at the Unix epoch in
                // the device's time zone.
                val birth = activity.userInfo?.birth ?: 0L
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = birth
                CustomDialog.show(DialogViewBinder(calendar, com.calvenor.android.R.layout.dialog_layout_bottom_date_picker, activity, 3))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(true)
                view.postDelayed(EnableViewRunnable(view, 8), 500)
            }
            ACTION_COUNTRY -> {
                view.disabled()
                // ARouter starts the country list for a result with request code 2001, so the
                // chosen country comes back through the activity's result callback for that code.
                ARouter.getInstance().build("/login/activity/country/list")
                        .navigation(activity, 2001)
                view.postDelayed(EnableViewRunnable(view, 9), 500)
            }
            ACTION_TRACK -> {
                view.disabled()
                activity.showWaitDialog()
                // Passes false here, while the tracking dialog passes true for the same check.
                activity.mvpPresenter.checkVipForbidTrackAvailable(false)
                view.postDelayed(EnableViewRunnable(view, 10), 500)
            }
            ACTION_INTRO -> {
                view.disabled()
                val currentIntro = activity.userInfo?.userDesc
                val isModified = Ref.BooleanRef()
                val updateIntro = Ref.ObjectRef<String?>()
                // The holder starts at the current intro, which may be null when userInfo or
                // userDesc is null.
                updateIntro.element = currentIntro
                CustomDialog.show(TextInputBinder(currentIntro, updateIntro, isModified))
                        .setDialogLifecycleCallback(UserInfoDismissCallback(isModified, updateIntro as Ref.ObjectRef<Any>, activity, UserInfoDismissCallback.ACTION_INTRO))
                        .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                view.postDelayed(EnableViewRunnable(view, 11), 500)
            }
            else -> {
                // Any action outside 0–6 lands here and sends whatever edits the dismiss callbacks
                // have written into modifyModel so far.
                view.disabled()
                activity.showWaitDialog()
                activity.mvpPresenter.updateUserInfo(activity.modifyModel)
                view.postDelayed(EnableViewRunnable(view, 12), 500)
            }
        }
    }

    companion object {
        const val ACTION_AVATAR = 0
        const val ACTION_NICK = 1
        const val ACTION_GENDER = 2
        const val ACTION_BIRTH = 3
        const val ACTION_COUNTRY = 4
        const val ACTION_TRACK = 5
        const val ACTION_INTRO = 6
    }
}
