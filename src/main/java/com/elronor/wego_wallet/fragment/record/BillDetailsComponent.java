/*
 * Empty interface with no members, so it adds a type and no behaviour.
 */
package com.elronor.wego_wallet.fragment.record;

public interface BillDetailsComponent {
}
