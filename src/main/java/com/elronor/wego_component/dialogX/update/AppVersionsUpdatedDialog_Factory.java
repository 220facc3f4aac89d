package com.elronor.wego_component.dialogX.update;

import android.content.Context;

import dagger.internal.Factory;

import db.a;

/**
 * Every get() builds a new dialog.
 */
public final class AppVersionsUpdatedDialog_Factory implements Factory<AppVersionsUpdatedDialog> {
  private final a contextProvider;

  public AppVersionsUpdatedDialog_Factory(a contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppVersionsUpdatedDialog get() {
    // The provider's value is cast to Context, so it must return a Context.
    return newInstance((Context) contextProvider.get());
  }

  public static AppVersionsUpdatedDialog_Factory create(a contextProvider) {
    return new AppVersionsUpdatedDialog_Factory(contextProvider);
  }

  public static AppVersionsUpdatedDialog newInstance(Context pContext) {
    return new AppVersionsUpdatedDialog(pContext);
  }
}
