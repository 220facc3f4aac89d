/*
 * Writes one network check result into a label of the analysis screen's binding, using
 * String.valueOf of the Boolean as the text. NetworkResultConsumer runs it from the main handler.
 */
package com.elronor.wego_login.activity.network;

public final class NetworkResultTextUpdater implements Runnable {
  public final NetworkAnalysisActivity activity;

  public final Boolean status;

  /**
   * 0 writes the IM host DNS value, 1 the H5 host DNS value, 2 the CDN host DNS value, any other
   * value the ping value.
   */
  public final int kind;
  public NetworkResultTextUpdater(NetworkAnalysisActivity networkAnalysisActivity, Boolean status, int kind) {
    this.kind = kind;
    this.activity = networkAnalysisActivity;
    this.status = status;
  }

  @Override
  public void run() {
    int kind = this.kind;
    Boolean status = this.status;
    NetworkAnalysisActivity networkAnalysisActivity = this.activity;
    // A null status is shown as the text "null", since String.valueOf on an Object prints null
    // rather than throwing.
    switch (kind) {
      case 0:
        {
          int code = NetworkAnalysisActivity.defaultCode;
          networkAnalysisActivity.getBinding().tvDnsImValue.setText(String.valueOf(status));
          return;
        }
      case 1:
        {
          int code = NetworkAnalysisActivity.defaultCode;
          networkAnalysisActivity.getBinding().tvDnsH5Value.setText(String.valueOf(status));
          return;
        }
      case 2:
        {
          int code = NetworkAnalysisActivity.defaultCode;
          networkAnalysisActivity.getBinding().tvDnsValue.setText(String.valueOf(status));
          return;
        }
      // Kind 3, which the consumer sends for its own kind 0, lands here and updates the ping
      // label.
      default:
        {
          int code = NetworkAnalysisActivity.defaultCode;
          networkAnalysisActivity.getBinding().tvPingValue.setText(String.valueOf(status));
          return;
        }
    }
  }
}
