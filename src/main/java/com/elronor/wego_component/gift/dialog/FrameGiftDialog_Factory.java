package com.elronor.wego_component.gift.dialog;

import android.content.Context;

import dagger.internal.Factory;

import db.InstanceSupplier;

/**
 * Builds a FrameGiftDialog from the Context that contextProvider supplies.
 */
public final class FrameGiftDialog_Factory implements Factory {
  private final InstanceSupplier contextProvider;

  public FrameGiftDialog_Factory(InstanceSupplier contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static FrameGiftDialog_Factory create(InstanceSupplier contextProvider) {
    return new FrameGiftDialog_Factory(contextProvider);
  }

  public static FrameGiftDialog newInstance(Context context) {
    return new FrameGiftDialog(context);
  }

  @Override
  public FrameGiftDialog get() {
    // Every call makes a new dialog, and the supplied value must be a Context or the cast fails.
    return newInstance((Context) contextProvider.get());
  }
}
