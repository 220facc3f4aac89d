/*
 * Supplies a new FrameGiftDialog on each get() call. The Context is read from the provider at that
 * moment, not when the factory is built.
 */
package com.elronor.wego_component.gift.dialog;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FrameGiftDialog_Factory implements Factory {
  private final Provider contextProvider;

  public FrameGiftDialog_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FrameGiftDialog_Factory create(Provider contextProvider) {
    return new FrameGiftDialog_Factory(contextProvider);
  }

  /**
   * Lets a caller that already has a Context build the dialog without a provider.
   */
  public static FrameGiftDialog newInstance(Context context) {
    return new FrameGiftDialog(context);
  }

  @Override
  public FrameGiftDialog get() {
    return newInstance((Context) contextProvider.get());
  }
}
