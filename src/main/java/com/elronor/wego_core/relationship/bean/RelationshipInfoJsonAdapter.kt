/*
 * Converts RelationshipInfo to and from JSON with Moshi. fromJson matches each key against a fixed
 * options list, parses the value with a per-type delegate adapter and clears one bit of a mask for
 * each key it sees. If all twelve keys were present, it calls the primary constructor. Otherwise
 * it calls the Kotlin defaults constructor through reflection, caching it after the first lookup,
 * so that absent keys take their declared defaults. toJson writes all twelve keys in the same
 * order as the options list.
 */
package com.elronor.wego_core.relationship.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A single instance can be reused for many reads and writes. The only state that changes is the
 * cached constructor.
 */
internal class RelationshipInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RelationshipInfo>() {
    /**
     * Each name's index is both its branch number in fromJson and its bit position in mask0, so
     * the order here must match both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bindTime", "unBindTime",
            "bindTimePass", "bindType", "finalPoint", "isShow", "point", "uidDto", "recDto",
            "recUid", "status", "itemType")

    /**
     * Delegates are shared between fields of the same type: the Long adapter serves three fields
     * and the Int? adapter serves finalPoint, recUid and status.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "bindTime")

    private val nullableRelationshipTypeAdapter: JsonAdapter<RelationshipType?> =
            moshi.adapter<RelationshipType?>(RelationshipType::class.java, emptySet(), "relationshipType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "finalPoint")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "isShow")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
            emptySet(), "point")

    private val nullableRelationUserInfoAdapter: JsonAdapter<RelationUserInfo?> =
            moshi.adapter<RelationUserInfo?>(RelationUserInfo::class.java, emptySet(), "uidDto")

    /**
     * The primitive-int adapter backs the one non-null field, itemType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
            emptySet(), "itemType")

    @Volatile
    private var constructorRef: Constructor<RelationshipInfo>? = null
    /**
     * The capacity 38 is the exact length of "GeneratedJsonAdapter(RelationshipInfo)": 21 + 16 +
     * 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("RelationshipInfo").append(')')
    }

    /**
     * The locals start as null. For any key that never appears, the defaults constructor ignores
     * the local value because that key's mask bit is still set.
     */
    override fun fromJson(reader: JsonReader): RelationshipInfo? {
        var bindTime: Long? = null
        var unBindTime: Long? = null
        var bindTimePass: Long? = null
        var relationshipType: RelationshipType? = null
        var finalPoint: Int? = null
        var isShow: Boolean? = null
        var point: Float? = null
        var uidDto: RelationUserInfo? = null
        var recDto: RelationUserInfo? = null
        var recUid: Int? = null
        var status: Int? = null
        var itemType: Int? = 0
        // All bits start at 1, and bit i is cleared once options key i has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key returns -1 from selectName without being consumed, so both
                    // the name and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bindTime = this.nullableLongAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // overrides the default of 0.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    unBindTime = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    bindTimePass = this.nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    relationshipType = this.nullableRelationshipTypeAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    finalPoint = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    isShow = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    point = this.nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    uidDto = this.nullableRelationUserInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    recDto = this.nullableRelationUserInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    recUid = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    status = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    // itemType may be absent, but an explicit JSON null is rejected with an
                    // exception.
                    itemType = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
            }
        }
        reader.endObject()

        // 0xFFFFF000 means the low 12 bits are all cleared, so every key was present and no
        // defaults are needed. If only "status" was sent, mask0 is 0xFFFFFBFF and the else branch
        // runs.
        return if (mask0 == 0xFFFFF000.toInt()) {
            RelationshipInfo(
                    bindTime = bindTime,
                    unBindTime = unBindTime,
                    bindTimePass = bindTimePass,
                    relationshipType = relationshipType,
                    finalPoint = finalPoint,
                    isShow = isShow,
                    point = point,
                    uidDto = uidDto,
                    recDto = recDto,
                    recUid = recUid,
                    status = status,
                    itemType = itemType!!
            )
        } else {
            // The parameter list is the 12 fields, then an int bitmask, then the marker. The
            // bitmask tells the defaults constructor which arguments to replace with their
            // declared defaults.
            val localConstructor: Constructor<RelationshipInfo> = this.constructorRef ?: RelationshipInfo::class.java.getDeclaredConstructor(Long::class.javaObjectType,
                    Long::class.javaObjectType, Long::class.javaObjectType, RelationshipType::class.java,
                    Int::class.javaObjectType, Boolean::class.javaObjectType, Float::class.javaObjectType,
                    RelationUserInfo::class.java, RelationUserInfo::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@RelationshipInfoJsonAdapter.constructorRef = this }
            // mask0 is passed as the bitmask, and null fills the marker slot.
            localConstructor.newInstance(bindTime, unBindTime, bindTimePass, relationshipType, finalPoint,
                    isShow, point, uidDto, recDto, recUid, status, itemType, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, info: RelationshipInfo?) {
        // A null instance is refused here, so callers that need null must wrap this adapter with
        // nullSafe().
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null field values go to the writer's null handling, so whether their keys appear depends
        // on the writer's serializeNulls setting.
        with(writer) {
            beginObject()
            name("bindTime")
            nullableLongAdapter.toJson(this, info.bindTime)
            name("unBindTime")
            nullableLongAdapter.toJson(this, info.unBindTime)
            name("bindTimePass")
            nullableLongAdapter.toJson(this, info.bindTimePass)
            name("bindType")
            nullableRelationshipTypeAdapter.toJson(this, info.relationshipType)
            name("finalPoint")
            nullableIntAdapter.toJson(this, info.finalPoint)
            name("isShow")
            nullableBooleanAdapter.toJson(this, info.isShow)
            name("point")
            nullableFloatAdapter.toJson(this, info.point)
            name("uidDto")
            nullableRelationUserInfoAdapter.toJson(this, info.uidDto)
            name("recDto")
            nullableRelationUserInfoAdapter.toJson(this, info.recDto)
            name("recUid")
            nullableIntAdapter.toJson(this, info.recUid)
            name("status")
            nullableIntAdapter.toJson(this, info.status)
            name("itemType")
            intAdapter.toJson(this, info.itemType)
            endObject()
        }
    }
}
