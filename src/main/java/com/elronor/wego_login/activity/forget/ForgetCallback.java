package com.elronor.wego_login.activity.forget;

/**
 * Injector entry for ForgetPwdActivity: Hilt_ForgetPwdActivity calls it on its component.
 */
public interface ForgetCallback {
    void injectForgetPwdActivity(ForgetPwdActivity activity);
}
