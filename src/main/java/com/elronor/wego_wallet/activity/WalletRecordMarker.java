/*
 * Empty interface declaring no methods, so it adds no behaviour.
 */
package com.elronor.wego_wallet.activity;

public interface WalletRecordMarker {
}
