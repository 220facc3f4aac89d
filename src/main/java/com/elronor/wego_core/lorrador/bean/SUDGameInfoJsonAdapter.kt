/*
 * Converts SUDGameInfo to and from JSON objects through Moshi, handing each of the nine fields to
 * a type-specific adapter created once in the constructor. fromJson walks the object's keys,
 * stores each recognised value in a local and clears one bit of mask0 per field. After the object
 * closes, the mask decides between the plain constructor and Kotlin's synthetic defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes all nine
 * names in the same fixed order. Apart from that cached constructor, no state is kept between
 * calls.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SUDGameInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SUDGameInfo>() {
    /**
     * The position of each name here is the index selectName returns in fromJson (type is 0,
     * miniIcon is 8). Index n also marks bit n of mask0, so inserting or reordering names means
     * changing the when branches and the masks to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "name", "localName",
        "icon", "localIcon", "mgId", "color", "route", "miniIcon")

    private val gameTypeAdapter: JsonAdapter<GameType> = moshi.adapter(GameType::class.java,
        emptySet(), "type")

    /**
     * This one String adapter serves name, icon, mgId, color and route; the field name argument
     * only labels Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    /**
     * This primitive int adapter is shared by localName and localIcon.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "localName")

    /**
     * miniIcon is the only field here that accepts an explicit JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "miniIcon")

    @Volatile
    private var constructorRef: Constructor<SUDGameInfo>? = null

    /**
     * The capacity of 33 is the exact length of GeneratedJsonAdapter(SUDGameInfo).
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("SUDGameInfo").append(')') } 

    override fun fromJson(reader: JsonReader): SUDGameInfo {
        var type: GameType? = null
        var name: String? = null
        // localName and localIcon start at 0 rather than null because reflection cannot unbox null
        // into the constructor's primitive int slots. When either key is absent, the boxed 0 is
        // passed, and its still-set mask bit makes the constructor use the declared default
        // instead.
        var localName: Int? = 0
        var icon: String? = null
        var localIcon: Int? = 0
        var mgId: String? = null
        var color: String? = null
        var route: String? = null
        var miniIcon: String? = null
        // All 32 bits start set, and reading field n clears bit n, so any set bit from 0 to 8
        // marks a parameter that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a key's index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the reader stays positioned at the next key.
                    reader.skipValue()
                }
                0 -> {
                    type = gameTypeAdapter.fromJson(reader)
                    if (type == null) {
                        // A key that is present but null is rejected here, while an absent key is
                        // handled after the loop through mask0.
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    localName = intAdapter.fromJson(reader)
                    if (localName == null) {
                        throw Util.unexpectedNull("localName", "localName", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    icon = stringAdapter.fromJson(reader)
                    if (icon == null) {
                        throw Util.unexpectedNull("icon", "icon", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    localIcon = intAdapter.fromJson(reader)
                    if (localIcon == null) {
                        throw Util.unexpectedNull("localIcon", "localIcon", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    mgId = stringAdapter.fromJson(reader)
                    if (mgId == null) {
                        throw Util.unexpectedNull("mgId", "mgId", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    color = stringAdapter.fromJson(reader)
                    if (color == null) {
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    route = stringAdapter.fromJson(reader)
                    if (route == null) {
                        throw Util.unexpectedNull("route", "route", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as supplied and replaces miniIcon's default.
                    miniIcon = nullableStringAdapter.fromJson(reader)
                    // miniIcon has default value
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe00 is -1 with bits 0 to 8 cleared, which happens only when all nine keys
        // appeared; a repeated key overwrites its local and clears a bit that is already clear.
        // Example: with only type and name present, mask0 is -1 & 0xfffffffe & 0xfffffffd =
        // 0xfffffffc, so the reflective branch runs with bits 2 to 8 still set.
        if (mask0 == 0xfffffe00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return SUDGameInfo(
                type!!,
                name!!,
                localName!!,
                icon!!,
                localIcon!!,
                mgId!!,
                color!!,
                route!!,
                miniIcon
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SUDGameInfo> = this.constructorRef ?:
                    SUDGameInfo::class.java.getDeclaredConstructor(GameType::class.java,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java,
                        Int::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Besides the nine values, the synthetic constructor takes mask0 and a
            // DefaultConstructorMarker slot filled with null. Each set bit makes it replace that
            // argument with its declared default, so the null or 0 placeholders for absent keys
            // are discarded. The class list above must match this signature exactly, or
            // getDeclaredConstructor throws NoSuchMethodException.
            return localConstructor.newInstance(
                type,
                name,
                localName,
                icon,
                localIcon,
                mgId,
                color,
                route,
                miniIcon,
                mask0,
                null
            )
        }
    }

    /**
     * A null SUDGameInfo is refused here rather than written as JSON null. For miniIcon, the name
     * is always passed to the writer, and the writer's null settings decide what appears for a
     * null value.
     */
    override fun toJson(writer: JsonWriter, value_: SUDGameInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        gameTypeAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("localName")
        intAdapter.toJson(writer, value_.localName)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("localIcon")
        intAdapter.toJson(writer, value_.localIcon)
        writer.name("mgId")
        stringAdapter.toJson(writer, value_.mgId)
        writer.name("color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("route")
        stringAdapter.toJson(writer, value_.route)
        writer.name("miniIcon")
        nullableStringAdapter.toJson(writer, value_.miniIcon)
        writer.endObject()
    }
}
