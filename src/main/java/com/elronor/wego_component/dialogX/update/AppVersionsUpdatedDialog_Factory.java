/*
 * Builds AppVersionsUpdatedDialog instances for dagger, taking the Context from an injected
 * Provider on each get.
 */
package com.elronor.wego_component.dialogX.update;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionsUpdatedDialog_Factory implements Factory<AppVersionsUpdatedDialog> {
  private final Provider contextProvider;

  public AppVersionsUpdatedDialog_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionsUpdatedDialog get() {
    // Nothing is cached: every get reads the provider again and returns a new dialog. The cast
    // fails if the provider yields something other than a Context.
    return newInstance((Context) contextProvider.get());
  }

  public static AppVersionsUpdatedDialog_Factory create(Provider contextProvider) {
    return new AppVersionsUpdatedDialog_Factory(contextProvider);
  }

  /**
   * Static, so a dialog can be made from a given Context without a factory instance.
   */
  public static AppVersionsUpdatedDialog newInstance(Context pContext) {
    return new AppVersionsUpdatedDialog(pContext);
  }
}
