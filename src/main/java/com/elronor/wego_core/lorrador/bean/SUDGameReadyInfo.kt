/*
 * Holds an optional list of LorradorUserInfo and writes it into an Android Parcel by hand, with
 * Creator rebuilding it in the same order. The list is written as a presence flag (0 for null, 1
 * otherwise), then its size, then each element through its own writeToParcel. createFromParcel
 * reads the same three parts back, so any change to one side must be mirrored on the other.
 */
package com.elronor.wego_core.lorrador.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
class SUDGameReadyInfo(
    val users: List<LorradorUserInfo>?
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (users == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(users.size)
            val iterator = users.iterator()
            while (iterator.hasNext()) {
                (iterator.next() as LorradorUserInfo).writeToParcel(out, flags)
            }
        }
    }

    /**
     * Returning 0 declares that the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<SUDGameReadyInfo> {
        override fun createFromParcel(parcel: Parcel): SUDGameReadyInfo {
            val users: ArrayList<LorradorUserInfo>?
            if (parcel.readInt() == 0) {
                users = null
            } else {
                val size = parcel.readInt()
                users = ArrayList<LorradorUserInfo>(size).also { list ->
                    var i = 0
                    // The loop ends when size items have been read.
                    while (i != size) {
                        // Each element is rebuilt by LorradorUserInfo's own creator, the
                        // counterpart of the writeToParcel call that wrote it.
                        list.add(parcelableCreator<LorradorUserInfo>().createFromParcel(parcel))
                        i++
                    }
                }
            }
            return SUDGameReadyInfo(users)
        }

        override fun newArray(size: Int): Array<SUDGameReadyInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SUDGameReadyInfo> = Creator()
    }
}
