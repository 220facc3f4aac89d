/*
 * Models a diamond bill record response as a nullable list of Bill groups, each holding an amount,
 * a date and a nullable list of BillRecordItem entries; Moshi maps each of these types through its
 * own adapter class.
 */
package com.elronor.wego_core.wallet.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DiamondBillRecordInfo(val billList: List<Bill>?) {
    @JsonClass(generateAdapter = true)
    data class Bill(
        val amount: String? = "",
        val date: String? = "",
        val list: List<BillRecordItem>?
    )

    /**
     * goldNum and targetAvatar are typed Any? and have no default, so every construction must pass
     * them explicitly.
     */
    @JsonClass(generateAdapter = true)
    data class BillRecordItem constructor(
        val date: Long? = 0,
        val diamondNum: String? = "",
        val giftName: String? = "",
        val giftNum: Int? = 0,
        val giftPict: String? = "",
        val giverUid: Int? = 0,
        val goldNum: Any?,
        val receiverUid: Int? = 0,
        val recordTime: Long? = 0,
        val srcAvatar: String? = "",
        val srcNick: String? = "",
        val targetAvatar: Any?,
        val targetNick: String? = "",
    )
}
