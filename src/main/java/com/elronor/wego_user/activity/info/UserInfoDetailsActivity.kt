/*
 * Shows the signed-in user's profile and lets them edit avatar, nick, gender, birth date, country,
 * intro, tracking and private photos. On start the activity asks the user core for the profile and
 * fills the screen when a matching UserUpdateEvent arrives, through bindUserInfo. Edits are
 * collected in modifyModel, and oldModifyModel keeps the last bound avatar and nick for rollback.
 * Avatar, gender and birth changes are sent at once through the presenter, while nick, country and
 * tracking only change modifyModel and the labels. The presenter reports back through the
 * IUserMvpView callbacks near the end of the class.
 */
package com.elronor.wego_user.activity.info

import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_login.country.CountryListActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.adapter.SelectPicAdapter
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.bindSelectPic
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.support.SelectPicModel
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.bean.UserInfoModifyModel
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_framework.oss.FileOssFileManager
import com.calvenor.android.R
import com.yalantis.ucrop.decoration.GridSpacingItemDecoration
import com.elronor.wego_frame.activity.DialogDismissCallback
import com.elronor.wego_frame.activity.TipsDialogBinder
import app.ui.dialog.DialogBindListener
import app.databinding2.UserInfoDetailsBinding
import kotlin.jvm.internal.Ref
import mvp.BindPresenter
import androidx.core.content.ContextCompat
import java.io.File
import java.time.LocalDate
import com.elronor.wego_core.R as CoreR
import com.elronor.wego_component.R as ComponentR

/**
 * Routed screen whose presenter is UserPresenter; the activity also acts as that presenter's view,
 * so update results and VIP checks come back into its overrides.
 */
@BindPresenter(UserPresenter::class)
@Route(path = "/user/activity/details")
class UserInfoDetailsActivity : Hilt_UserInfoDetailsActivity<IUserMvpView, UserPresenter>(),
    IUserMvpView {

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Static so that code holding only the activity can start an upload with a local image
         * path. The picked file is shown at once as a preview. On code 200 the returned string
         * becomes modifyModel.avatar and is sent; on any other code the preview is replaced by
         * userInfo's avatar and the result is shown as a toast.
         */
        @JvmStatic fun uploadAvatar(activity: UserInfoDetailsActivity, fileName: String?) {
            // A null or empty path stops here before any wait dialog is shown, so nothing is left
            // open.
            if (fileName.isNullOrEmpty()) {
                activity.toast(R.string.return_data_error)
                return
            }

            activity.showWaitDialog(CoreR.string.uploading_waiting)
            // 上传图片
            activity.binding.userSettingsAvatarImageView
                .load(fileName) {
                    size(200, 200)
                }
            // The wait dialog shown above is dismissed first thing in this callback, on both
            // outcomes.
            FileOssFileManager.uploadFile(File(fileName)) { code, result ->
                activity.dismissWaitDialog()
                if (code == 200) {
                    activity.modifyModel.avatar = result
                    activity.mvpPresenter.updateUserInfo(activity.modifyModel)
                } else {
                    activity.binding.userSettingsAvatarImageView
                        .load(activity.userInfo?.avatar) {
                            size(200, 200)
                        }
                    activity.toast(result)
                }
            }
        }
    }

    /**
     * Last profile received, set by bindUserInfo; the gender dialog compares against it and a
     * failed avatar upload reloads its avatar.
     */
    var userInfo: UserInfo? = null
    lateinit var binding: UserInfoDetailsBinding
    /**
     * Lazy with no locking, which assumes it is only touched on the main thread; it collects
     * pending edits and is passed whole to updateUserInfo.
     */
    val modifyModel: UserInfoModifyModel by lazy(LazyThreadSafetyMode.NONE) { UserInfoModifyModel() }
    /**
     * 备份原始数据，用来回退
     * current used backup avatar and nick
     */
    private val oldModifyModel: UserInfoModifyModel by lazy(LazyThreadSafetyMode.NONE) { UserInfoModifyModel() }
    /**
     * Backs the photo grid; its rows are rebuilt from the profile whenever a user-info event
     * arrives.
     */
    private val selectPicAdapter: SelectPicAdapter = SelectPicAdapter()

    override fun initiate(savedInstanceState: Bundle?) {
        // This receiver is registered ahead of the query further down, so a reply posted as a
        // UserUpdateEvent finds it listening; events of other types are ignored.
        receiveEvent<UserUpdateEvent> {
            if (it.type == "USER_INFO_REQUEST") {
                val u = it.userInfo ?: return@receiveEvent
                bindUserInfo(u)
                userInfo = u
                // A null photo list leaves the grid with its initial entry, because the whole
                // block is skipped.
                val pictures = u.privatePhoto
                pictures?.let { i ->
                    val list = mutableListOf<SelectPicModel>()
                    i.forEach { item ->
                        list.add(SelectPicModel(null, item.photoUrl, item.pid.toLong()))
                    }
                    selectPicAdapter.setList(list)
                    // Below six photos an extra SelectPicModel.create() entry is appended; for
                    // example 4 photos give 5 grid items, while 6 photos give exactly 6.
                    if (i.size < 6) {
                        selectPicAdapter.addData(SelectPicModel.create())
                    }
                }
            }
        }

        binding.picRecyclerView.apply {
            // Three columns with scrolling turned off in both directions, so the grid does not
            // scroll by itself and lays out every row.
            layoutManager = object : GridLayoutManager(this@UserInfoDetailsActivity, 3) {
                override fun canScrollVertically() = false

                override fun canScrollHorizontally() = false
            }
            // 11dp gaps between columns and rows; the true flag also adds that spacing around the
            // outer edges.
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    Dimens.dp2px(11f),
                    true
                )
            )
            adapter = selectPicAdapter
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        }.bindSelectPic(this, selectPicAdapter, QiNiuUploadDelegate(this))
        // Seeds the adapter before any profile arrives, so the grid is not empty while the query
        // runs.
        selectPicAdapter.setList(SelectPicModel.create())

        // Starts the profile load; the data reaches the screen through the event receiver
        // registered above.
        CoreManager.getCore(IUserCore::class.java)
            .asyncQueryUsers(mvpPresenter.currentUserId)

        backBtn(binding.toolbar)
        binding.userSettingsAvatarImageView?.setOnClickListener { uploadAvatar() }
        binding.userSettingsNickBackgroundTextView?.setOnClickListener { eidtNick() }
        binding.userSettingsGenderBackgroundTextView?.setOnClickListener { editGender() }
        binding.userSettingsBirthBackgroundTextView?.setOnClickListener { editBirth() }
        binding.userSettingsLivingBackgroundTextView?.setOnClickListener { editLocation() }
        binding.userSettingsTrackBackgroundTextView?.setOnClickListener { settingTrackingSwitch() }
        binding.userDescTitleTextView?.setOnClickListener { modifyIntro() }
        // The save button is wired to a UserInfoClickListener with action 7, unlike the other
        // rows, which call local methods.
        binding.saveTextView?.setOnClickListener(UserInfoClickListener(binding.saveTextView, this, 7))
        binding.attachmentTipTextView
            .text = StringUtils.getString(CoreR.string.picker_image_exceed_max_image_select, 6)
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = UserInfoDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new one, then refreshes the
        // profile, going to the network only when nothing is cached.
        setIntent(intent)
        CoreManager.getCore(IUserCore::class.java)
            .asyncQueryUsersIfNoCacheFromNet(mvpPresenter.currentUserId)
    }

    private fun uploadAvatar() {
        UserInfoClickListener(binding.userSettingsAvatarImageView, this, UserInfoClickListener.ACTION_AVATAR).onClick(null)
    }


    private fun eidtNick() {
        // The nick screen is started for a result; onActivityResult reads its reply under the same
        // DEFAULT_CODE.
        ARouter.getInstance().build("/user/activity/nick/setting").navigation(this, UserInfoNickSettingActivity.DEFAULT_CODE)
    }

    private fun editGender() {
        val genders = arrayOf(
            getString(CoreR.string.gender_male),
            getString(CoreR.string.gender_female)
        )
        // The preselected row comes from modifyModel, not userInfo; any value other than Male,
        // including null, selects the female row (index 1).
        val selectedIndex = if (modifyModel.gender == Gender.Male) 0 else 1
        AlertDialog.Builder(this)
            .setSingleChoiceItems(genders, selectedIndex) { dialog, which ->
                modifyModel.gender = if (which == DEFAULT_INDEX) Gender.Male else Gender.Female
                binding.userSettingsGenderTextView?.text = genders[which]
                dialog.dismiss()
                // Picking the gender already stored on the profile closes the dialog without
                // asking or sending an update.
                if (modifyModel.gender == userInfo?.gender) return@setSingleChoiceItems
                AlertDialog.Builder(this@UserInfoDetailsActivity)
                    .setTitle(R.string.confirm_update_gender)
                    .setPositiveButton(R.string.confirm_update) { _, _ ->
                        mvpPresenter.updateUserInfo(modifyModel)
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
            .show()
    }

    @SuppressLint("SetTextI18n")
    private fun editBirth() {
        // The dialog opens at the birth held in modifyModel; its callback ignores the Int argument
        // and a null date does nothing.
        MCEditBirthDialog(
            context = this,
            age = modifyModel.birth
        ) { date: LocalDate?, _: Int ->
            if (date != null) {
                AlertDialog.Builder(this@UserInfoDetailsActivity)
                    .setMessage(R.string.confirm_update_birth)
                    .setPositiveButton(R.string.confirm_update) { _, _ ->
                        modifyModel.birth = date.toString()
                        mvpPresenter.updateUserInfo(modifyModel)
                        // Builds the label by hand with zero padding: year 2001, month 3, day 7
                        // gives "2001-03-07".
                        binding.userSettingsBirthTextView?.text = "${date.year}" + "-" +
                                "${date.monthValue}".padStart(2, '0') +
                                "-" +
                                "${date.dayOfMonth}".padStart(2, '0')
                    }
                    .show()
            }
            true
        }.show()
    }

    private fun editLocation() {
        selectCountry()
    }

    private fun selectCountry() {
        val intent = Intent(this, CountryListActivity::class.java)
        // Request code 2001 is matched in onActivityResult to read the chosen country.
        startActivityForResult(intent, 2001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored for every request code.
        if (resultCode != RESULT_OK) return
        when (requestCode) {
            // The nick screen returns the trimmed new nick; like the other edits it is sent on save.
            UserInfoNickSettingActivity.DEFAULT_CODE -> {
                modifyModel.nick = data?.getStringExtra("nickName") ?: return
                binding.userSettingsNickTextView.text = modifyModel.nick
            }
            2001 -> {
                // From API 33 the typed getParcelableExtra overload is used, because the untyped
                // one is deprecated there.
                val countryInfo: CountryInfo? = if (Build.VERSION.SDK_INT >= 33) {
                    data?.getParcelableExtra("selectedCountry", CountryInfo::class.java)
                } else {
                    data?.getParcelableExtra("selectedCountry")
                }
                if (null == countryInfo) {
                    LogUtil.d(TAG, "onActivityResult --> countryInfo == null")
                    return
                }
                // Only the short country code is stored for the update; the name and flag are
                // display only.
                modifyModel.country = countryInfo.countryShort
                binding.userSettingsLivingTextView?.text = (countryInfo.getCountryNameStr(this)
                    ?: getString(CoreR.string.unknown))
                binding.nationalFlagImageView?.load(countryInfo.countryIcon) {
                    size(80, 80)
                }
            }
        }
    }

    private fun modifyIntro() {
        UserInfoClickListener(binding.userDescTitleTextView, this, UserInfoClickListener.ACTION_INTRO).onClick(null)
    }

    private fun close() {
        finish()
    }

    private fun settingTrackingSwitch() {
        mvpPresenter.checkVipForbidTrackAvailable(false)
    }

    /**
     * Three outcomes: a VIP who already forbids tracking is switched back to allowed with no
     * dialog, any other VIP gets the tracking settings dialog, and a non-VIP gets the no-VIP
     * layout.
     */
    override fun onCheckVipForbidTrackAvailable(isVip: Boolean, isForbidTracking: Boolean) {
        if (isVip && isForbidTracking) {
            updateAllowTrack(false)
        } else if (isVip) {
            CustomDialog.show(
                DialogClickBinder(
                    R.layout.dialog_layout_tracking_settings,
                    this,
                    0
                ) as OnBindView<CustomDialog>
            )
                .setCancelable(true)
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setEnterAnimResId(R.anim.anim_custom_pop_enter)
                .setExitAnimResId(R.anim.anim_custom_pop_exit)
                .show()
        } else {
            CustomDialog.show(
                DialogBindListener(
                    R.layout.dialog_layout_tracking_settings_no_vip,
                    6
                )
            )
                .setCancelable(true)
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setEnterAnimResId(R.anim.anim_custom_pop_enter)
                .setExitAnimResId(R.anim.anim_custom_pop_exit)
                .show()
        }
    }

    /**
     * Changes only the pending model value and its label; nothing is sent to the server from here.
     */
    fun updateAllowTrack(allowTrack: Boolean) {
        modifyModel.allowTrack = allowTrack
        binding.userSettingsTrackTextView.setText(
            if (allowTrack) {
                CoreR.string.allow
            } else {
                CoreR.string.user_settings_forbid_tracking
            }
        )
    }

    override fun onUpdateUserInfoFailed(code: Int) {
        // Only failure code 10920 triggers a rollback; other codes leave the screen and
        // modifyModel as they are.
        if (code == 10920) {
            // 回退昵称和头像
            binding.userSettingsAvatarImageView
                .load(oldModifyModel.avatar) {
                    size(320, 320)
                }
            binding.userSettingsNickTextView.setText(oldModifyModel.nick)
            // Clearing these keeps the rejected avatar and nick out of modifyModel, so the next
            // update does not carry them again.
            modifyModel.avatar = null
            modifyModel.nick = null
        }
    }

    override fun onUpdateUserInfoSuccess(userInfo: UserInfo) {
        bindUserInfo(userInfo)
    }

    override fun showTipsDialog(msg: String) {
        val title = StringUtils.getString(CoreR.string.tip_tips)!!
        val confirm = getString(ComponentR.string.confirm)
        // One flag object is shared by the binder and the dismiss callback, so both act on the
        // same state.
        val flagRef = Ref.BooleanRef()
        // The dialog cannot be cancelled by back or outside taps, so it closes only through its
        // own button.
        CustomDialog.build(
            TipsDialogBinder(msg, confirm, title, flagRef, ComponentR.layout.dialog_layout_tips, 13)
        )
            .setDialogLifecycleCallback(DialogDismissCallback(flagRef, 13))
            .setMaskColor(ContextCompat.getColor(this, ComponentR.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show(this)
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        // reset
        modifyModel.gender = null
        // Gender and birth are cleared on every bind, so they stay empty in modifyModel until the
        // user edits them again.
        modifyModel.birth = null
        this.userInfo = userInfo
        // The backup is taken from each bound profile, so a later rollback returns to the last
        // profile the server sent.
        oldModifyModel.avatar = userInfo.avatar
        oldModifyModel.nick = userInfo.nick
        binding.userSettingsAvatarImageView
            .load(userInfo.avatar) {
                size(320, 320)
            }
        binding.userSettingsNickTextView
            .text = userInfo.nick
        binding.userSettingsBirthTextView?.text = TimeKit.getDateTimeString(userInfo.birth, "yyyy-MM-dd")
        binding.userSettingsLivingTextView?.text = userInfo.countryInfo?.getCountryNameStr(this) ?: getString(
            CoreR.string.unknown
        )
        binding.nationalFlagImageView?.load(userInfo.countryInfo?.countryIcon) {
            size(80, 80)
        }
        binding.userSettingsGenderTextView?.text = if (userInfo.gender == Gender.Male) {
            getString(CoreR.string.gender_male)
        } else getString(CoreR.string.gender_female)
        // Only an explicit false locks a row; null is treated as editable. A locked row loses its
        // side icons and stops taking clicks.
        if (userInfo.canUpdateGender == false) {
            binding.userSettingsGenderBackgroundTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            binding.userSettingsGenderBackgroundTextView?.isClickable = false
        }
        if (userInfo.canUpdateBirth == false) {
            binding.userSettingsBirthBackgroundTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            binding.userSettingsBirthBackgroundTextView?.isClickable = false
        }
        if (userInfo.canUpdateCountry == false) {
            binding.userSettingsLivingBackgroundTextView?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
            binding.userSettingsLivingBackgroundTextView?.isClickable = false
            binding.userSettingsLivingTipsTextView.text = getString(CoreR.string.user_info_country_edit_limit_tips)
        } else {
            binding.userSettingsLivingTipsTextView.text = getString(CoreR.string.user_info_country_edit_tips)
        }
        binding.userDescContentTextView.text =
            if (userInfo.userDesc.isNullOrEmpty()) getString(CoreR.string.no_personal_intro) else userInfo.userDesc
        binding.userSettingsTrackTextView.setText(
            if ((userInfo.allowTrack ?: true)) {
                CoreR.string.allow
            } else {
                CoreR.string.user_settings_forbid_tracking
            }
        )
    }

}
