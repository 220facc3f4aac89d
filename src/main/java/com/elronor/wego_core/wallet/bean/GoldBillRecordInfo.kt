/*
 * Declares the JSON shape of a gold bill history: a list of bills, where each bill holds an
 * amount, a date and its record items.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoldBillRecordInfo(
    val billList: List<Bill>?
) {

    @JsonClass(generateAdapter = true)
    data class Bill(
        val amount: String? = "",
        val date: String? = "",
        val list: List<BillRecordItem>?
    )

    /**
     * money and objectBusiness are typed Any?, so their JSON is decoded without a fixed shape;
     * unlike the other fields, money has no default value.
     */
    @JsonClass(generateAdapter = true)
    data class BillRecordItem(
        val date: Long? = 0,
        val giftNum: Int? = 0,
        val goldNum: String? = "",
        val money: Any?,
        val recordTime: Long? = 0,
        val showStr: String? = "",
        val srcAvatar: String? = "",
        val srcNick: String? = "",
        val targetAvatar: String? = "",
        val targetNick: String? = "",
        val objectBusiness: Any? = null
    )
}
