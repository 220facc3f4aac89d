/*
 * Converts LivePagerInfo to and from a JSON object with six list-valued keys, handing each value
 * to a Moshi list adapter built once in the constructor. While reading, fromJson clears one bit
 * per key it meets in an int mask. Once the object ends, it calls the primary constructor if all
 * six keys were seen. Otherwise it calls Kotlin's default-argument constructor, found by
 * reflection and cached, passing the mask. toJson always writes the six names in a fixed order.
 */
package com.elronor.wego_core.main.live

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class LivePagerInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LivePagerInfo>() {
    /**
     * Index positions 0 to 5 here are the values selectName returns, so they must match the when
     * branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "banners", "continentCountryVOS",
            "continentCountriesRoomVos", "roomRecommendVos", "leftRanks", "rightRanks"
        )
    private val nullableListOfLiveRoomBannerAdapter: JsonAdapter<List<LiveRoomBanner>?> =
        moshi.adapter<List<LiveRoomBanner>?>(
            Types.newParameterizedType(
                List::class.java, LiveRoomBanner::class.java
            ), emptySet(), "banners"
        )
    private val nullableListOfLiveRoomCountryAdapter: JsonAdapter<List<LiveRoomCountry>?> =
        moshi.adapter<List<LiveRoomCountry>?>(
            Types.newParameterizedType(
                List::class.java, LiveRoomCountry::class.java
            ), emptySet(), "continentCountryVOS"
        )
    /**
     * Used for both continentCountriesRoomVos and roomRecommendVos, since both hold LiveRoomInfo
     * lists; the label passed here only names the first property.
     */
    private val nullableListOfLiveRoomInfoAdapter: JsonAdapter<List<LiveRoomInfo>?> =
        moshi.adapter<List<LiveRoomInfo>?>(
            Types.newParameterizedType(
                List::class.java, LiveRoomInfo::class.java
            ), emptySet(), "continentCountriesRoomVos"
        )
    private val nullableListOfLeftRankAdapter: JsonAdapter<List<LeftRank>?> =
        moshi.adapter<List<LeftRank>?>(
            Types.newParameterizedType(
                List::class.java, LeftRank::class.java
            ), emptySet(), "leftRanks"
        )
    private val nullableListOfRightRankAdapter: JsonAdapter<List<RightRank>?> =
        moshi.adapter<List<RightRank>?>(
            Types.newParameterizedType(
                List::class.java, RightRank::class.java
            ), emptySet(), "rightRanks"
        )

    @Volatile
    private var constructorRef: Constructor<LivePagerInfo>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LivePagerInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): LivePagerInfo {
        // Starts as all one bits; each known key clears its own bit (key index n clears bit n), so
        // a set bit marks a missing key.
        var mask0 = -1
        var banners: List<LiveRoomBanner>? = null
        var continentCountryVOS: List<LiveRoomCountry>? = null
        var continentCountriesRoomVos: List<LiveRoomInfo>? = null
        var roomRecommendVos: List<LiveRoomInfo>? = null
        var leftRanks: List<LeftRank>? = null
        var rightRanks: List<RightRank>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped whole so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit, so an explicit null counts as present and
                    // is passed through as null.
                    banners = nullableListOfLiveRoomBannerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    continentCountryVOS = nullableListOfLiveRoomCountryAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    continentCountriesRoomVos = nullableListOfLiveRoomInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    roomRecommendVos = nullableListOfLiveRoomInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }

                4 -> {
                    leftRanks = nullableListOfLeftRankAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    rightRanks = nullableListOfRightRankAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // This value is all ones with the low six bits cleared, meaning every key was seen. If
        // only banners and leftRanks appear, mask0 is -1 & ~0x01 & ~0x10 = 0xffffffee, which
        // differs, so the reflective path below is taken.
        if (mask0 == 0xffffffc0.toInt()) {
            return LivePagerInfo(
                banners = banners,
                continentCountryVOS = continentCountryVOS,
                continentCountriesRoomVos = continentCountriesRoomVos,
                roomRecommendVos = roomRecommendVos,
                leftRanks = leftRanks,
                rightRanks = rightRanks
            )
        }
        // The parameter list is the six list types, then the int mask and the marker type. Set
        // bits in the mask tell this constructor which arguments to replace with the declared null
        // defaults.
        val localConstructor: Constructor<LivePagerInfo> = this.constructorRef
            ?: LivePagerInfo::class.java.getDeclaredConstructor(
            MutableList::class.java, MutableList::class.java, java.util.List::class.java,
            MutableList::class.java, java.util.List::class.java, MutableList::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            banners, continentCountryVOS, continentCountriesRoomVos,
            roomRecommendVos, leftRanks, rightRanks, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: LivePagerInfo?) {
        // This adapter rejects a null root value; callers that need one wrap it with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written even when its list is null. Whether a null value actually appears
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("banners")
        nullableListOfLiveRoomBannerAdapter.toJson(writer, value.banners)
        writer.name("continentCountryVOS")
        nullableListOfLiveRoomCountryAdapter.toJson(writer, value.continentCountryVOS)
        writer.name("continentCountriesRoomVos")
        nullableListOfLiveRoomInfoAdapter.toJson(writer, value.continentCountriesRoomVos)
        writer.name("roomRecommendVos")
        nullableListOfLiveRoomInfoAdapter.toJson(writer, value.roomRecommendVos)
        writer.name("leftRanks")
        nullableListOfLeftRankAdapter.toJson(writer, value.leftRanks)
        writer.name("rightRanks")
        nullableListOfRightRankAdapter.toJson(writer, value.rightRanks)
        writer.endObject()
    }
}
