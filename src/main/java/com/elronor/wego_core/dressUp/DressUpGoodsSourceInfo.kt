/*
 * Holds a record of type, nick and creation time that Moshi turns into JSON through its generated
 * adapter and that can be sent through a Parcel. writeToParcel and createFromParcel must handle
 * the fields in the same order. Each nullable number goes after an int flag: 0 means null and 1
 * means a value follows.
 */
package com.elronor.wego_core.dressUp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.support.SelectInfo

@JsonClass(generateAdapter = true)
data class DressUpGoodsSourceInfo(
    val type: Int? = 0,
    val nick: String? = null,
    val createTime: Long? = 0
) : SelectInfo(), Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The flag lets the reader tell a null type from a stored 0.
            if (type == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(type)
            }
            writeString(nick)
            if (createTime == null) writeInt(0)
            else {
                writeInt(1)
                writeLong(createTime)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DressUpGoodsSourceInfo> {
        override fun createFromParcel(parcel: Parcel): DressUpGoodsSourceInfo {
            return with(parcel) {
                // Reads in write order, and each flag decides whether a value is read next. When
                // type is null, only one 0 was written, so the following readString gets nick
                // rather than a stray int.
                DressUpGoodsSourceInfo(
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    if (readInt() == 0) null else readLong()
                )
            }
        }

        override fun newArray(size: Int): Array<DressUpGoodsSourceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
