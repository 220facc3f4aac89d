/*
 * Holds four nullable values and copies them through Android parcels by hand. Every field is
 * written as an int presence flag, 0 for null and 1 otherwise, followed by its payload. Creator
 * reads the flags and payloads back in the same order: allowAutoSignDialogs, signDay,
 * signPrizeConfigVos, todaySign.
 */
package com.elronor.wego_core.main.mission

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.util.CommonHelpers
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionsInfo(
    var allowAutoSignDialogs: Boolean? = null,
    var signDay: Int? = null, // 已签到天数
    var signPrizeConfigVos: MutableList<SignPrizeConfigVo>? = null,
    var todaySign: Boolean? = null, // 今日是否已签到
    ) : Parcelable {
    companion object {

        const val KEY_MAIN_ACTIVITY = "MainActivity"
        const val KEY_SUD_MGP_GAME_FRAGMENT = "LorradorGameFragment"
        const val KEY_TODAY_SIGN = "todaySign"

        @JvmField
        val CREATOR: Parcelable.Creator<MissionsInfo> = MissionsInfo.Creator()
    }

    class Creator : Parcelable.Creator<MissionsInfo> {
        override fun createFromParcel(parcel: Parcel): MissionsInfo {
            // A 0 flag yields null; otherwise a second int gives the Boolean, so the pair 1, 0
            // reads back as false.
            val allowAutoSignDialogs = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val signDay = if (parcel.readInt() == 0) null else parcel.readInt()
            val signPrizeConfigVos = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<SignPrizeConfigVo>(size)
                var index = 0
                // each step reads one element into the list and returns the next index
                while (index != size) {
                    // parcelableCreator resolves SignPrizeConfigVo's CREATOR, which pairs with the
                    // per-element writeToParcel calls on the write side.
                    list.add(parcelableCreator<SignPrizeConfigVo>().createFromParcel(parcel))
                    index++
                }
                list
            }

            val todaySign = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            return MissionsInfo(
                allowAutoSignDialogs,
                signDay,
                signPrizeConfigVos,
                todaySign
            )
        }

        override fun newArray(size: Int): Array<MissionsInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The parcel carries no keys, so reordering a field here without the same change in
     * createFromParcel misaligns every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val allowAutoSignDialogs = this.allowAutoSignDialogs
        if (allowAutoSignDialogs == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (allowAutoSignDialogs) 1 else 0) }
        val signDay = this.signDay
        // createFromParcel reads a flag and then an int here, so for signDay = 3 this call has to
        // leave 1 followed by 3 in the parcel.
        if (signDay == null) parcel.writeInt(0) else CommonHelpers.writeNullableInt(parcel, 1, signDay)

        val signPrizeConfigVos = this.signPrizeConfigVos
        if (signPrizeConfigVos == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // The size comes before the elements so that the reader's loop knows when to stop; an
            // empty list writes 1, 0 and reads back as an empty list rather than null.
            parcel.writeInt(signPrizeConfigVos.size)
            val iterator = signPrizeConfigVos.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as SignPrizeConfigVo).writeToParcel(parcel, flags)
            }
        }
        val todaySign = this.todaySign
        if (todaySign == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(if (todaySign) 1 else 0) }
    }

}
