/*
 * Runnable that, when run, passes its stored view to ViewsKt.enabled. The action code given to the
 * constructor picks a switch case. However, cases 0 to 28 and the default all make that same call,
 * so the outcome is identical for any action value.
 */
package com.elronor.wego_frame.activity;

import android.view.View;

import com.elronor.wego_component.ext.ViewsKt;

public final class ViewEnablingRunnable implements Runnable {
  /**
   * Only selects a case; no case uses it otherwise.
   */
  public final int action;
  public final View view;
  public ViewEnablingRunnable(View view, int action) {
    this.action = action;
    // run() acts on this same view each time it executes, so running the runnable twice makes the
    // call twice.
    this.view = view;
  }

  @Override
  public void run() {
    // Example: action 3, 28 or -1 each reach one call of ViewsKt.enabled(view) and return.
    switch(action) {
      case 0:
        ViewsKt.enabled(view);
        return;
      case 1:
        ViewsKt.enabled(view);
        return;
      case 2:
        ViewsKt.enabled(view);
        return;
      case 3:
        ViewsKt.enabled(view);
        return;
      case 4:
        ViewsKt.enabled(view);
        return;
      case 5:
        ViewsKt.enabled(view);
        return;
      case 6:
        ViewsKt.enabled(view);
        return;
      case 7:
        ViewsKt.enabled(view);
        return;
      case 8:
        ViewsKt.enabled(view);
        return;
      case 9:
        ViewsKt.enabled(view);
        return;
      case 10:
        ViewsKt.enabled(view);
        return;
      case 11:
        ViewsKt.enabled(view);
        return;
      case 12:
        ViewsKt.enabled(view);
        return;
      case 13:
        ViewsKt.enabled(view);
        return;
      case 14:
        ViewsKt.enabled(view);
        return;
      case 15:
        ViewsKt.enabled(view);
        return;
      case 16:
        ViewsKt.enabled(view);
        return;
      case 17:
        ViewsKt.enabled(view);
        return;
      case 18:
        ViewsKt.enabled(view);
        return;
      case 19:
        ViewsKt.enabled(view);
        return;
      case 20:
        ViewsKt.enabled(view);
        return;
      case 21:
        ViewsKt.enabled(view);
        return;
      case 22:
        ViewsKt.enabled(view);
        return;
      case 23:
        ViewsKt.enabled(view);
        return;
      case 24:
        ViewsKt.enabled(view);
        return;
      case 25:
        ViewsKt.enabled(view);
        return;
      case 26:
        ViewsKt.enabled(view);
        return;
      case 27:
        ViewsKt.enabled(view);
        return;
      case 28:
        ViewsKt.enabled(view);
        return;
      default:
        ViewsKt.enabled(view);
        return;
    }
  }
}
