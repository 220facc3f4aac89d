/*
 * Carries the room's seat layout across a Parcel as the enum constant's name. It maps a microphone
 * count to a seat type, using SeatsOf10 when nothing matches. writeToParcel and createFromParcel
 * must read and write the same single string in step.
 */
package com.elronor.wego_core.frame.bean

import android.os.Parcel
import android.os.Parcelable

class MicroSeatStylePreloadModel(
    var currentMicroSeatType: MicrophoneSeatsType = MicrophoneSeatsType.SeatsOf10,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentMicroSeatType.name)
    }

    companion object {
        /**
         * Same lookup as require, but reads roomInfo.micNum; for example micNum 15 gives
         * SeatsOf15.
         */
        fun init(roomInfo: RoomInfo): MicroSeatStylePreloadModel {
            return MicroSeatStylePreloadModel(
                MicrophoneSeatsType.entries.firstOrNull {
                    it.seatCount == roomInfo.micNum
                } ?: MicrophoneSeatsType.SeatsOf10
            )
        }

        fun require(micNum: Int): MicrophoneSeatsType {
            // Takes the first entry whose seatCount equals micNum; for example 8 matches none and
            // yields SeatsOf10.
            return MicrophoneSeatsType.entries.firstOrNull {
                it.seatCount == micNum
            } ?: MicrophoneSeatsType.SeatsOf10
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MicroSeatStylePreloadModel> =
            object : Parcelable.Creator<MicroSeatStylePreloadModel> {
                override fun createFromParcel(p: Parcel): MicroSeatStylePreloadModel {
                    // Throws if the string is null or is not an enum constant's name, so renaming
                    // a constant breaks parcels written with the old name.
                    return MicroSeatStylePreloadModel(MicrophoneSeatsType.valueOf(p.readString()!!))
                }

                override fun newArray(size: Int): Array<MicroSeatStylePreloadModel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
