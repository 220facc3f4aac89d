/*
 * Wraps a single optional picture string as a value that Moshi can read from JSON and Android can
 * pass as a Parcelable. The parcel holds only that string, written and read back directly, so a
 * null survives the round trip.
 */
package com.elronor.wego_core.initial

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashComponent(val pict: String?):Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pict)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SplashComponent> {
        override fun createFromParcel(parcel: Parcel): SplashComponent {
            return SplashComponent(parcel)
        }

        override fun newArray(size: Int): Array<SplashComponent?> {
            return arrayOfNulls(size)
        }
    }

}
