/*
 * Holds a user's profile fields for the relationship feature and lets them travel both as JSON,
 * through a Moshi-generated adapter, and between Android components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel form a matched pair: every field is written and read back in the same
 * fixed order, and the four nullable non-String fields carry a presence flag ahead of their value.
 * Changing a field, its type or its position means changing both sides together.
 */
package com.elronor.wego_core.relationship.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender

/**
 * With generateAdapter set, Moshi looks for a class named RelationUserInfoJsonAdapter in this
 * package instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class RelationUserInfo(
        val age: Int? = 0,
        @UserAvatar val avatar: String? = "",
        val birth: String? = "",
        val erbanNo: Int? = 0,
        val gender: Gender? = Gender.Invalid,
        val nick: String? = "",
        val uid: Long? = 0,
        @HeadWear var headwearUrl: String? = null,
        var headwearVggUrl: String? = null,
        var headwearName: String? = null
): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                        // Nullable values are preceded by a 0/1 presence flag
                        if (age == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeInt(age)
                        }
                        // String fields need no flag because writeString accepts null and
                        // readString gives it back.
                        writeString(avatar)
                        writeString(birth)
                        if (erbanNo == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeInt(erbanNo)
                        }
                        if (gender == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                // Gender travels by constant name, so a name that is no longer a
                                // constant makes Gender.valueOf throw when the parcel is read.
                                writeString(gender.name)
                        }
                        writeString(nick)
                        if (uid == null) {
                                writeInt(0)
                        } else {
                                writeInt(1)
                                writeLong(uid)
                        }
                        writeString(headwearUrl)
                        writeString(headwearVggUrl)
                        writeString(headwearName)
                }
        }

        /**
         * Zero: no file descriptors are written.
         */
        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<RelationUserInfo> {
                override fun createFromParcel(parcel: Parcel): RelationUserInfo {
                        // Reads back in writeToParcel's order. For example, age 25 arrives as flag
                        // 1 then 25, while a null age is just flag 0, so the next read goes
                        // straight to avatar.
                        return RelationUserInfo(
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                if (parcel.readInt() == 0) null else Gender.valueOf(parcel.readString()!!),
                                parcel.readString(),
                                if (parcel.readInt() == 0) null else parcel.readLong(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )

                }

                override fun newArray(size: Int): Array<RelationUserInfo?> {
                        return arrayOfNulls(size)
                }
        }
}
