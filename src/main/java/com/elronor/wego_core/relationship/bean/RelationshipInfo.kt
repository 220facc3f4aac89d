/*
 * Holds one relationship record between an initiating user (uidDto) and an invited user (recDto),
 * together with its type, times, points and status. It also serves as a list item, whose itemType
 * picks the top or the normal row layout. It is read from JSON by RelationshipInfoJsonAdapter, and
 * it is passed between components as a Parcelable. writeToParcel and CREATOR must handle the
 * fields in the same order, and each nullable field carries its own presence flag.
 */
package com.elronor.wego_core.relationship.bean

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field except itemType is nullable but has a non-null default. A key missing from the JSON
 * takes that default, while a key sent as null stays null. The JSON key "bindType" fills
 * relationshipType.
 */
@JsonClass(generateAdapter = true)
data class RelationshipInfo(
        val bindTime: Long? = 0,

        val unBindTime: Long? = 0,

        val bindTimePass: Long? = 0,

        @Json(name = "bindType") val relationshipType: RelationshipType? = RelationshipType.RelationshipEmpty,

        val finalPoint: Int? = 0,

        //是否展示
        val isShow: Boolean? = false,

        val point: Float? = 0f,

        //发起人
        val uidDto: RelationUserInfo? = null,

        //被邀请人
        val recDto: RelationUserInfo? = null,

        //被邀请人id
        val recUid: Int? = 0,

        //状态
        val status: Int? = 0,

        //adapter item type
        override val itemType: Int = ITEM_TYPE_NONE
) : Parcelable, MultiItemEntity {

    // Each nullable value is preceded by a flag: 0 for null, 1 for present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The writes below must keep the same order as the constructor arguments read in
        // createFromParcel. Reordering or adding a field on one side only would shift every later
        // read.
        if (bindTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bindTime)
        }
        if (unBindTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(unBindTime)
        }
        if (bindTimePass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(bindTimePass)
        }
        if (relationshipType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by constant name, and the reader rebuilds it with valueOf, which
            // throws on a name that no longer exists.
            parcel.writeString(relationshipType.name)
        }
        if (finalPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(finalPoint)
        }
        if (isShow == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean is written as an int, 1 for true and 0 for false, and the reader turns it
            // back with != 0.
            parcel.writeInt(if (isShow) 1 else 0)
        }
        if (point == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(point)
        }
        if (uidDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested user is written inline right after its flag, and createFromParcel reads
            // it back through RelationUserInfo.CREATOR at the same position.
            uidDto.writeToParcel(parcel, flags)
        }
        if (recDto == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recDto.writeToParcel(parcel, flags)
        }
        if (recUid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(recUid)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        // itemType is non-null, so it is written last with no presence flag.
        parcel.writeInt(itemType)
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * These are the itemType values. NONE is the constructor default, TOP marks the pinned
         * relationship list and NORMAL marks the other relationships.
         */
        const val ITEM_TYPE_NONE = 0

        //置顶关系item列表
        const val ITEM_TYPE_TOP = 1

        //其他关系item列表
        const val ITEM_TYPE_NORMAL = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<RelationshipInfo> {
            // Each readInt before a value is the presence flag. For example, a parcel starting 0,
            // 1, L gives bindTime = null and unBindTime = L.
            override fun createFromParcel(parcel: Parcel) = RelationshipInfo(
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else RelationshipType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else RelationUserInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else RelationUserInfo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<RelationshipInfo>(size)
        }
    }
}
