/*
 * Handles the two buttons on the new phone number screen, picked by the type code. Type 0 opens
 * the country list route for a result. Any other type reads the typed number and the selected
 * country from the activity and opens the verification route for binding a phone. The binding and
 * selectedCountry fields must both be set on the activity before that second click, or it throws
 * and navigates nowhere.
 */
package com.elronor.wego_user.activity.bind;

import android.view.View;

import app.databinding2.InputNewPhoneBinding;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qualerix.library_utils.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.country.CountryInfo;
import com.elronor.wego_user.constants.VerifyType;

/**
 * One class serves both buttons; the int passed at construction decides which action a click runs.
 */
public final class PhoneNumberClickListener implements View.OnClickListener {
    public final int type;
    public final InputNewPhoneNumberActivity activity;

    /**
     * Type 0 gives the country picker action; any other value gives the verification action.
     */
    public PhoneNumberClickListener(InputNewPhoneNumberActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        InputNewPhoneNumberActivity inputNewPhoneNumberActivity = this.activity;
        // Only 0 is matched explicitly, so every non-zero type takes the verification path.
        switch (this.type) {
            case 0:
                int i2 = InputNewPhoneNumberActivity.DEFAULT_VALUE;
                // Throws a NullPointerException if the activity reference is null, before any
                // navigation starts.
                Intrinsics.checkNotNullParameter(inputNewPhoneNumberActivity, "this$0");
                // Passing the activity with request code 10001 makes ARouter start the country
                // list for a result, so the chosen country comes back to that activity under code
                // 10001.
                ARouter.getInstance().build("/login/activity/country/list").navigation(inputNewPhoneNumberActivity, 10001);
                return;
            default:
                int i3 = InputNewPhoneNumberActivity.DEFAULT_VALUE;
                // Same null guard on the activity as the country branch.
                Intrinsics.checkNotNullParameter(inputNewPhoneNumberActivity, "this$0");
                LogUtil.d("InputNewPhoneNumberActivity.kt-->", "initiate -> 58 -> 绑定手机号获取验证码");
                Postcard postcard = ARouter.getInstance().build("/user/activity/password/modify/requested");
                InputNewPhoneBinding binding = inputNewPhoneNumberActivity.binding;
                // A null binding means the activity's view binding was never set or was already
                // cleared; the throw stops the click before any extras are read.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // The phone number is taken as the edit text's current text and the type extra is
                // the BIND_PHONE value, so the next screen verifies for binding rather than for
                // another purpose.
                Postcard withString = postcard.withString("phoneNumber", String.valueOf(binding.phoneNumberEditText.getText())).withString("type", VerifyType.BIND_PHONE.getValue());
                CountryInfo countryInfo = inputNewPhoneNumberActivity.selectedCountry;
                // The country is attached as a Parcelable extra and navigation only starts when
                // one has been selected; with no country the click throws and no screen opens.
                if (countryInfo != null) {
                    withString.withParcelable("countryInfo", countryInfo).navigation();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_countryInfo");
                    throw null;
                }
        }
    }
}
