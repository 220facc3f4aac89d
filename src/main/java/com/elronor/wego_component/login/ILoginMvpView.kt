/*
 * Adds login-flow callbacks to the certification view for SMS codes, customer-service info,
 * feedback, password reset and country lists. Each one has an empty default body, so a screen
 * overrides only the ones it needs.
 */
package com.elronor.wego_component.login

import com.elronor.wego_core.auth.bean.LoginServiceInfo
import com.elronor.wego_core.country.CountryInfo

interface ILoginMvpView : IBaseCertMvpView {
    /**
     * 请求短信成功
     */
    fun onRequestSmsCodeSuccess() {

    }

    fun onRequestSmsCodeFail(code: Int) {

    }

    fun onCheckSmsCodeSuccess(phone: String, smsCode: String) {

    }

    fun onGetLoginCustomerServiceSuccess(result: MutableList<LoginServiceInfo>) {

    }

    fun onSubmitLoginFeedbackSuccess(result: MutableList<LoginServiceInfo>) {

    }

    fun onForgetPwdModifySuccessResult() {

    }

    fun onGetCountryListResult(countryInfo: List<CountryInfo>?) {

    }

}
