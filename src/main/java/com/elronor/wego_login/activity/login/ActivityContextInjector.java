/*
 * Performs one-time field injection for the two login screens when the activity's context becomes
 * available. The kind chosen at construction picks the screen: 0 treats the activity as a
 * LoginActivity, and any other value treats it as a PhoneNumberLoginActivity. Each branch checks
 * and sets the activity's injected flag, then fills the layout state view, social login helper and
 * country info from the activity's generated component. Because of the flag, repeated callbacks
 * leave already injected fields untouched.
 */
package com.elronor.wego_login.activity.login;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.elronor.wego_component.di.country.CountryModule_ProvidersCountryInfoFactory;
import com.elronor.wego_login.base.BaseCertActivity;

import app.di.ActivityComponentImpl;

/** Injects the dependencies of the login activities once a context is available. */
public final class ActivityContextInjector implements OnContextAvailableListener {
  public final BaseCertActivity activity;

  /**
   * Selects the branch in onContextAvailable; the cast in that branch fails with
   * ClassCastException if the activity is not of the matching type.
   */
  public final int kind;
  public ActivityContextInjector(BaseCertActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    int kind = this.kind;
    BaseCertActivity baseCertActivity = this.activity;
    switch (kind) {
      case 0:
        {
          Hilt_LoginActivity hiltActivity = (Hilt_LoginActivity) baseCertActivity;
          // Setting the flag before assigning fields makes a second callback a no-op instead of
          // replacing already injected objects.
          if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            LoginActivityComponent component = (LoginActivityComponent) hiltActivity.generatedComponent();
            LoginActivity loginActivity = (LoginActivity) hiltActivity;
            ActivityComponentImpl componentImpl = (ActivityComponentImpl) component;
            loginActivity._layoutStateView = componentImpl.createLayoutStateView();
            loginActivity._socialLogin = componentImpl.createSocialLogin();
            // Country info is read through the country module of the singleton component reached
            // from the activity component.
            loginActivity._countryInfo =
                CountryModule_ProvidersCountryInfoFactory.providersCountryInfo(componentImpl.singletonComponent2.countryModule);
          }
          return;
        }
      default:
        {
          Hilt_PhoneNumberLoginActivity hiltActivity = (Hilt_PhoneNumberLoginActivity) baseCertActivity;
          if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            PhoneNumberLoginActivityComponent component =
                (PhoneNumberLoginActivityComponent) hiltActivity.generatedComponent();
            PhoneNumberLoginActivity phoneNumberLoginActivity = (PhoneNumberLoginActivity) hiltActivity;
            ActivityComponentImpl componentImpl = (ActivityComponentImpl) component;
            phoneNumberLoginActivity._layoutStateView = componentImpl.createLayoutStateView();
            phoneNumberLoginActivity._socialLogin = componentImpl.createSocialLogin();
            phoneNumberLoginActivity._countryInfo =
                CountryModule_ProvidersCountryInfoFactory.providersCountryInfo(componentImpl.singletonComponent2.countryModule);
          }
          return;
        }
    }
  }
}
