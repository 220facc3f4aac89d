/*
 * Holds a user's totals and a list of RedPackageInfo records, read from JSON through Moshi and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel must use
 * exactly the same field order and encoding, since a Parcel carries no field names.
 */
package com.elronor.wego_core.redpacket

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
public data class RedRecordInfo(
    val uid: Long?,
    @UserAvatar
    val avatar: String?,
    val bagNum: Int?,
    val grabBagNum: Int?,
    val nick: String?,
    val totalGold: Long?,
    val records: MutableList<RedPackageInfo>?
) : Parcelable {
    // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
    override public fun writeToParcel(parcel: Parcel, flags: Int) {
        if (uid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(uid)
        }
        // writeString carries null itself, so avatar and nick need no presence flag.
        parcel.writeString(avatar)
        if (bagNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bagNum)
        }
        if (grabBagNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(grabBagNum)
        }
        parcel.writeString(nick)
        if (totalGold == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(totalGold)
        }
        // records adds a count after the presence flag, then each element as written by
        // RedPackageInfo's own writeToParcel; an empty list writes flag 1 and size 0, unlike null.
        if (records == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(records.size)
            records.iterator().let {
                while (it.hasNext())
                    it.next().writeToParcel(parcel, flags)
            }
        }

    }

    override public fun describeContents(): Int = 0

    public companion object CREATOR : Parcelable.Creator<RedRecordInfo> {
        /**
         * Each flag read decides whether the following value is read at all, so reading a field
         * out of order would shift every later one.
         */
        override public fun createFromParcel(parcel: Parcel): RedRecordInfo {
            val uid = if (parcel.readInt() == 0) null else parcel.readLong()
            val avatar = parcel.readString()
            val bagNum = if (parcel.readInt() == 0) null else parcel.readInt()
            val grabBagNum = if (parcel.readInt() == 0) null else parcel.readInt()
            val nick = parcel.readString()
            val totalGold = if (parcel.readInt() == 0) null else parcel.readLong()
            // Records come back as an ArrayList whatever list type was written, each element
            // rebuilt by RedPackageInfo.CREATOR consuming its bytes in turn.
            var records: ArrayList<RedPackageInfo>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<RedPackageInfo>(size)
                var index = 0
                while (index != size) {
                    list.add(RedPackageInfo.CREATOR.createFromParcel(parcel))
                    index++
                }
                records = list
            }

            return RedRecordInfo(uid, avatar, bagNum, grabBagNum, nick, totalGold, records)
        }

        override public fun newArray(size: Int): Array<RedRecordInfo?> = arrayOfNulls(size)
    }
}
