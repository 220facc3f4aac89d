/*
 * Holds the sender and receiver ids, nicknames and avatars plus a relationship type for a
 * relationship banner, read from JSON through Moshi and passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must keep the same field order and flag
 * layout, because the reader consumes values by position. relationshipType crosses the parcel as
 * its enum name.
 */
package com.elronor.wego_core.relationship.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelationshipBannerInfo(
    val sendUserId: Long?,
    val recUserId: Long?,
    val sendUserNickName: String?,
    val sendUserAvatar: String?,
    val recUserNickName: String?,
    val recUserAvatar: String?,
    val relationshipType: RelationshipType? = RelationshipType.RelationshipEmpty
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable values are prefixed with a presence flag (0 = null, 1 = present)
        if (sendUserId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(sendUserId)
        }
        if (recUserId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(recUserId)
        }
        // Strings need no presence flag because writeString and readString already carry null.
        out.writeString(sendUserNickName)
        out.writeString(sendUserAvatar)
        out.writeString(recUserNickName)
        out.writeString(recUserAvatar)
        if (relationshipType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Stored by name rather than ordinal, so a name that RelationshipType lacks makes
            // valueOf throw in createFromParcel.
            out.writeString(relationshipType.name)
        }
    }

    class Creator : Parcelable.Creator<RelationshipBannerInfo> {
        /**
         * Arguments are evaluated left to right, so each read consumes exactly the value
         * writeToParcel wrote at that position.
         */
        override fun createFromParcel(parcel: Parcel) = RelationshipBannerInfo(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else RelationshipType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<RelationshipBannerInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RelationshipBannerInfo> = Creator()
    }
}
