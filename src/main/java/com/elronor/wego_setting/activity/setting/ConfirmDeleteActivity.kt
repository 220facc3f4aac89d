/*
 * Shows the confirm-delete-account screen. onBindView inflates the layout, and initiate fills in
 * the logged-in user's avatar, nickname and id, wires the back button, and attaches a debounced
 * click listener to the confirm text view. The user data arrives through a callback from
 * IUserCore, so the fields are filled whenever that callback runs.
 */
package com.elronor.wego_setting.activity.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.databinding.ActivityLayoutConfirmDeleteAccountBinding
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_frame.activity.DebouncedClickListener
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter
import java.util.Locale

@AndroidEntryPoint
@BindPresenter(value = UserSettingsPresenter::class)
@Route(path = "/settings/activity/confirm/delete/account")
class ConfirmDeleteActivity : Hilt_ConfirmDeleteActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView {

    private lateinit var binding: ActivityLayoutConfirmDeleteAccountBinding
    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = ActivityLayoutConfirmDeleteAccountBinding.inflate(layoutInflater)

        return  binding.root
    }

    override fun initiate(bundle: Bundle?) {
        // The callback may receive null, in which case the avatar load gets null and the nickname
        // is set to an empty string.
        CoreManager.getCore(IUserCore::class.java).getLoginUserInfo(true) {
            binding.avatarImageView.load(it?.avatar)
            binding.nickTextView.text = it?.nick ?: ""
            // Locale.ENGLISH keeps the id digits in ASCII form whatever the device locale is.
            binding.idTextView.text =
                String.format(Locale.ENGLISH, getString(R.string.me_user_id), it?.erbanNo)
        }

        backBtn(binding.toolbar)
        // The safe call means the listener is attached only when the binding has a confirm view.
        binding.confirmTextView?.let {
            it.setOnClickListener(DebouncedClickListener(it, this, 12))
        }
    }
}
