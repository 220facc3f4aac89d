/*
 * One call that fills in the members of a given WalletBillMenusActivity.
 */
package com.elronor.wego_wallet.activity;

public interface WalletBillMenusActivity_GeneratedInjector {
    void injectWalletBillMenusActivity(WalletBillMenusActivity walletBillMenusActivity);
}
