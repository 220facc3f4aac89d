/*
 * Converts UserGiftWallsGift objects to and from JSON objects with ten named keys, using Moshi.
 * fromJson reads the keys in any order through the options table and hands each value to a
 * per-type adapter. It records in a bit mask which keys arrived, and that mask decides between the
 * primary constructor and a reflected default-argument constructor cached in constructorRef.
 * toJson writes all ten keys with the same adapters, so output from toJson reads back with every
 * bit cleared.
 */
package com.elronor.wego_core.gift.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.GiftImage
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.lang.reflect.Constructor

internal class UserGiftWallsGiftJsonAdapter(moshi: Moshi) : JsonAdapter<UserGiftWallsGift>() {
    /**
     * The index order here is the contract for the when branches in fromJson: selectName returns 0
     * for "id" through 9 for "itemType", and bit n of the mask belongs to index n, so reordering
     * or inserting a name means shifting both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "giftId",
        "picUrl",
        "senderUid",
        "senderAvatar",
        "senderNick",
        "senderCount",
        "selected",
        "displayGiftVoArrays",
        "itemType"
    )

    /**
     * Shared by id, giftId, senderCount and itemType; the last argument only names the field in
     * Moshi's error messages.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "id"
    )

    /**
     * The GiftImage qualifier makes Moshi resolve the adapter registered for that annotation
     * instead of the plain string adapter; picUrl may be null.
     */
    private val nullableStringAtGiftImageAdapter = moshi.adapter<String?>(
        String::class.java,
        setOf(GiftImage()),
        "picUrl"
    )

    private val longAdapter = moshi.adapter<Long>(
        Long::class.java,
        emptySet(),
        "senderUid"
    )

    /**
     * Qualified by UserAvatar; unlike picUrl, a null result from this adapter is rejected in
     * fromJson.
     */
    private val stringAtUserAvatarAdapter = moshi.adapter<String>(
        String::class.java,
        setOf(UserAvatar()),
        "senderAvatar"
    )

    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "senderNick"
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "selected"
    )

    /**
     * The element type is the owning type, so a gift can carry further gifts; both the list and
     * its elements may be null.
     */
    private val nullableListOfNullableUserGiftWallsGiftAdapter =
        moshi.adapter<List<UserGiftWallsGift?>?>(
            newParameterizedType(
                MutableList::class.java,
                UserGiftWallsGift::class.java
            ),
            emptySet(),
            "displayGiftVoArrays"
        )

    /**
     * Looked up on first use and then reused; Volatile publishes the reference across threads, and
     * a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UserGiftWallsGift>? = null

    /**
     * Capacity 39 is the exact length of the fixed text.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(UserGiftWallsGift)")
    }

    override fun fromJson(reader: JsonReader): UserGiftWallsGift {
        val wrap_result = run {
            // Each read property clears its bit; set bits mark parameters left to their defaults
            var maskToChance = -1
            // Initial values are placeholders: when a key is absent its bit stays set, and the
            // default-argument constructor uses the declared default instead of the value passed.
            var idAnalyze: Int? = 0
            var giftIdIf: Int? = 0
            var picUrlIntegerValue: String? = null
            var senderUidIf: Long? = 0L
            var senderAvatarMFinishSelectResult: String? = null
            var senderNickUrl: String? = null
            var senderCountCurrent = 0
            var selectedFind: Boolean? = false
            var displayGiftVoArraysAddMsg: List<UserGiftWallsGift?>? = null
            var itemTypeResponseMsg = 0
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(options)) {
                    0 -> {
                        // A JSON null for a non-nullable property throws with the reader's path
                        // rather than falling back to the default.
                        idAnalyze = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                        maskToChance = maskToChance and 0x1.inv()
                    }

                    1 -> {
                        giftIdIf = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("giftId", "giftId", reader)
                        maskToChance = maskToChance and 0x2.inv()
                    }

                    2 -> {
                        // There is no null check: an explicit JSON null is kept as null and still
                        // clears the bit, so the default is not applied.
                        picUrlIntegerValue = nullableStringAtGiftImageAdapter.fromJson(reader)
                        maskToChance = maskToChance and 0x4.inv()
                    }

                    3 -> {
                        senderUidIf = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("senderUid", "senderUid", reader)
                        maskToChance = maskToChance and 0x8.inv()
                    }

                    4 -> {
                        senderAvatarMFinishSelectResult = stringAtUserAvatarAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("senderAvatar", "senderAvatar", reader)
                        maskToChance = maskToChance and 0x10.inv()
                    }

                    5 -> {
                        senderNickUrl = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("senderNick", "senderNick", reader)
                        maskToChance = maskToChance and 0x20.inv()
                    }

                    6 -> {
                        senderCountCurrent = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("senderCount", "senderCount", reader)
                        maskToChance = maskToChance and 0x40.inv()
                    }

                    7 -> {
                        selectedFind = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selected", "selected", reader)
                        maskToChance = maskToChance and 0x80.inv()
                    }

                    8 -> {
                        displayGiftVoArraysAddMsg =
                            nullableListOfNullableUserGiftWallsGiftAdapter.fromJson(reader)
                        maskToChance = maskToChance and 0x100.inv()
                    }

                    9 -> {
                        itemTypeResponseMsg = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("itemType", "itemType", reader)
                        maskToChance = maskToChance and 0x200.inv()
                    }

                    -1 -> {
                        // Keys outside options are consumed together with their values, so unknown
                        // fields do not stop parsing.
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()

            // All parameters with defaults were read, so the primary constructor can be called directly
            if (maskToChance == 0xFFFFFC00.toInt()) {
                // 0xFFFFFC00 has exactly the low ten bits clear, one per property. Each cast holds
                // because the branch that cleared that bit assigned a non-null value.
                UserGiftWallsGift(
                    id = idAnalyze as Int,
                    giftId = giftIdIf as Int,
                    picUrl = picUrlIntegerValue,
                    senderUid = senderUidIf as Long,
                    senderAvatar = senderAvatarMFinishSelectResult as String,
                    senderNick = senderNickUrl as String,
                    senderCount = senderCountCurrent,
                    selected = selectedFind as Boolean,
                    displayGiftVoArrays = displayGiftVoArraysAddMsg,
                    itemType = itemTypeResponseMsg
                )
            } else {
                // Reached when any key was missing: for example, only picUrl absent leaves the
                // mask at 0xFFFFFC04 with bit 2 set, so picUrl gets its default. The signature
                // lists the ten properties, then the Int mask and the marker parameter of Kotlin's
                // default-argument constructor.
                val localConstructorRef: Constructor<UserGiftWallsGift> = this.constructorRef
                    ?: UserGiftWallsGift::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        MutableList::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
                // Argument order must match the getDeclaredConstructor list; the trailing null
                // fills the marker slot.
                localConstructorRef.newInstance(
                    idAnalyze,
                    giftIdIf,
                    picUrlIntegerValue,
                    senderUidIf,
                    senderAvatarMFinishSelectResult,
                    senderNickUrl,
                    senderCountCurrent,
                    selectedFind,
                    displayGiftVoArraysAddMsg,
                    itemTypeResponseMsg,
                    maskToChance,
                    null
                )
            }
        }
        return wrap_result
    }

    override fun toJson(
        writer: JsonWriter,
        value: UserGiftWallsGift?,
    ) {
        // Nullable output needs this adapter wrapped with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        with(writer) {
            // Keys go out in options order; how a null picUrl or list appears depends on its
            // adapter and the writer's null settings.
            beginObject()
            name("id")
            intAdapter.toJson(writer, value.id)
            name("giftId")
            intAdapter.toJson(writer, value.giftId)
            name("picUrl")
            nullableStringAtGiftImageAdapter.toJson(writer, value.picUrl)
            name("senderUid")
            longAdapter.toJson(writer, value.senderUid)
            name("senderAvatar")
            stringAtUserAvatarAdapter.toJson(writer, value.senderAvatar)
            name("senderNick")
            stringAdapter.toJson(writer, value.senderNick)
            name("senderCount")
            intAdapter.toJson(writer, value.senderCount)
            name("selected")
            booleanAdapter.toJson(writer, value.selected)
            name("displayGiftVoArrays")
            nullableListOfNullableUserGiftWallsGiftAdapter.toJson(writer, value.displayGiftVoArrays)
            name("itemType")
            intAdapter.toJson(writer, value.itemType)
            endObject()
        }
    }
}
