/*
 * Screen where the user picks a country and types a new phone number before going on to the code
 * screen. initiate wires the back button, the country picker, the watcher that enables the next
 * button, and that button's click listener. The picker reports back through onActivityResult,
 * which stores selectedCountry and refreshes the code label. onResume also refreshes the label
 * each time the screen returns to the foreground.
 */
package com.elronor.wego_user.activity.bind

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import app.clicklisteners.ArouterNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.country.CountryInfo
import app.databinding2.InputNewPhoneBinding
import mvp.BindPresenter

@BindPresenter(UserPresenter::class)
@Route(path = "/user/activity/phone/bind")
class InputNewPhoneNumberActivity :
    Hilt_InputNewPhoneNumberActivity<IUserMvpView?, UserPresenter?>(), IUserMvpView {
    /**
     * Assigned only in onBindView. initiate, onResume and updateCountryCodeText all read it, so
     * they rely on onBindView having run first.
     */
    lateinit var binding: InputNewPhoneBinding

    lateinit var selectedCountry: CountryInfo


    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
        binding.selectCountryView.setOnClickListener {
            // 10001 is the request code that onActivityResult checks, so the two values must
            // change together.
            ArouterNavigator.toSelectCountry(this, 10001)
        }
        binding.phoneNumberEditText.doAfterTextChanged {
            // Null text counts as empty and whitespace is trimmed. An input of only spaces leaves
            // the button disabled, while " 123" enables it.
            val next = (binding.phoneNumberEditText.text?.trim() ?: "")

            binding.nextButton.isEnabled = next.isNotEmpty()
        }

        // The code screen sends the new number its SMS code and binds it once the code is checked.
        binding.nextButton.setOnClickListener(PhoneNumberClickListener(this, 1))
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = InputNewPhoneBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        updateCountryCodeText()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results for other request codes, or a picker that did not return RESULT_OK, leave
        // selectedCountry and the label unchanged.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // API 33 and above read the extra with its class, older versions without; both use the key
            // "selectedCountry". No data or a missing extra gives null.
            val countryInfo = (if (data == null) null
            else if (Build.VERSION.SDK_INT >= 33) data.getParcelableExtra("selectedCountry", CountryInfo::class.java) as Parcelable?
            else data.getParcelableExtra<Parcelable>("selectedCountry")) as CountryInfo?
            if (countryInfo != null) {
                LogUtil.d(TAG, "onActivityResult --> countryInfo != null")
                selectedCountry = countryInfo
                updateCountryCodeText()
            } else {
                LogUtil.d(TAG, "onActivityResult --> countryInfo == null")
            }
        }
    }

    private fun updateCountryCodeText() {
        // Prefixes the stored code with a plus sign, so a country code of 44 is shown as +44.
        binding.countryCodeText.text = "+" +selectedCountry.countryCode
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
