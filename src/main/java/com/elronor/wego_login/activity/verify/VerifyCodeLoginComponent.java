package com.elronor.wego_login.activity.verify;

/** Injector for {@link VerifyCodeLoginActivity}. */
public interface VerifyCodeLoginComponent {
}
