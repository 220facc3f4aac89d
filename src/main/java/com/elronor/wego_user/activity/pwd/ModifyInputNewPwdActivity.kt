/*
 * Screen for entering a new password, reached through the route path with phoneNumber, countryInfo
 * and smsCode supplied by ARouter autowiring. It inflates its binding and wires the back button, a
 * text watcher on the password field and a click handler on the complete text. When the presenter
 * reports a successful reset, it finishes every activity.
 */
package com.elronor.wego_user.activity.pwd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_main.widget.live.ViewClickHandler
import app.databinding2.UserModifyInputNewPwdBinding
import mvp.BindPresenter
import app.dialog.MultiTextWatcher

@BindPresenter(UserPresenter::class)
@Route(path = "/user/activity/password/modify/input")
public class ModifyInputNewPwdActivity : Hilt_ModifyInputNewPwdActivity<IUserMvpView, UserPresenter>(), IUserMvpView {
    @JvmField
    @Autowired(name = "phoneNumber")
    public var phoneNumber: String? = null

    @JvmField
    @Autowired(name = "countryInfo")
    public var countryInfo: CountryInfo? = null

    @JvmField
    @Autowired(name = "smsCode")
    public var smsCode: String? = null

    /**
     * Lateinit, so reading it before onBindView assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: UserModifyInputNewPwdBinding

    override fun onBindView(inflater: LayoutInflater): View? {
        binding = UserModifyInputNewPwdBinding.inflate(inflater)
        return binding.getRoot()
    }

    override fun initiate(savedInstanceState: Bundle?) {
       backBtn(binding.toolbar)
        binding.passwordEdit.addTextChangedListener(MultiTextWatcher(this, 7))
        binding.completePwdText.setOnClickListener(ViewClickHandler(this, 9))
    }

    override fun onResetPwdSuccessResult() {
        // Closes the whole activity stack after the reset succeeds, not just this screen.
        ActivityUtils.finishAllActivities()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
