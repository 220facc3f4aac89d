/*
 * Data holder for a list of strings and an optional int, both defaulting to null. It is read from
 * JSON by a generated Moshi adapter and can be flattened to an Android Parcel and rebuilt from
 * one.
 */
package com.elronor.wego_core.main.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeftRank(
    var top3Avatars: List<String>? = null,
    var type: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<LeftRank> {
        override fun createFromParcel(parcel: Parcel): LeftRank {
            // Reads the list first, then a flag int where 0 means a null type and any other value
            // means the real int follows.
            return LeftRank(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LeftRank?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(top3Avatars)
        val type = this.type
        // The order here must match createFromParcel: the list, then flag 0 for null, or flag 1
        // followed by the value.
        if (type==null){
            parcel.writeInt(0)
        }
        else{
            parcel.writeInt(1);
            parcel.writeInt(type)
        }
    }
}
