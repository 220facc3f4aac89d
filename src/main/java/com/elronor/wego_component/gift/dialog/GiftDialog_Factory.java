/*
 * Creates a new GiftDialog on each get() call and reads the Context from its provider every time,
 * so callers never share an instance.
 */
package com.elronor.wego_component.gift.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftDialog_Factory implements Factory {
  private final Provider contextProvider;

  public GiftDialog_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static GiftDialog_Factory create(Provider contextProvider) {
    return new GiftDialog_Factory(contextProvider);
  }

  /**
   * Builds the dialog directly for callers that already hold a Context.
   */
  public static GiftDialog newInstance(Context context) {
    return new GiftDialog(context);
  }

  @Override
  public GiftDialog get() {
    return newInstance((Context) contextProvider.get());
  }
}
