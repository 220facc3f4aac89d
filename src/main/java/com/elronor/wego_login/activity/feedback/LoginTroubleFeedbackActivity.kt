/*
 * Shows the screen where a user reports a login problem: the login method that failed, a
 * description, a phone number or mail address, a country, and up to six photos. onBindView
 * inflates _binding, and initiate then wires every view, so initiate relies on onBindView having
 * run. The text listeners recompute whether the submit button is highlighted. The country picker
 * returns through onActivityResult and replaces _countryInfo. The presenter's success callbacks
 * show the customer-service and submit-success dialogs.
 */
package com.elronor.wego_login.activity.feedback

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.backBtn
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.bindSelectPic
import com.elronor.wego_component.ext.compatibleVerticalScroll
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.auth.bean.LoginServiceInfo
import com.elronor.wego_core.support.SelectPicModel
import com.elronor.wego_login.adapter.PhotosSelectPicAdapter
import com.elronor.wego_login.base.LoginMethod
import com.calvenor.android.R
import app.databinding.LoginTroubleFeedbackBinding
import app.dialog.DialogDismissCallback
import com.blankj.utilcode.util.KeyboardUtils
import mvp.BindPresenter

@Route(path = "/login/activity/trouble/feedback")
@BindPresenter(LoginPresenter::class)
class LoginTroubleFeedbackActivity : Hilt_LoginTroubleFeedbackActivity<ILoginMvpView, LoginPresenter>(), ILoginMvpView {

    /**
     * Assigned in onBindView; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: LoginTroubleFeedbackBinding

    /**
     * Set first by inject() in the parent class and later replaced by a country chosen in the
     * picker.
     */
    lateinit var _countryInfo: CountryInfo

    val photosAdapter = PhotosSelectPicAdapter()

    /**
     * Kept in sync with the radio group; its value is what the submit callback sends to the
     * presenter.
     */
    @JvmField var selectedLoginMethod: LoginMethod = LoginMethod.Invalid

    /**
     * Filled from the intent by the ARouter injector, and must equal a LoginMethod constant name.
     */
    @JvmField
    var loginMethod: String = "Invalid"

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = LoginTroubleFeedbackBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun initiate(bundle: Bundle?) {
        KeyboardUtils.fixAndroidBug5497(this)
        backBtn(_binding.toolbar)
        _binding.toolbar.setOnRightBtnClickListener {
            mvpPresenter.getLoginCustomerService()
        }

        // valueOf throws IllegalArgumentException for a name that is not a LoginMethod constant;
        // "Password" checks only rbLoginMethodPwd, while "Invalid" leaves all three unchecked.
        selectedLoginMethod = LoginMethod.valueOf(loginMethod)
        _binding.rbLoginMethodVerificationCode.isChecked = selectedLoginMethod == LoginMethod.VerifyCode
        _binding.rbLoginMethodPwd.isChecked = selectedLoginMethod == LoginMethod.Password
        _binding.rbLoginMethodGoogle.isChecked = selectedLoginMethod == LoginMethod.ThirdLogin
        _binding.loginTroubleDescribeEditText.addTextChangedListener(FeedbackTextWatcher(this, 0))
        _binding.phoneNumberEditText.doOnTextChanged { _, _, _, _ ->
            updateSubmitState(this)
        }
        _binding.mailEditText.doOnTextChanged { text, _, _, _ ->
            updateSubmitState(this)
        }
        // The buttons are checked in a fixed order, and if none is checked the method falls back
        // to Invalid.
        _binding.rgLoginMethod.setOnCheckedChangeListener {_, _ ->
            selectedLoginMethod = when {
                _binding.rbLoginMethodVerificationCode.isChecked -> LoginMethod.VerifyCode
                _binding.rbLoginMethodPwd.isChecked -> LoginMethod.Password
                _binding.rbLoginMethodGoogle.isChecked -> LoginMethod.ThirdLogin
                else -> LoginMethod.Invalid
            }
        }
        _binding.countryNameContentTextView.setOnClickListener {
            // 选择国家码
            ARouter.getInstance().build("/login/activity/country/list").navigation(this, 10001)
        }
        _binding.loginTroubleDescribeEditText.compatibleVerticalScroll(R.id.login_trouble_describe_edit_text)

        _binding.loginFeedbackPhotoList.apply {
            // Turning off change animations makes an item update redraw in place without a
            // cross-fade.
            itemAnimator.let {
                if (it is DefaultItemAnimator) {
                    it.supportsChangeAnimations = false
                }
            }
            // This is a four-column grid with scrolling turned off in both directions, so six
            // photos take two rows and scroll with the page.
            layoutManager = object: GridLayoutManager(
                this@LoginTroubleFeedbackActivity, 4
            ) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
            adapter = photosAdapter
            setHasFixedSize(true)
            bindSelectPic(
                this@LoginTroubleFeedbackActivity,
                photosAdapter,
                maxItem = 6
            )
        }
        // Starts the grid from SelectPicModel.create(); bindSelectPic above limits selection to
        // six items.
        photosAdapter.setList(SelectPicModel.create())
        _binding.loginFeedbackSubmitTextView.setOnClickListener {
            // 提交反馈
            submitLoginFeedback()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the country views on every resume, which also covers the first display after
        // injection.
        updateCountryView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a cancelled picker, goes straight to super unchanged.
        if (10001 == requestCode && RESULT_OK == resultCode) {
            // From API 33 the typed getParcelableExtra overload is used, and older versions use
            // the untyped one.
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra("selectedCountry", CountryInfo::class.java)
            } else {
                data?.getParcelableExtra<CountryInfo>("selectedCountry")
            }
            // A null result keeps the current country and leaves the views unchanged.
            if (null == info) {
                LogUtil.d(TAG, "onActivityResult --> countryInfo == null")
            } else {
                LogUtil.d(TAG, "onActivityResult --> countryInfo != null")
                _countryInfo = info
                updateCountryView()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun submitLoginFeedback() {
        val description = _binding.loginTroubleDescribeEditText.text.toString().trim { it <= ' ' }
        val phoneNumber = _binding.phoneNumberEditText.text.toString().trim { it <= ' ' }
        val mailBox = _binding.mailEditText.text.toString().trim { it <= ' ' }
        // 提交意见反馈
        // FeedbackClickListener checks the fields, uploads the pictures and then submits.
        FeedbackClickListener(this, 1).onClick(_binding.loginFeedbackSubmitTextView)
    }

    /**
     * Shows the customer-service list (binder mode 0) in a centred dialog that cannot be cancelled
     * by back or an outside tap.
     */
    override fun onGetLoginCustomerServiceSuccess(result: MutableList<LoginServiceInfo>) {
        CustomDialog.show(
            ServiceInfoDialogBinder(result, this, R.layout.dialog_layout_contact_customer_service, 0) as OnBindView<CustomDialog>
        )
            .setMaskColor(androidx.core.content.ContextCompat.getColor(this, com.elronor.wego_core.R.color.black40))
            .setEnterAnimResId(R.anim.anim_common_bottom_dialog_in)
            .setExitAnimResId(R.anim.anim_common_bottom_dialog_out)
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    /**
     * Uses the submit-success layout with binder mode 1 and a darker mask, and attaches
     * DialogDismissCallback(1) to the dialog's lifecycle.
     */
    override fun onSubmitLoginFeedbackSuccess(result: MutableList<LoginServiceInfo>) {
        CustomDialog.show(
            ServiceInfoDialogBinder(result, this, R.layout.dialog_layout_submit_success_login_feedback, 1) as OnBindView<CustomDialog>
        )
            .setDialogLifecycleCallback(DialogDismissCallback(1) as DialogLifecycleCallback<CustomDialog>)
            .setMaskColor(androidx.core.content.ContextCompat.getColor(this, com.elronor.wego_core.R.color.black50))
            .setEnterAnimResId(R.anim.anim_common_bottom_dialog_in)
            .setExitAnimResId(R.anim.anim_common_bottom_dialog_out)
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
    }

    fun updateCountryView() {
        // The text shown is the country name that CountryInfo builds for this context, not a
        // dialling code.
        val areaCode = _countryInfo.getCountryNameStr(this)
        _binding.countryNameContentTextView.text = areaCode
        _binding.countryFlagImageView.apply {
            load(_countryInfo.countryIcon)
        }
    }

    companion object {
        const val INVALID_CODE = 0

        // The submit button is highlighted once a description and at least one contact way are filled in.
        @JvmStatic
        fun updateSubmitState(activity: LoginTroubleFeedbackActivity) {
            // Trimming drops spaces and control characters at both ends, so a field that holds
            // only whitespace counts as empty.
            val describeStr = activity._binding.loginTroubleDescribeEditText.text.toString().trim { it <= ' ' }
            val phoneNumberStr = activity._binding.phoneNumberEditText.text.toString().trim { it <= ' ' }
            val mailStr = activity._binding.mailEditText.text.toString().trim { it <= ' ' }
            val isFilled = describeStr.isNotEmpty() &&
                (phoneNumberStr.isNotEmpty() || mailStr.isNotEmpty())
            // isSelected changes only how the button looks; its click listener still runs when the
            // button is not highlighted.
            activity._binding.loginFeedbackSubmitTextView.isSelected = isFilled
        }
    }
}
