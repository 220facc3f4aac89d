/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.elronor.wego_wallet.fragment;

public interface WalletDialogMarker {
}
