/*
 * An RxJava Action that runs one stored Kotlin callback through an RxUtilsKt helper chosen by the
 * int code given at construction.
 */
package com.elronor.wego_core.kit;

import io.reactivex.functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RxUtilsRunnable implements Action {
  public final int action;
  public final Function0<Unit> target;

  public RxUtilsRunnable(Function0<Unit> noArgCallback, int i) {
    this.action = i;
    this.target = noArgCallback;
  }

  /**
   * Code 0 goes to invokeCallback and 1 to invokeCompleteCallback; any other value, negatives
   * included, goes to invokeFinallyCallback.
   */
  @Override
  public final void run() {
    int i = this.action;
    Function0<Unit> noArgCallback = this.target;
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
