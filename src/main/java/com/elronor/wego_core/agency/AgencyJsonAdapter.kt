/*
 * Reads and writes Agency JSON with Moshi across twelve keys, sharing one adapter per value type
 * among the fields of that type. fromJson requires guildId and throws when it is missing or its
 * adapter yields null, while the other eleven keys are optional. A bit mask records which of the
 * ten defaulted parameters appeared and chooses between the plain constructor and a cached
 * default-argument constructor. toJson writes every key in table order.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.elronor.wego_core.moshi.anno.UserAvatar
import java.lang.reflect.Constructor

class AgencyJsonAdapter(moshi: Moshi) : JsonAdapter<Agency>() {

    /**
     * Each key's position is the selectName result handled in fromJson, and for avatar through
     * prettyNoLevel it is also the mask0 bit that key clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "guildId",
            "presidentUid",
            "avatar",
            "name",
            "countryIcon",
            "memberCount",
            "notice",
            "role",
            "redPointCount",
            "guildLevel",
            "prettyNo",
            "prettyNoLevel")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "guildId")

    /**
     * Shared by presidentUid, role, redPointCount and prettyNo.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "presidentUid")

    /**
     * Looked up with the UserAvatar qualifier, so avatar is read and written by whichever adapter
     * Moshi holds for that annotation and not by the plain String adapter.
     */
    private val nullableStringAtUserAvatarAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(UserAvatar()),
            "avatar")

    /**
     * Shared by name, countryIcon, memberCount and notice.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by guildLevel and prettyNoLevel.
     */
    private val nullableGuildLevelAdapter: JsonAdapter<GuildLevel?> =
        moshi.adapter(GuildLevel::class.java, emptySet(), "guildLevel")

    @Volatile private var constructorRef: Constructor<Agency>? = null

    override fun fromJson(reader: JsonReader): Agency {
        // Kept nullable so that a missing guildId can be detected after the loop, although the
        // property itself is a non-null Int.
        var guildId: Int? = null
        var presidentUid: Int? = null
        var avatar: String? = null
        var name: String? = null
        var countryIcon: String? = null
        var memberCount: String? = null
        var notice: String? = null
        var role: Int? = null
        var redPointCount: Int? = null
        var guildLevel: GuildLevel? = null
        var prettyNo: Int? = null
        var prettyNoLevel: GuildLevel? = null
        // Every bit starts set. Bits 2 to 11 stand for the defaulted parameters avatar through
        // prettyNoLevel and are cleared when their key is read, while guildId and presidentUid use
        // no bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If the int adapter yields null, parsing fails through Util.unexpectedNull naming
                // guildId.
                0 ->
                    guildId =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("guildId", "guildId", reader)
                // presidentUid has no default, so it uses no mask bit and stays null when absent.
                1 -> presidentUid = nullableIntAdapter.fromJson(reader)
                2 -> {
                    avatar = nullableStringAtUserAvatarAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    countryIcon = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    memberCount = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    notice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    role = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    redPointCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    guildLevel = nullableGuildLevelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    prettyNo = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    prettyNoLevel = nullableGuildLevelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: call the primary constructor directly
        return if (mask0 == 0xfffff003.toInt()) {
            Agency(
                guildId = guildId
                        ?: throw Util.missingProperty("guildId", "guildId", reader),
                presidentUid = presidentUid,
                avatar = avatar,
                name = name,
                countryIcon = countryIcon,
                memberCount = memberCount,
                notice = notice,
                role = role,
                redPointCount = redPointCount,
                guildLevel = guildLevel,
                prettyNo = prettyNo,
                prettyNoLevel = prettyNoLevel)
        } else {
            // For example, JSON with only guildId and name leaves mask0 at 0xfffff7ff minus bit 3,
            // that is 0xfffffff7, so the constructor keeps the given name and applies defaults for
            // avatar and for countryIcon through prettyNoLevel.
            val localConstructor: Constructor<Agency> =
                this.constructorRef
                    ?: Agency::class
                        .java
                        .getDeclaredConstructor(
                            Int::class.javaPrimitiveType,
                            Int::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaObjectType,
                            Int::class.javaObjectType,
                            GuildLevel::class.java,
                            Int::class.javaObjectType,
                            GuildLevel::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // mask0 and a null marker fill the two trailing parameters of the default-argument
            // constructor.
            localConstructor.newInstance(
                guildId ?: throw Util.missingProperty("guildId", "guildId", reader),
                presidentUid,
                avatar,
                name,
                countryIcon,
                memberCount,
                notice,
                role,
                redPointCount,
                guildLevel,
                prettyNo,
                prettyNoLevel,
                mask0,
                null)
        }
    }

    /**
     * All twelve keys are written for every Agency, with nulls passed to the nullable adapters; a
     * null Agency itself is rejected.
     */
    override fun toJson(writer: JsonWriter, value_: Agency?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guildId")
        intAdapter.toJson(writer, value_.guildId)
        writer.name("presidentUid")
        nullableIntAdapter.toJson(writer, value_.presidentUid)
        writer.name("avatar")
        nullableStringAtUserAvatarAdapter.toJson(writer, value_.avatar)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("countryIcon")
        nullableStringAdapter.toJson(writer, value_.countryIcon)
        writer.name("memberCount")
        nullableStringAdapter.toJson(writer, value_.memberCount)
        writer.name("notice")
        nullableStringAdapter.toJson(writer, value_.notice)
        writer.name("role")
        nullableIntAdapter.toJson(writer, value_.role)
        writer.name("redPointCount")
        nullableIntAdapter.toJson(writer, value_.redPointCount)
        writer.name("guildLevel")
        nullableGuildLevelAdapter.toJson(writer, value_.guildLevel)
        writer.name("prettyNo")
        nullableIntAdapter.toJson(writer, value_.prettyNo)
        writer.name("prettyNoLevel")
        nullableGuildLevelAdapter.toJson(writer, value_.prettyNoLevel)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(28).append("GeneratedJsonAdapter(Agency)").toString()
}
