/*
 * Holds a logged-in account's uid, access and refresh tokens, expiry and related metadata. It can
 * be read from JSON by Moshi, where three snake_case keys map to properties via @Json, and it can
 * be passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the ten fields in the same order and with the same types.
 */
package com.elronor.wego_core.auth.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * pageType is the only var, so it can change after construction; every other property is fixed
 * once built.
 */
@JsonClass(generateAdapter = true)
open class AccountInfo(
    val uid: Long = 0,
    @Json(name = "access_token")
    val accessToken: String = "",
    val netEaseToken: String = "",
    @Json(name = "token_type")
    val tokenType: String? = "",
    @Json(name = "refresh_token")
    val refreshToken: String? = "",
    @Json(name = "expires_in")
    val expiresIn: Int = 0,
    val scope: String? = "",
    val jti: String? = "",
    var pageType: PageType = PageType.Invalid,
    val extendJson: String? = "",
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccountInfo> {
            override fun createFromParcel(parcel: Parcel): AccountInfo {
                // Reads fields in exactly the order writeToParcel writes them. The !! on
                // accessToken, netEaseToken and the pageType name holds because those were written
                // from non-null properties. PageType.valueOf throws IllegalArgumentException if
                // the stored name matches no constant.
                return AccountInfo(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    PageType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<AccountInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(uid)
        out.writeString(accessToken)
        out.writeString(netEaseToken)
        out.writeString(tokenType)
        out.writeString(refreshToken)
        out.writeInt(expiresIn)
        out.writeString(scope)
        out.writeString(jti)
        // The enum travels as its constant name, so renaming a PageType constant makes parcels
        // holding the old name unreadable.
        out.writeString(pageType.name)
        out.writeString(extendJson)
    }
}
