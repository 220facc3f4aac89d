package com.elronor.wego_login.activity.network;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Maps its kind to a NetworkResultTextUpdater kind: 0 to 3 (wifi), 1 to 1 (ping), 2 to 2 (dns),
 * anything else to 0 (available).
 */
public final class NetworkResultConsumer implements Utils.Consumer<Boolean> {
  public final NetworkAnalysisActivity activity;

  public final int kind;
  public NetworkResultConsumer(NetworkAnalysisActivity networkAnalysisActivity, int kind) {
    this.kind = kind;
    this.activity = networkAnalysisActivity;
  }

  @Override
  public void accept(Boolean obj) {
    int kind = this.kind;
    NetworkAnalysisActivity networkAnalysisActivity = this.activity;
    switch (kind) {
      case 0:
        {
          // obj must be a Boolean or null; any other type throws ClassCastException.
          Boolean result = (Boolean) obj;
          int code = NetworkAnalysisActivity.defaultCode;
          // The view is updated only by the posted runnable, not in this call.
          ThreadUtils.getMainHandler().post(new NetworkResultTextUpdater(networkAnalysisActivity, result, 3));
          return;
        }
      case 1:
        {
          Boolean result = (Boolean) obj;
          int code = NetworkAnalysisActivity.defaultCode;
          ThreadUtils.getMainHandler().post(new NetworkResultTextUpdater(networkAnalysisActivity, result, 1));
          return;
        }
      case 2:
        {
          Boolean result = (Boolean) obj;
          int code = NetworkAnalysisActivity.defaultCode;
          ThreadUtils.getMainHandler().post(new NetworkResultTextUpdater(networkAnalysisActivity, result, 2));
          return;
        }
      default:
        {
          Boolean result = (Boolean) obj;
          int code = NetworkAnalysisActivity.defaultCode;
          ThreadUtils.getMainHandler().post(new NetworkResultTextUpdater(networkAnalysisActivity, result, 0));
          return;
        }
    }
  }
}
