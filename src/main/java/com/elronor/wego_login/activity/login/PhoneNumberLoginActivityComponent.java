package com.elronor.wego_login.activity.login;

/** Injector for {@link PhoneNumberLoginActivity}. */
public interface PhoneNumberLoginActivityComponent {
}
