/*
 * Carries a component's id, language number, pict and link strings and an optional SplashType; it
 * is read from JSON through Moshi and passed between Android components as a Parcelable.
 */
package com.elronor.wego_core.initial

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CoOpenComponent(
    val id: Int,
    val language:Int,
    val pict: String?,
    val link: String?,
    val type: SplashType? = SplashType.Invalid):Parcelable{
    companion object CREATOR : Parcelable.Creator<CoOpenComponent> {
        override fun createFromParcel(parcel: Parcel): CoOpenComponent {
            // Fields are read in exactly the order writeToParcel writes them; a leading 0 flag
            // yields a null type, so a parceled null stays null rather than becoming Invalid.
            return CoOpenComponent(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else SplashType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<CoOpenComponent?> {
            return arrayOfNulls(size)
        }
    }

    val languageCode:String get() {
        // Language numbers 0 to 7 map to fixed codes; any other number, including a negative one,
        // yields "all".
        return when(language){
            0 -> "en"
            1 -> "ar"
            2 -> "vi"
            3 -> "pt"
            4 -> "in"
            5 -> "tw"
            6 -> "es"
            7 -> "th"
            else -> "all"
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(language)
        parcel.writeString(pict)
        parcel.writeString(link)
        if(type == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(type.name)
        }
    }


}
