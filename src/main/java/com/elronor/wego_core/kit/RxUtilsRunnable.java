package com.elronor.wego_core.kit;

import action.Action;
import callback.NoArgCallback;

/**
 * Holds one callback and a code fixed at construction; run dispatches on that code.
 */
public final class RxUtilsRunnable implements Action {
  public final int action;
  public final NoArgCallback target;

  public RxUtilsRunnable(NoArgCallback noArgCallback, int i) {
    this.action = i;
    this.target = noArgCallback;
  }

  /**
   * Code 0 calls invokeCallback, 1 calls invokeCompleteCallback, and any other value calls
   * invokeFinallyCallback.
   */
  @Override
  public final void run() {
    int i = this.action;
    NoArgCallback noArgCallback = this.target;
    switch (i) {
      case 0:
        RxUtilsKt.invokeCallback(noArgCallback);
        return;
      case 1:
        RxUtilsKt.invokeCompleteCallback(noArgCallback);
        return;
      default:
        RxUtilsKt.invokeFinallyCallback(noArgCallback);
        return;
    }
  }
}
