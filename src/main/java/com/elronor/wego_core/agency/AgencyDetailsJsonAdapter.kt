/*
 * Reads and writes AgencyDetails JSON with Moshi, matching keys through a fixed options table and
 * handing each value to a per-type adapter taken from the Moshi instance at construction. fromJson
 * gathers values into locals and records in a bit mask which defaulted parameters appeared. The
 * mask then picks either the plain constructor or Kotlin's default-argument constructor, which is
 * looked up by reflection once and cached. toJson writes every key in a fixed order.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AgencyDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<AgencyDetails>() {

    /**
     * Each key's index here is the selectName result matched by fromJson's when branches, so
     * reordering keys shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "guildVO",
            "presidentInfoVO",
            "richStar",
            "charmStar",
            "roomStar",
            "roomInfoVOS",
            "joinType")

    private val nullableAgencyAdapter: JsonAdapter<Agency?> =
        moshi.adapter(Agency::class.java, emptySet(), "agency")

    private val nullablePresidentAdapter: JsonAdapter<President?> =
        moshi.adapter(President::class.java, emptySet(), "president")

    /**
     * One UserAgentStar adapter is shared by richStar, charmStar and roomStar.
     */
    private val nullableUserAgentStarAdapter: JsonAdapter<UserAgentStar?> =
        moshi.adapter(UserAgentStar::class.java, emptySet(), "richStar")

    private val nullableListOfAgentRoomInfoAdapter: JsonAdapter<List<AgentRoomInfo>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AgentRoomInfo::class.java),
            emptySet(),
            "roomList")

    private val nullableJoinTypeAdapter: JsonAdapter<JoinType?> =
        moshi.adapter(JoinType::class.java, emptySet(), "joinType")

    @Volatile private var constructorRef: Constructor<AgencyDetails>? = null

    override fun fromJson(reader: JsonReader): AgencyDetails {
        var agency: Agency? = null
        var president: President? = null
        var richStar: UserAgentStar? = null
        var charmStar: UserAgentStar? = null
        var roomStar: UserAgentStar? = null
        var roomList: List<AgentRoomInfo>? = null
        var joinType: JoinType? = null
        // Every bit starts set. Bits 0, 1 and 6 stand for agency, president and joinType, the
        // parameters with defaults, and each bit is cleared when its key is read, even if the
        // value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    agency = nullableAgencyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    president = nullablePresidentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                // These three and roomList have no defaults, so they use no mask bit and stay null
                // when absent.
                2 -> richStar = nullableUserAgentStarAdapter.fromJson(reader)
                3 -> charmStar = nullableUserAgentStarAdapter.fromJson(reader)
                4 -> roomStar = nullableUserAgentStarAdapter.fromJson(reader)
                5 -> roomList = nullableListOfAgentRoomInfoAdapter.fromJson(reader)
                6 -> {
                    // An explicit null joinType clears bit 6, so the property ends up null rather
                    // than NotJoined.
                    joinType = nullableJoinTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // All properties with defaults were present: call the primary constructor directly
        return if (mask0 == 0xffffffbc.toInt()) {
            AgencyDetails(
                agency,
                president,
                richStar,
                charmStar,
                roomStar,
                roomList,
                joinType)
        } else {
            // For example, JSON with only guildVO leaves mask0 at 0xfffffffe, so the constructor
            // applies the defaults for president (null) and joinType (NotJoined).
            val localConstructor: Constructor<AgencyDetails> =
                this.constructorRef
                    ?: AgencyDetails::class
                        .java
                        .getDeclaredConstructor(
                            Agency::class.java,
                            President::class.java,
                            UserAgentStar::class.java,
                            UserAgentStar::class.java,
                            UserAgentStar::class.java,
                            List::class.java,
                            JoinType::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            // mask0 tells the constructor which arguments to replace with defaults, and the
            // trailing null fills the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                agency,
                president,
                richStar,
                charmStar,
                roomStar,
                roomList,
                joinType,
                mask0,
                null)
        }
    }

    /**
     * All seven keys are written on every call, with null values passed to the nullable adapters;
     * a null AgencyDetails is rejected instead.
     */
    override fun toJson(writer: JsonWriter, value_: AgencyDetails?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("guildVO")
        nullableAgencyAdapter.toJson(writer, value_.agency)
        writer.name("presidentInfoVO")
        nullablePresidentAdapter.toJson(writer, value_.president)
        writer.name("richStar")
        nullableUserAgentStarAdapter.toJson(writer, value_.richStar)
        writer.name("charmStar")
        nullableUserAgentStarAdapter.toJson(writer, value_.charmStar)
        writer.name("roomStar")
        nullableUserAgentStarAdapter.toJson(writer, value_.roomStar)
        writer.name("roomInfoVOS")
        nullableListOfAgentRoomInfoAdapter.toJson(writer, value_.roomList)
        writer.name("joinType")
        nullableJoinTypeAdapter.toJson(writer, value_.joinType)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(35).append("GeneratedJsonAdapter(AgencyDetails)").toString()
}
