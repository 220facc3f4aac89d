/*
 * Describes a list header with optional left and right text, optional left and right icon ints, a
 * ListTitleType that defaults to None and an optional right-text background int. A generated Moshi
 * adapter reads it from JSON. It is also written to and rebuilt from a Parcel in one fixed field
 * order.
 */
package com.elronor.wego_core.main.live

import android.os.Parcel
import android.os.Parcelable
import app.util.CommonHelpers
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListTitle constructor(
    val leftText: String?,
    val rightText: String?,
    val leftIcon: Int?,
    val rightIcon: Int?,
    val listTitleType: ListTitleType = ListTitleType.None,
    val rightTextBackGround: Int? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ListTitle> {
        /**
         * Each nullable int is preceded by a flag, with 0 meaning null. The type is stored by
         * constant name, and valueOf throws if that name matches no ListTitleType constant.
         */
        override fun createFromParcel(parcel: Parcel): ListTitle {
            return ListTitle(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                ListTitleType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ListTitle?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel: two strings, the flagged icon ints, the type
     * name, then the flagged background.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftText)
        parcel.writeString(rightText)
        if (leftIcon == null) parcel.writeInt(0) else CommonHelpers.writeNullableInt(parcel, 1, leftIcon)
        if (rightIcon == null) parcel.writeInt(0) else CommonHelpers.writeNullableInt(parcel, 1, rightIcon)
        parcel.writeString(listTitleType.name)
        if (rightTextBackGround == null) {
            parcel.writeInt(0)
        } else {
            CommonHelpers.writeNullableInt(parcel, 1, rightTextBackGround)
        }
    }
}
