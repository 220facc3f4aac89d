/*
 * Shows the signed-in user's stored phone number as a country code and a local number, taken from
 * the first two pieces of the phone string split at "-". onBindView inflates the layout and must
 * run before initiate, because binding reads the lateinit _binding. initiate matches the code
 * against the cached country list, or asks the presenter for the list when the cache is empty;
 * onGetCountryList then does the same match when the list arrives. The matched country's code is
 * shown with a "+" prefix.
 */
package com.elronor.wego_user.activity.pwd

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_main.widget.live.ViewClickHandler
import app.databinding2.UserModifyInputPhoneBinding
import mvp.BindPresenter

@Route(path = "/user/activity/password/modify")
@BindPresenter(UserPresenter::class)
class ModifyPwdInputActivity : Hilt_ModifyPwdInputActivity<IUserMvpView, UserPresenter>(),
    IUserMvpView {

    private var phoneCountryCode: String? = null
    var selectedCountry : CountryInfo? = null
    lateinit var _binding: UserModifyInputPhoneBinding
    private val binding: UserModifyInputPhoneBinding
        get() = _binding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        val inflated = UserModifyInputPhoneBinding.inflate(layoutInflater)
        _binding = inflated
        return inflated.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
        // For a phone of "1-5550100" the code is "1". When the user or phone is null, initiate
        // returns here, so the number field and the receive-code click listener stay unset.
        this.phoneCountryCode = mvpPresenter.currentUserInfo?.phone?.split("-")?.get(0) ?: return
        val countries = DemoCache.readCountryInfo()
        if (countries.isNullOrEmpty()) {
            mvpPresenter.getCountryList()
        } else {
            // Every country whose code matches overwrites selectedCountry, so the last match in
            // the list is the one displayed.
            countries.mapIndexed { _, countryInfo ->
                if (countryInfo.countryCode == phoneCountryCode) {
                    selectedCountry = countryInfo
                    updateCountryCodeText()
                }
            }
        }
        // 设置手机号
        this.binding.phoneNumber.setText(
            this.mvpPresenter.currentUserInfo?.phone?.split("-")?.get(1) ?: return
        )
        binding.receiveCodeButton.setOnClickListener(ViewClickHandler(this,10))
    }

    private fun updateCountryCodeText() {
        binding.phoneCountCode.setText("+${selectedCountry?.countryCode}")
    }

    /**
     * Runs the same match as initiate once the list requested there arrives, using
     * phoneCountryCode saved before the request.
     */
    override fun onGetCountryList(countryList: List<CountryInfo>) {
        super.onGetCountryList(countryList)
        countryList.mapIndexed { _, countryInfo ->
            if (countryInfo.countryCode == phoneCountryCode) {
                selectedCountry = countryInfo
                updateCountryCodeText()
            }
        }
    }

    companion object {
        private  const val DEFAULT_VALUE = 0

    }
}
