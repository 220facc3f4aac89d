package com.elronor.wego_login.activity.login;

/** Injector for {@link LoginActivity}. */
public interface LoginActivityComponent {
}
