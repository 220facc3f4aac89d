/*
 * Carries the recipient, item and day count of a dress-up purchase, all as nullable strings.
 */
package com.elronor.wego_core.dressUp

data class PurchaseDressUpInfo(
    val recipient: String?,
    val item: String?,
    val days: String?
)
