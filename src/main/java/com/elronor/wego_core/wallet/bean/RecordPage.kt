/*
 * Wallet record pages form a sealed Parcelable hierarchy. Six variants hold a localized title, the
 * receive-gift and send-gift objects hold none, and getRecordPageTitle reads the title from any
 * variant.
 */
package com.elronor.wego_core.wallet.bean

import android.os.Parcelable
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_core.R
import kotlinx.parcelize.Parcelize

sealed class RecordPage : Parcelable {
    /**
     * The default title is looked up in string resources when the page is built. Parcelize stores
     * it as a plain field, so a restored page keeps the text it was created with.
     */
    @Parcelize
    data class RechargeRecord(
        val title: String = StringUtils.getString(R.string.bill_charge)
    ) : RecordPage()
    @Parcelize
    data class StarlightRecord(
        val title: String = StringUtils.getString(R.string.wallet_star_light_record)
    ) : RecordPage()
    @Parcelize
    data class LuckRecord(
        val title: String = StringUtils.getString(R.string.wallet_luck_record)
    ) : RecordPage()
    @Parcelize
    data class GiftRecord(
        val title: String = StringUtils.getString(R.string.gift_history_list_text)
    ) : RecordPage()
    @Parcelize
    data class OtherRecord(
        val title: String = StringUtils.getString(R.string.wallet_other_record)
    ) : RecordPage()
    @Parcelize
    data class GameRecord(
        val title: String = StringUtils.getString(R.string.wallet_game_record)
    ) : RecordPage()
    @Parcelize
    data object ReceiveGiftRecord: RecordPage()
    @Parcelize
    data object SendGiftRecord: RecordPage()

    /**
     * This is a member extension, so it can only be called where a RecordPage is in scope as the
     * receiver. The else branch covers the two objects and returns an empty string.
     */
    fun RecordPage.getRecordPageTitle(): String = when(this) {
        is GiftRecord -> title
        is RechargeRecord -> title
        is LuckRecord -> title
        is StarlightRecord -> title
        is GameRecord -> title
        is OtherRecord -> title
        else -> ""
    }
}
