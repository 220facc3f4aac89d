/*
 * Converts MissionsInfo to and from a JSON object with the keys allowAutoSignDialogs, signDay,
 * signPrizeConfigVos and todaySign, each handled by a nullable Moshi adapter, with one Boolean
 * adapter serving both flags. While reading, a bit mask tracks which keys appeared. When all four
 * appeared, the four-argument constructor is called directly. Otherwise a reflective constructor
 * that takes the mask is looked up once, kept in a volatile field and invoked, so that absent keys
 * fall back to the property defaults, which are all null.
 */
package com.elronor.wego_core.main.mission

import app.util.CommonHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class MissionsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionsInfo>() {
    /**
     * Positions 0 to 3 here select the matching when branches in fromJson, and each position owns
     * the mask bit of the same number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowAutoSignDialogs",
            "signDay", "signPrizeConfigVos", "todaySign")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "allowAutoSignDialogs")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "signDay")

    private val nullableListOfSignPrizeConfigVoAdapter: JsonAdapter<MutableList<SignPrizeConfigVo>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SignPrizeConfigVo::class.java), emptySet(), "signPrizeConfigVos")

    @Volatile
    private var constructorRef: Constructor<MissionsInfo>? = null

    override fun toString(): String = CommonHelpers.buildAndLog(34, "GeneratedJsonAdapter(MissionsInfo)", "toString(...)")

    override fun fromJson(reader: JsonReader): MissionsInfo {
        var allowAutoSignDialogs: Boolean? = null
        var signDay: Int? = null
        var signPrizeConfigVos: MutableList<SignPrizeConfigVo>? = null
        var todaySign: Boolean? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with a JSON null still clears its bit and passes null
                    // on; because every default here is null, an absent key and a null key give
                    // the same result.
                    allowAutoSignDialogs = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    signDay = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    signPrizeConfigVos = nullableListOfSignPrizeConfigVoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    todaySign = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
            }
        }
        reader.endObject()
        // All four bits cleared gives 0xfffffff0. For example, if only signDay and todaySign
        // appear, bits 1 and 3 are cleared and the mask is 0xfffffff5; bits 0 and 2 then mark
        // allowAutoSignDialogs and signPrizeConfigVos for defaulting.
        if (mask0 == 0xfffffff0.toInt()) {
            return MissionsInfo(allowAutoSignDialogs, signDay, signPrizeConfigVos, todaySign)
        } else {
            // The lookup uses the raw List class because the MutableList parameter is List at
            // runtime, followed by the int mask and the marker that this constructor takes after
            // the four values.
            val localConstructor = this.constructorRef
                    ?: MissionsInfo::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                            Int::class.javaObjectType, List::class.java, Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            return localConstructor.newInstance(allowAutoSignDialogs,
                      signDay,
                      signPrizeConfigVos,
                      todaySign,
                      mask0,
                      null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MissionsInfo?) {
        // Only a null root value is rejected; null fields inside it are written through their
        // nullable adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowAutoSignDialogs")
        nullableBooleanAdapter.toJson(writer, value.allowAutoSignDialogs)
        writer.name("signDay")
        nullableIntAdapter.toJson(writer, value.signDay)
        writer.name("signPrizeConfigVos")
        nullableListOfSignPrizeConfigVoAdapter.toJson(writer, value.signPrizeConfigVos)
        writer.name("todaySign")
        nullableBooleanAdapter.toJson(writer, value.todaySign)
        writer.endObject()
    }
}
