/*
 * Maps purchase state codes to Purchase: 1 is Purchased, 2 is PurchasedWear, and anything else is
 * UnPurchased. Writing sends the state's value, treating null as UnPurchased.
 */
package com.elronor.wego_core.moshi.adapter.dress

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.dimens.dress.Purchase

class PurchaseAdapter {
  @FromJson fun fromJson(value: Int): Purchase {
    return when (value) {
      1 -> Purchase.Purchased
      2 -> Purchase.PurchasedWear
      else -> Purchase.UnPurchased
    }
  }
  @ToJson fun toJson(gender: Purchase?):  Int {
    return (gender ?: Purchase.UnPurchased).value
  }
}
