/*
 * Describes one selectable game: its type, display name and icon (either remote strings or local
 * resource ids), its mgId, colour and route. A Moshi adapter is generated for JSON, and parceling
 * is hand-written. writeToParcel emits all nine fields in declaration order, and createFromParcel
 * reads them back in that exact order. Companion factories build partial entries, one from play
 * info and one as a local placeholder, leaving every other field at its default.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.R

@JsonClass(generateAdapter = true)
data class SUDGameInfo(
    val type: GameType = GameType.Invalid,
    val name: String = "",
    @StringRes val localName: Int = 0,
    val icon: String = "",
    @DrawableRes val localIcon: Int = 0,
    val mgId: String = "",
    val color: String = "",
    val route: String = "",
    val miniIcon: String? = "",
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SUDGameInfo> =
            object : Parcelable.Creator<SUDGameInfo> {
                override fun createFromParcel(parcel: Parcel): SUDGameInfo {
                    // The reads mirror writeToParcel field by field. The !! reads rely on those
                    // strings always being written non-null. valueOf throws if the stored name
                    // matches no GameType constant.
                    return SUDGameInfo(
                        GameType.valueOf(parcel.readString()!!),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<SUDGameInfo?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Only mgId and type are copied from the play info. Name, icons, colour and route stay
         * empty or 0, so display data must come from elsewhere.
         */
        fun init(sudGamePlayInfo: SUDGamePlayInfo): SUDGameInfo {
            return SUDGameInfo(
                mgId = sudGamePlayInfo.mgId,
                type = sudGamePlayInfo.gameType,
            )
        }

        /**
         * 默认游戏信息，使用端上本地图标
         */
        fun default(@DrawableRes localIcon: Int) = SUDGameInfo(
            localName = R.string.stay_tuned,
            localIcon = localIcon,
            color = "#FF1B737A",
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its constant name and restored with valueOf, so a renamed constant
        // cannot be read back.
        out.writeString(type.name)
        out.writeString(name)
        out.writeInt(localName)
        out.writeString(icon)
        out.writeInt(localIcon)
        out.writeString(mgId)
        out.writeString(color)
        out.writeString(route)
        // miniIcon is the only nullable field. writeString accepts null here, which is why its
        // read carries no !!.
        out.writeString(miniIcon)
    }
}
