/*
 * Sends an SMS verification code to a phone number received through ARouter, then checks the code
 * the user types in. initiate turns the route's type into a request code, shows the number and
 * sends the first SMS at once; the resend button repeats the same request. Presenter callbacks
 * drive the rest. Either send outcome starts a 60-second resend countdown. A passed code check
 * branches on type: open password input, bind the phone, or open the bind screen. A successful
 * bind saves the country and closes every activity.
 */
package com.elronor.wego_user.activity.pwd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.clicklisteners.ArouterNavigator
import app.databinding2.ActivityUserModifyReceiveCodeBinding
import app.dialog.MultiTextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.dylanc.longan.startCountDown
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.country.CountryInfo
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.constants.VerifyType
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@AndroidEntryPoint
@Route(path = "/user/activity/password/modify/requested")
@BindPresenter(UserPresenter::class)
class UserVerifyCodeRequestedActivity :
    Hilt_UserVerifyCodeRequestedActivity<IUserMvpView, UserPresenter>(), IUserMvpView {

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    /**
     * ARouter fills these from the route extras by name. Because they are lateinit, reading one
     * before injection throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "phoneNumber")
    lateinit var phoneNumber: String

    @Autowired(name = "countryInfo")
    lateinit var countryInfo: CountryInfo

    @Autowired(name = "type")
    lateinit var type: String

    /**
     * Assigned in onBindView, which has to run before initiate because initiate reads it right
     * away.
     */
    lateinit var binding: ActivityUserModifyReceiveCodeBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        val inflate = ActivityUserModifyReceiveCodeBinding.inflate(layoutInflater)
        binding = inflate
        return inflate.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        // Any type that matches none of the three VerifyType values falls back to request code
        // "1". For example, MODIFY_PWD sends "3".
        val smsRequestType = if (type == VerifyType.MODIFY_PWD.value) {
            "3"
        } else if (type == VerifyType.BIND_PHONE.value) {
            "5"
        } else if (type == VerifyType.VERIFY_PHONE.value) {
            "4"
        } else {
            "1"
        }

        backBtn(binding.toolbar)

        // Display label only. Country code 86 with number 12345 shows "+86 12345", while requests
        // use "86-12345".
        val areaCode = "+" + countryInfo.countryCode + " " + phoneNumber
        binding.inputPhoneNumber.text = areaCode
        binding.phoneNumberEdit.addTextChangedListener(MultiTextWatcher(this, 8))

        binding.receiveCodeButton.setOnClickListener {
            sendSmsCode(smsRequestType)
        }

        binding.nextStepText.setOnClickListener {
            // Sends the number in "code-number" form together with the entered code, trimmed of
            // surrounding whitespace. The safe call skips the check when there is no presenter.
            mvpPresenter?.checkBindByPhone(countryInfo.countryCode + "-" + phoneNumber, binding.phoneNumberEdit.text?.trim().toString())
        }

        LogUtil.d(
            "UserVerifyCodeRequestedActivity.kt-->", "initiate -> 86 -> smsRequestType:" + smsRequestType
        )
        // The first code goes out on open, without a button tap.
        sendSmsCode(smsRequestType)
    }

    fun sendSmsCode(smsRequestType: String) {
        // The fail callback hides this dialog again.
        showWaitDialog()
        mvpPresenter?.requestSmsCode(
            countryInfo.countryCode + "-" + phoneNumber, smsRequestType
        )
    }

    override fun onRequestSmsCodeSuccess() {
        super.onRequestSmsCodeSuccess()

        toast(R.string.send_success_msg)
        // The button counts down from 60 with labels like "...(59)". When the countdown ends, the
        // plain resend label comes back.
        binding.receiveCodeButton.startCountDown(this,
            60,
            { leftTime ->
                binding.receiveCodeButton.text = getString(R.string.repeat_send_has_blank)+ "(" + leftTime + ")"
            },
            {
                binding.receiveCodeButton.text = getString(R.string.repeat_send_has_blank)
            })
    }

    override fun onRequestSmsCodeFail() {
        super.onRequestSmsCodeFail()

        // A failure starts the same countdown, so resends are spaced out whatever the outcome.
        binding.receiveCodeButton.startCountDown(this,
            60,
            { leftTime ->
                binding.receiveCodeButton.text = getString(R.string.repeat_send_has_blank)+ "(" + leftTime + ")"
            },
            {
                binding.receiveCodeButton.text = getString(R.string.repeat_send_has_blank)
            })
        dismissWaitDialog()
    }

    override fun onCheckBindByPhoneSuccess() {
        super.onCheckBindByPhoneSuccess()

        // MODIFY_PWD forwards the number, country and entered code as smsCode, then finishes so
        // Back skips this screen. BIND_PHONE asks the presenter to bind, and the result arrives in
        // onBindUserPhoneSuccessResult. VERIFY_PHONE opens the bind screen and keeps this one
        // open. Any other type does nothing.
        if (type == VerifyType.MODIFY_PWD.value) {
            ARouter.getInstance().build("/user/activity/password/modify/input")
                .withString(
                    "phoneNumber", phoneNumber
                ).withParcelable("countryInfo", countryInfo).withString(
                    "smsCode", binding.phoneNumberEdit.text?.trim().toString()
                ).navigation()
            finish()
        } else if (type == VerifyType.BIND_PHONE.value) {
            mvpPresenter.bindUserPhoneNumber(
                phoneNumber,
                countryInfo,
                binding.phoneNumberEdit.text?.trim().toString()
            )
        } else if (type == VerifyType.VERIFY_PHONE.value) {
            ArouterNavigator.navigate("/user/activity/phone/bind")
        }

    }

    override fun onBindUserPhoneSuccessResult() {
        // The country is cached before finishAllActivities closes the whole activity stack, this
        // screen included.
        DemoCache.saveSelectCountryInfo(countryInfo)
        ActivityUtils.finishAllActivities()
    }

}
