/*
 * Converts AccountInfo to and from JSON while honouring the constructor's default values for
 * missing keys. fromJson records which of the ten keys it read by clearing bits in a mask. If
 * every key was present, it calls the primary constructor directly. Otherwise it reflectively
 * calls Kotlin's defaults constructor, passing the mask so that each missing parameter takes its
 * declared default. uid, access_token, netEaseToken, expires_in and pageType reject a JSON null
 * via Util.unexpectedNull; toJson always writes all ten keys.
 */
package com.elronor.wego_core.auth.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AccountInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uid", "access_token",
            "netEaseToken", "token_type", "refresh_token", "expires_in", "scope", "jti", "pageType",
            "extendJson")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "uid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "tokenType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "expiresIn")

    private val pageTypeAdapter: JsonAdapter<PageType> = moshi.adapter(PageType::class.java,
            emptySet(), "pageType")

    @Volatile
    private var constructorRef: Constructor<AccountInfo>? = null

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AccountInfo").append(')') }

    override fun fromJson(reader: JsonReader): AccountInfo {
        // These primitives start at 0. If their key is absent, the value passed is ignored,
        // because the mask bit stays set and the constructor uses its own default.
        var uid = 0L
        var expiresIn: Int = 0
        reader.beginObject()
        // -1 has every bit set. Reading key i clears bit i (value 2^i), so any bit still set among
        // the low ten bits marks a parameter that should take its default.
        var mask = -1
        var accessToken: String? = null
        var netEaseToken: String? = null
        var tokenType: String? = null
        var refreshToken: String? = null
        var scope: String? = null
        var jti: String? = null
        var pageType: PageType? = null
        var extendJson: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uid = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uid", "uid", reader)
                    // uid is index 0, so it clears bit value 1; the index-9 key, extendJson,
                    // clears 512.
                    mask = mask and 1.inv()
                }
                1 -> {
                    accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    netEaseToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("netEaseToken", "netEaseToken", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    tokenType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    expiresIn = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    scope = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    jti = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    pageType = pageTypeAdapter.fromJson(reader)
                    // pageType is null-checked separately but has the same effect as the elvis
                    // throws above: a JSON null for pageType fails instead of falling back to a
                    // default.
                    if (pageType == null) {
                        throw Util.unexpectedNull("pageType", "pageType", reader)
                    }
                    mask = mask and 256.inv()
                }
                9 -> {
                    extendJson = nullableStringAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with its low ten bits cleared, so this matches only when all ten keys were
        // read. If only "scope" (bit value 64) is missing, mask is -960 and the else branch runs.
        if (mask == -1024) {
            // The casts succeed because each of these keys was read and its null was rejected
            // above.
            return AccountInfo(
                uid = uid,
                accessToken = accessToken as String,
                netEaseToken = netEaseToken as String,
                tokenType = tokenType,
                refreshToken = refreshToken,
                expiresIn = expiresIn,
                scope = scope,
                jti = jti,
                pageType = pageType as PageType,
                extendJson = extendJson,
            )
        } else {
            // Kotlin's defaults constructor takes the ten parameters, then an Int mask and a
            // DefaultConstructorMarker. Any parameter whose mask bit is set gets the declared
            // default instead of the value passed.
            val localConstructor = this.constructorRef ?: AccountInfo::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, PageType::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Missing Strings and pageType are passed as null here, and the constructor replaces
            // them with their defaults, for example "" for accessToken and PageType.Invalid for
            // pageType. The trailing null fills the marker slot.
            return localConstructor.newInstance(uid,
                    accessToken, netEaseToken, tokenType, refreshToken, expiresIn, scope, jti,
                    pageType, extendJson, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AccountInfo?) {
        if (value_ == null) {
            // A null top-level value is rejected here; callers that need to write null must use
            // the adapter through nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("uid")
            longAdapter.toJson(writer, value_.uid)
            writer.name("access_token")
            stringAdapter.toJson(writer, value_.accessToken)
            writer.name("netEaseToken")
            stringAdapter.toJson(writer, value_.netEaseToken)
            writer.name("token_type")
            nullableStringAdapter.toJson(writer, value_.tokenType)
            writer.name("refresh_token")
            nullableStringAdapter.toJson(writer, value_.refreshToken)
            writer.name("expires_in")
            intAdapter.toJson(writer, value_.expiresIn)
            writer.name("scope")
            nullableStringAdapter.toJson(writer, value_.scope)
            writer.name("jti")
            nullableStringAdapter.toJson(writer, value_.jti)
            writer.name("pageType")
            pageTypeAdapter.toJson(writer, value_.pageType)
            writer.name("extendJson")
            nullableStringAdapter.toJson(writer, value_.extendJson)
            writer.endObject()
        }
    }
}
