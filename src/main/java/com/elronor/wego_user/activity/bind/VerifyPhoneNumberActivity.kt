/*
 * Shows the current user's stored phone number on a verification screen and opens a code-request
 * screen for it. initiate subscribes to user-update events and then asks the user core for the
 * current user; the event handler splits the phone on "-" into a country code and a local number.
 * The code is matched against a country list, read from cache or fetched through the presenter,
 * and the match fills the "+code" label. A country returned from another screen under request
 * 10001 replaces that match, and the receive-code button passes the selected country on.
 */
package com.elronor.wego_user.activity.bind

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import app.databinding2.ActivityVerifyPhoneNumberBinding
import com.elronor.wego_user.constants.VerifyType
import mvp.BindPresenter

@Route(path = "/user/activity/phone/verify")
@BindPresenter(UserPresenter::class)
class VerifyPhoneNumberActivity :  Hilt_VerifyPhoneNumberActivity<IUserMvpView, UserPresenter>(),
    IUserMvpView {
    /**
     * Assigned in onBindView; initiate reads it, so onBindView must have run first.
     */
    lateinit var binding:ActivityVerifyPhoneNumberBinding
    /**
     * Set from the part of the user's phone before the first "-", and used to pick the matching
     * country.
     */
    var countryCode: String? = null
    var selectedCountry: CountryInfo? = null

    override fun initiate(savedInstanceState: Bundle?){
        backBtn(binding.toolbar)
        // The subscription is made before the query below, and only the two listed event types are
        // acted on.
        receiveEvent<UserUpdateEvent> {
            if (it.type == "USER_INFO_REQUEST" || it.type == "USER_INFO_UPDATE") {
                it.userInfo?.let { user ->
                    try {
                        // The phone is expected as "code-number", e.g. "44-7000" gives code "44"
                        // and number "7000". Without a "-", index 1 throws and is caught below,
                        // but only after countryCode is set and the list lookup has run.
                        user.phone.split("-")[0]?.let {
                            // loadCountryList compares against countryCode, so the code must be
                            // stored first.
                            countryCode = it;loadCountryList()
                            user.phone.split("-")[1]?.let { phoneNumber ->
                                binding.inputPhoneNumber.setText(phoneNumber)
                                // The code screen sends the SMS and, once the code is checked, opens the new-number screen.
                                binding.receiveCodeButton.setOnClickListener {
                                    // selectedCountry is read at click time, so a later country
                                    // pick is what gets sent; it may still be null if nothing
                                    // matched.
                                    ARouter.getInstance().build("/user/activity/password/modify/requested").withString("phoneNumber", phoneNumber)
                                        .withString("type", VerifyType.VERIFY_PHONE.value).withParcelable("countryInfo", selectedCountry).navigation()
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        LogUtil.i(
                            "VerifyPhoneNumberActivity.kt-->",
                            "onReceiveUserUpdateEvent -> error: " + e.message
                        )
                    }
                }

            }
        }
        CoreManager.getCore(IUserCore::class.java).asyncQueryUsersIfNoCacheFromNet(mvpPresenter.currentUserId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request 10001 is handled.
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            val countryInfo: CountryInfo? = data?.let {
                // From API 33 the typed getParcelableExtra is used; older versions fall back to
                // the untyped call.
                if (Build.VERSION.SDK_INT >= 33) {
                    it.getParcelableExtra("selectedCountry", CountryInfo::class.java)
                } else {
                    it.getParcelableExtra("selectedCountry")
                }
            }
            // A missing extra leaves the earlier selection and label unchanged.
            if (countryInfo == null) {
                LogUtil.d(TAG, "onActivityResult --> countryInfo == null")
                return
            }
            LogUtil.d(TAG, "onActivityResult --> countryInfo != null")
            selectedCountry = countryInfo
            updateCountryCodeText()
        }
    }

    override fun onBindView(inflater:LayoutInflater):View{
        binding = ActivityVerifyPhoneNumberBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Every matching entry is applied in turn, so if several share the code, the last one wins.
     */
    override fun onGetCountryList(countryList: List<CountryInfo>) {
        super.onGetCountryList(countryList)
        countryList.forEach {
            if (it.countryCode == countryCode) {
                selectedCountry = it;updateCountryCodeText()
            }
        }
    }

    fun updateCountryCodeText() {
        // With no selected country the label reads "+null".
        binding.phoneCountryCode.text = "+${selectedCountry?.countryCode}"
    }


    /**
     * 从缓存加载或者请求接口加载
     */
    fun loadCountryList() {
        // A null or empty cache triggers a presenter fetch whose result arrives in
        // onGetCountryList, which repeats the same matching.
        val list = DemoCache.readCountryInfo()
        if(list.isNullOrEmpty()) {
            mvpPresenter.getCountryList()
        } else {
            list.forEach {
                if (it.countryCode == countryCode) {
                    selectedCountry = it;updateCountryCodeText()
                }
            }
        }
    }

    companion object{
        const val INITIAL_INDEX=0
    }
}
