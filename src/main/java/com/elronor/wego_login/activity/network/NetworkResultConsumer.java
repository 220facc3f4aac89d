/*
 * Receives a Boolean check result and moves it to the main thread by posting a
 * NetworkResultTextUpdater to the main handler, so the label write runs on the UI thread.
 */
package com.elronor.wego_login.activity.network;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

public final class NetworkResultConsumer implements Utils.Consumer<Boolean> {
  public final NetworkAnalysisActivity activity;

  public final int kind;
  public NetworkResultConsumer(NetworkAnalysisActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public void accept(Boolean result) {
    // Kinds map to updater kinds as 0 to 3, 1 to 1, 2 to 2, and any other value to 0; for example,
    // kind 0 ends up writing the ping label, since updater kind 3 falls to the updater's default
    // branch.
    switch (this.kind) {
      case 0:
        {
          int code = NetworkAnalysisActivity.defaultCode;
          ThreadUtils.getMainHandler().post(new NetworkResultTextUpdater(this.activity, result, 3));
          return;
        }
      case 1:
        {
          int code = NetworkAnalysisActivity.defaultCode;
          ThreadUtils.getMainHandler().post(new NetworkResultTextUpdater(this.activity, result, 1));
          return;
        }
      case 2:
        {
          int code = NetworkAnalysisActivity.defaultCode;
          ThreadUtils.getMainHandler().post(new NetworkResultTextUpdater(this.activity, result, 2));
          return;
        }
      default:
        {
          int code = NetworkAnalysisActivity.defaultCode;
          ThreadUtils.getMainHandler().post(new NetworkResultTextUpdater(this.activity, result, 0));
          return;
        }
    }
  }
}
