/*
 * Empty interface declaring no methods, so it adds no behaviour.
 */
package com.elronor.wego_wallet.fragment;

public interface WalletFragmentMarker {
}
