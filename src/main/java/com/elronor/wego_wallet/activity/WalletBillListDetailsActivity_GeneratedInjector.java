/*
 * One call that fills in the members of a given WalletBillListDetailsActivity.
 */
package com.elronor.wego_wallet.activity;

public interface WalletBillListDetailsActivity_GeneratedInjector {
    void injectWalletBillListDetailsActivity(WalletBillListDetailsActivity walletBillListDetailsActivity);
}
