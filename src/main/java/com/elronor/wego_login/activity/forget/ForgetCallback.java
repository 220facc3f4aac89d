package com.elronor.wego_login.activity.forget;

/**
 * Declares no members, so an implementing class has no methods to provide.
 */
public interface ForgetCallback {
}
