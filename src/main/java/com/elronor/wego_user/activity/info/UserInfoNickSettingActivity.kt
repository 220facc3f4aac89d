/*
 * Screen for editing the current user's nickname, reached by its route path and bound to a
 * UserPresenter. onBindView inflates the binding that initiate then reads, so initiate relies on
 * onBindView having run first. Input, counter and toolbar wiring happen only when the presenter
 * has a current nick. Without one, none of them is set up.
 */
package com.elronor.wego_user.activity.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.showKeyBoard
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.R
import com.elronor.wego_main.widget.live.ViewClickHandler
import app.dialog.MultiTextWatcher
import app.databinding2.UserInfoNickSettingBinding
import mvp.BindPresenter

@Route(path = "/user/activity/nick/setting")
@BindPresenter(UserPresenter::class)
class UserInfoNickSettingActivity :
    Hilt_UserInfoNickSettingActivity<IUserMvpView, UserPresenter>(),
    IUserMvpView {

    /**
     * Because this is lateinit, any access before onBindView throws.
     */
    lateinit var _binding: UserInfoNickSettingBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = UserInfoNickSettingBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(bundle: Bundle?) {
        // The back button is wired whether or not a nick exists.
        backBtn(_binding.toolbar)
        (mvpPresenter.currentUserInfo?.nick)?.let {
            // 输入框附带原有昵称
            val inputText = _binding.nickInput
            inputText.showKeyBoard(300L)
            inputText.setText(it)
            // This puts the cursor after the existing text; for a nick of "abc" it lands at
            // position 3.
            inputText.setSelection(it.length)
            inputText.addTextChangedListener(MultiTextWatcher(this, 6))
            // 昵称字数
            val nickCountStr = getString(R.string.user_nick_input_settings, it.length)
            // The counter starts from the current nick's length, formatted into the string
            // resource.
            _binding.nickCountText.text = nickCountStr
            _binding.toolbar.setOnRightBtnClickListener(ViewClickHandler(this, 8))
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
