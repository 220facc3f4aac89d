/*
 * Holds one public game message, tagged by an integer phrase with an optional user and text, and
 * moves it through Android parcels by hand. Moshi handles its JSON through a generated adapter.
 * writeToParcel and CREATOR must stay in step: each nullable part is preceded by an int flag, 0
 * for absent and 1 for present.
 */
package com.elronor.wego_core.lorrador.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsgItem (
    val phrase: Int,
    val user: MsgUser? = null,
    val text: MsgText? = null,
): Parcelable
{
    /** In the game's public messages, phrase 1 carries text and phrase 2 a user. */
    fun isTextPhrase(): Boolean = phrase == 1

    fun isUserPhrase(): Boolean = phrase == 2

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(phrase)
        // Example: with user absent and text present, the parcel holds phrase, 0, 1 and then the
        // text's own fields.
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
        if (text == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        }
    }
    
    companion object CREATOR : Parcelable.Creator<MsgItem> {
        /**
         * Kotlin evaluates these arguments left to right, so each flag is read just before the
         * part it guards, matching the write order.
         */
        override fun createFromParcel(parcel: Parcel): MsgItem {
            return MsgItem(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcelableCreator<MsgUser>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else MsgText.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MsgItem?> {
            return arrayOfNulls(size)
        }
        
    }
}
