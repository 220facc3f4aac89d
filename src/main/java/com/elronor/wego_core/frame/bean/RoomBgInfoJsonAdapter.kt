/*
 * Converts RoomBgInfo to and from JSON, covering its fourteen constructor properties plus the
 * inherited _selectItem flag. fromJson reads each known key with a Moshi adapter matched to its
 * type and rejects null for non-nullable properties. It also records in a bit mask which
 * constructor properties were present. When all fourteen were present it calls the primary
 * constructor; otherwise it passes the mask to the synthetic default-argument constructor,
 * resolved by reflection on first use and cached in constructorRef. _selectItem is applied after
 * construction on both paths, and toJson writes all fifteen keys in a fixed order.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.PicCovertWebp
import java.lang.reflect.Constructor

class RoomBgInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RoomBgInfo>() {

    /**
     * Each name's position is the index selectName returns. Positions 0 to 13 match the
     * constructor parameters and mask bits, and _selectItem at 14 is not a constructor parameter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "picUrl", "beginDate", "endDate", "createDate", "sortNo",
        "status", "type", "name", "uids", "tagIds", "audit", "itemType",
        "select", "_selectItem"
    )

    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Requests the adapter Moshi has for String qualified by PicCovertWebp, so picUrl goes through
     * that adapter when read and when written.
     */
    private val nullableStringAtPicCovertWebpAdapter =
        moshi.adapter<String>(String::class.java, setOf(PicCovertWebp()), "picUrl")

    /**
     * Requests the boxed Long type, the form that can carry null for beginDate and endDate.
     */
    private val nullableLongAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "beginDate")

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "createDate")

    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    /**
     * Builds the List<Long> type with boxed elements, since a generic list cannot hold primitive
     * longs.
     */
    private val nullableListOfLongAdapter = moshi.adapter<MutableList<Long>?>(Types.newParameterizedType(MutableList::class.java, Long::class.javaObjectType), emptySet(), "uids")

    private val nullableListOfIntAdapter = moshi.adapter<MutableList<Int>?>(Types.newParameterizedType(MutableList::class.java, Int::class.javaObjectType), emptySet(), "tagIds")

    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "audit")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "_selectItem")

    /**
     * Holds the reflective constructor once it is found. It is volatile so other threads see it,
     * and a race on the first lookup only repeats an equivalent lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RoomBgInfo>? = null

    override fun fromJson(reader: JsonReader): RoomBgInfo? {
        // Values for properties absent from the JSON are never used, because the synthetic
        // constructor replaces them with the declared defaults.
        var id = 0
        var picUrl: String? = null
        var beginDate: Long ?= null
        var endDate: Long ?= null
        var createDate = 0L
        var sortNo = 0
        var status: String ?= null
        var type = 0
        var name: String? = null
        var uids: MutableList<Long>? = null
        var tagIds: MutableList<Int>? = null
        var audit: Int? = null
        var itemType = 0
        var select = 0
        // Stays null when absent so the instance keeps its own value
        var _selectItem: Boolean? = null
        // Each bit is cleared when its constructor property is read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins, and its bit is already cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and (1 shl 0).inv()
                }

                1 -> {
                    picUrl = nullableStringAtPicCovertWebpAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    // An explicit null clears bit 2 too, so "beginDate": null gives null while an
                    // absent key gives the declared default 0.
                    beginDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    endDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }

                4 -> {
                    createDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createDate", "createDate", reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    sortNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortNo", "sortNo", reader)
                    mask = mask and (1 shl 5).inv()
                }

                6 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 6).inv()
                }

                7 -> {
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                    mask = mask and (1 shl 7).inv()
                }

                8 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }

                9 -> {
                    uids = nullableListOfLongAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }

                10 -> {
                    tagIds = nullableListOfIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }

                11 -> {
                    audit = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 11).inv()
                }

                12 -> {
                    itemType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemType", "itemType", reader)
                    mask = mask and (1 shl 12).inv()
                }

                13 -> {
                    select = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("select", "select", reader)
                    mask = mask and (1 shl 13).inv()
                }

                14 -> {
                    // No mask bit is cleared here, because this value never reaches the
                    // constructor and is assigned afterwards.
                    _selectItem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_selectItem", "_selectItem", reader)
                }
            }
        }
        reader.endObject()

        // Clearing all fourteen bits 0 to 13 from -1 leaves -2^14, which is -16384. Any missing
        // property leaves a bit set and gives a different value.
        return if (mask == -16384) {
            RoomBgInfo(
                id, picUrl, beginDate, endDate, createDate, sortNo, status, type,
                name, uids, tagIds, audit, itemType, select
            ).apply {
                this._selectItem = _selectItem ?: this._selectItem
            }
        } else {
            // The synthetic constructor fills in the defaults for the unset bits
            val localConstructorRef = constructorRef
            // Reuses the cached constructor, so only the first call through this branch pays for
            // getDeclaredConstructor.
            val constructor = if (localConstructorRef == null) {
                // The parameter list mirrors the constructor: primitives for non-null numbers and
                // boxed types for nullable ones, followed by the int mask and the
                // DefaultConstructorMarker.
                RoomBgInfo::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, String::class.java,
                    Long::class.javaObjectType, Long::class.javaObjectType,
                    Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, MutableList::class.java,
                    MutableList::class.java, Int::class.javaObjectType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            } else {
                localConstructorRef
            }
            // Arguments follow the same order as the types above; mask picks the defaults and the
            // trailing null fills the marker. For example, JSON with only id leaves bits 1 to 13
            // set, so every other property gets its default.
            val instance = constructor.newInstance(
                id, picUrl, beginDate, endDate, createDate, sortNo, status,
                type, name, uids, tagIds, audit, itemType, select, mask, null
            ) as RoomBgInfo

            // As in the full-constructor branch, _selectItem from the JSON is set after
            // construction.
            instance.apply {
                this._selectItem = _selectItem ?: this._selectItem
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoomBgInfo?) {
        // Rejects null; an adapter wrapped with nullSafe() writes JSON null itself without
        // reaching this code.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys go out in the order of options, including _selectItem, so output read back by
        // fromJson restores that flag.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("picUrl")
        nullableStringAtPicCovertWebpAdapter.toJson(writer, value_.picUrl)
        writer.name("beginDate")
        nullableLongAdapter.toJson(writer, value_.beginDate)
        writer.name("endDate")
        nullableLongAdapter.toJson(writer, value_.endDate)
        writer.name("createDate")
        longAdapter.toJson(writer, value_.createDate)
        writer.name("sortNo")
        intAdapter.toJson(writer, value_.sortNo)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("uids")
        nullableListOfLongAdapter.toJson(writer, value_.uids)
        writer.name("tagIds")
        nullableListOfIntAdapter.toJson(writer, value_.tagIds)
        writer.name("audit")
        nullableIntAdapter.toJson(writer, value_.audit)
        writer.name("itemType")
        intAdapter.toJson(writer, value_.itemType)
        writer.name("select")
        intAdapter.toJson(writer, value_.select)
        writer.name("_selectItem")
        booleanAdapter.toJson(writer, value_._selectItem)
        writer.endObject()
    }

    /**
     * The capacity 32 is exactly the length of "GeneratedJsonAdapter(RoomBgInfo)": 21 + 10 + 1.
     */
    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("RoomBgInfo").append(')') }
}
