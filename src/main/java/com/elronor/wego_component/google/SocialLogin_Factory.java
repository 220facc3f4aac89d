/*
 * Puts a SocialLogin together from a GoogleLogin and a FacebookLogin, each taken from its own
 * provider when get() runs. The Google login goes first, matching the constructor order.
 */
package com.elronor.wego_component.google;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialLogin_Factory implements Factory {
  private final Provider googleTestLoginProvider;

  private final Provider facebookLoginProvider;

  public SocialLogin_Factory(Provider googleTestLoginProvider, Provider facebookLoginProvider) {
    this.googleTestLoginProvider = googleTestLoginProvider;
    this.facebookLoginProvider = facebookLoginProvider;
  }

  public static SocialLogin_Factory create(Provider googleTestLoginProvider,
      Provider facebookLoginProvider) {
    return new SocialLogin_Factory(googleTestLoginProvider, facebookLoginProvider);
  }

  public static SocialLogin newInstance(GoogleLogin googleTestLogin,
      FacebookLogin facebookLogin) {
    return new SocialLogin(googleTestLogin, facebookLogin);
  }

  @Override
  public SocialLogin get() {
    // Both providers are asked on every call, so each call builds a new SocialLogin. The login
    // objects are shared only if their providers share them.
    return newInstance((GoogleLogin) googleTestLoginProvider.get(), (FacebookLogin) facebookLoginProvider.get());
  }
}
