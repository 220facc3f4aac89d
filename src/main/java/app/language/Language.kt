/*
 * Holds one language entry with a selection flag, and writes it to and rebuilds it from a Parcel.
 */
package app.language

import android.os.Parcel
import android.os.Parcelable

data class Language(
    var languageCode: String?="",
    var languageName:String?="",
    var select:Boolean):Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them. readString may return null, which
     * the nullable fields accept.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(languageCode)
        parcel.writeString(languageName)
        // On reading, any nonzero byte becomes true.
        parcel.writeByte(if (select) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Language(languageCode='$languageCode', languageName='$languageName', select=$select)"
    }

    /**
     * Named CREATOR so the platform finds it as the Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(parcel)
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
