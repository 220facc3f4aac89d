/*
 * Holds one medal record that Moshi reads from JSON and Android passes between components as a
 * Parcelable, and turns it into a wear entry. writeToParcel and createFromParcel must handle the
 * same fields in the same order. Each nullable non-string field is preceded by an int presence
 * flag.
 */
package com.elronor.wego_core.medal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.UserMedal

@JsonClass(generateAdapter = true)
data class MedalDetailInfo(
    val id: Long = 0,
    val alreadyWear: Boolean = false,
    val day: Int = 0,
    val details: String? = "",
    val expiration: Long? = 0,
    val expiredIsDisplay: Boolean? = true,
    val hasVggPic: Boolean? = true,
    val lastGetTime: Long? = 0,
    val name: String? = "",
    val state: Boolean? = true,
    val uid: Int? = 0,
    @UserMedal val url: String? = "",
    val vggUrl: String? = ""
) : Parcelable {


    /**
     * A medal counts as expired when day is zero or negative, so day 0 gives true and day 3 gives
     * false. The nullable expiration field is not consulted.
     */
    fun isMedalExpired() = day <= 0

    fun toMedalWearInfo(
        index: Int
    ): MedalWearInfo {
        // The fifth argument is index plus one, so an index of 0 from the caller is passed on as
        // 1.
        return MedalWearInfo(
            id,
            details,
            hasVggPic,
            name,
            index + 1,
            url,
            vggUrl
        )
    }


    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are written as a presence flag (0/1) followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeLong(id)
            // Booleans are stored as ints, 1 for true and 0 for false; createFromParcel treats any
            // nonzero int as true.
            writeInt(if (alreadyWear) 1 else 0)
            writeInt(day)
            // Strings go through writeString, which records null by itself, so they need no
            // separate presence flag.
            writeString(details)
            if (expiration == null) writeInt(0) else { writeInt(1); writeLong(expiration) }
            if (expiredIsDisplay == null) writeInt(0) else { writeInt(1); writeInt(if (expiredIsDisplay) 1 else 0) }
            if (hasVggPic == null) writeInt(0) else { writeInt(1); writeInt(if (hasVggPic) 1 else 0) }
            if (lastGetTime == null) writeInt(0) else { writeInt(1); writeLong(lastGetTime) }
            writeString(name)
            if (state == null) writeInt(0) else { writeInt(1); writeInt(if (state) 1 else 0) }
            if (uid == null) writeInt(0) else { writeInt(1); writeInt(uid) }
            writeString(url)
            writeString(vggUrl)
        }
    }

    /**
     * The companion is named CREATOR so that Android finds it as the Parcelable's static creator
     * field.
     */
    companion object CREATOR : Parcelable.Creator<MedalDetailInfo> {
        override fun createFromParcel(parcel: Parcel): MedalDetailInfo {
            // Fields are read in exactly the order writeToParcel wrote them. Each flagged field
            // reads its int flag first, and a 0 flag yields null without reading a value, which
            // keeps later reads aligned.
            return MedalDetailInfo(
                id = parcel.readLong(),
                alreadyWear = parcel.readInt() != 0,
                day = parcel.readInt(),
                details = parcel.readString(),
                expiration = if (parcel.readInt() == 0) null else parcel.readLong(),
                expiredIsDisplay = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                hasVggPic = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                lastGetTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                name = parcel.readString(),
                state = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                uid = if (parcel.readInt() == 0) null else parcel.readInt(),
                url = parcel.readString(),
                vggUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MedalDetailInfo?> {
            // The slots start as null, for Parcel to fill when reading arrays of this type.
            return arrayOfNulls(size)
        }
    }
}
