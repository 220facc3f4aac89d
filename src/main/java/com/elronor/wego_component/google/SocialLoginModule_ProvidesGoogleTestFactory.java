/*
 * Gets a GoogleLogin by calling SocialLoginModule.providesGoogleTest with a Context taken from the
 * injected provider. Each get() calls the module method again, so whether the object is reused
 * depends only on that method.
 */
package com.elronor.wego_component.google;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialLoginModule_ProvidesGoogleTestFactory implements Factory {
  private final SocialLoginModule module;
  private final Provider contextProvider;

  public SocialLoginModule_ProvidesGoogleTestFactory(SocialLoginModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SocialLoginModule_ProvidesGoogleTestFactory create(SocialLoginModule module,
      Provider contextProvider) {
    return new SocialLoginModule_ProvidesGoogleTestFactory(module, contextProvider);
  }

  public static GoogleLogin providesGoogleTest(SocialLoginModule module, Context context) {
    GoogleLogin login = module.providesGoogleTest(context);
    // Throws if the module returned null, so the null shows up here rather than in whatever later
    // uses the login.
    Preconditions.checkNotNullFromProvides(login);
    return login;
  }

  @Override
  public GoogleLogin get() {
    return providesGoogleTest(module, (Context) contextProvider.get());
  }
}
