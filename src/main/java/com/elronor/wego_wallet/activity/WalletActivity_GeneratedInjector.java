/*
 * One call that fills in the members of a given WalletActivity.
 */
package com.elronor.wego_wallet.activity;

public interface WalletActivity_GeneratedInjector {
    void injectWalletActivity(WalletActivity walletActivity);
}
