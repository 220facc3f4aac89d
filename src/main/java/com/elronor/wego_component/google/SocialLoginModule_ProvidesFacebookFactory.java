/*
 * Gets a FacebookLogin by calling SocialLoginModule.providesFacebook with a Context taken from the
 * injected provider. Each get() calls the module method again, so whether the object is reused
 * depends only on that method.
 */
package com.elronor.wego_component.google;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialLoginModule_ProvidesFacebookFactory implements Factory {
  private final SocialLoginModule module;
  private final Provider contextProvider;

  public SocialLoginModule_ProvidesFacebookFactory(SocialLoginModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SocialLoginModule_ProvidesFacebookFactory create(SocialLoginModule module,
      Provider contextProvider) {
    return new SocialLoginModule_ProvidesFacebookFactory(module, contextProvider);
  }

  public static FacebookLogin providesFacebook(SocialLoginModule module, Context context) {
    FacebookLogin login = module.providesFacebook(context);
    // Throws if the module returned null, so the null shows up here rather than in whatever later
    // uses the login.
    Preconditions.checkNotNullFromProvides(login);
    return login;
  }

  @Override
  public FacebookLogin get() {
    return providesFacebook(module, (Context) contextProvider.get());
  }
}
