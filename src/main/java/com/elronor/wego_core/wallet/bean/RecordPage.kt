package com.elronor.wego_core.wallet.bean

import android.os.Parcelable
import com.obdarel.sdk.pri_mini.u2_2
import com.elronor.wego_core.R
import kotlinx.parcelize.Parcelize

sealed class RecordPage : Parcelable {
    /**
     * Each title defaults to a resource string looked up when the instance is built without an
     * explicit title.
     */
    @Parcelize
    data class RechargeRecord(
        val title: String = u2_2.D(R.string.bill_charge, null)
    ) : RecordPage()
    @Parcelize
    data class StarlightRecord(
        val title: String = u2_2.D(R.string.wallet_star_light_record, null)
    ) : RecordPage()
    @Parcelize
    data class LuckRecord(
        val title: String = u2_2.D(R.string.wallet_luck_record, null)
    ) : RecordPage()
    @Parcelize
    data class GiftRecord(
        val title: String = u2_2.D(R.string.gift_history_list_text, null)
    ) : RecordPage()
    @Parcelize
    data class OtherRecord(
        val title: String = u2_2.D(R.string.wallet_other_record, null)
    ) : RecordPage()
    @Parcelize
    data class GameRecord(
        val title: String = u2_2.D(R.string.wallet_game_record, null)
    ) : RecordPage()
    @Parcelize
    data object ReceiveGiftRecord: RecordPage()
    @Parcelize
    data object SendGiftRecord: RecordPage()

    /**
     * ReceiveGiftRecord and SendGiftRecord carry no title and fall to the else branch, which
     * returns an empty string. As an extension declared inside the class, it needs a RecordPage in
     * scope to call.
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
