/*
 * Gives each purchase state a fixed integer code, from 0 to 2, in value.
 */
package com.elronor.wego_core.dimens.dress

enum class Purchase(val value: Int) {
    UnPurchased(0),
    Purchased(1),
    PurchasedWear(2)
}
