/*
 * Converts LorradorUserRankInfoChild to and from a JSON object with the keys avatar, age, gender,
 * nick, uid and countryInfo, passing each value to a Moshi adapter for its type. fromJson reads
 * keys in any order and skips unknown ones. It also keeps a bitmask that records whether
 * countryInfo was present. If it was present, the primary constructor is called directly. If not,
 * a cached reflective constructor receives the mask so the class can apply its own default. toJson
 * writes a name for every property in a fixed order.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.user.bean.Gender
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LorradorUserRankInfoChildJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LorradorUserRankInfoChild>() {
    /**
     * The index of each name here is the number selectName returns, so the order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("avatar", "age", "gender", "nick", "uid", "countryInfo")

    /**
     * The same String adapter serves both avatar and nick.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
        "avatar")

    /**
     * The boxed Integer type is used so age can hold null when the key is missing or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(),
        "age")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, kotlin.collections.emptySet(), "gender")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, kotlin.collections.emptySet(),
        "uid")

    private val nullableCountryInfoAdapter: JsonAdapter<CountryInfo?> = moshi.adapter(CountryInfo::class.java,
        kotlin.collections.emptySet(), "countryInfo")

    /**
     * The constructor is looked up on the first call that needs it and then reused. Concurrent
     * first calls may each look it up, but they store equivalent results.
     */
    @Volatile
    private var constructorRef: Constructor<LorradorUserRankInfoChild>? = null

    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(LorradorUserRankInfoChild)") }

    override fun fromJson(reader: JsonReader): LorradorUserRankInfoChild {
        reader.beginObject()
      	// Every bit starts set. Clearing bit 5 (0x20) marks that countryInfo was supplied.
      	var mask0 = -1
      	var avatar: String? = null
      	var age: Int? = null
      	var gender: Gender? = null
      	var nick: String? = null
      	var uid: Long? = null
      	var countryInfo: CountryInfo? = null
        while (reader.hasNext()) {
          	// selectName returns the position of the key in options, or -1 for a key not in the
          	// list.
          	when (reader.selectName(options)) {
              	-1 -> {
                  	// Unknown name, skip it.
                  	reader.skipName()
                  	reader.skipValue()
		        }
              	0 -> avatar = nullableStringAdapter.fromJson(reader)
              	1 -> age = nullableIntAdapter.fromJson(reader)
              	2 -> gender = nullableGenderAdapter.fromJson(reader)
              	3 -> nick = nullableStringAdapter.fromJson(reader)
              	4 -> uid = nullableLongAdapter.fromJson(reader)
              	5 -> {
                  	countryInfo = nullableCountryInfoAdapter.fromJson(reader)
                  	// -1 and 0x20.inv() gives 0xFFFFFFDF.
                  	mask0 = mask0 and 0x00000020.inv()
		        }
		    }
		}
        reader.endObject()
        // The mask only equals 0xFFFFFFDF when countryInfo was read, even as JSON null, so the
        // plain constructor can be used. If the key is absent, the mask stays -1 and the
        // reflective path is taken.
        if (mask0 == 0xffffffdf.toInt()){
            return LorradorUserRankInfoChild(avatar, age, gender, nick, uid, countryInfo)
        } else {
            val localConstructor: Constructor<LorradorUserRankInfoChild> = this.constructorRef ?:
                LorradorUserRankInfoChild::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                    Gender::class.java, String::class.java, Long::class.javaObjectType, CountryInfo::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            // The mask goes in the Int slot. The set bits tell the defaults constructor which
            // parameters to fill from the class's defaults, and the marker argument is null.
            return localConstructor.newInstance(avatar, age, gender, nick, uid, countryInfo, mask0, null)
		}
	}


    override fun toJson(writer: JsonWriter, value_: LorradorUserRankInfoChild?) {
        if (value_ == null) {
			// A null top-level value is refused; callers must use nullSafe() to write nulls.
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
        writer.beginObject()
        writer.name("avatar")
      	nullableStringAdapter.toJson(writer, value_.avatar)
      	writer.name("age")
      	nullableIntAdapter.toJson(writer, value_.age)
      	writer.name("gender")
      	nullableGenderAdapter.toJson(writer, value_.gender)
      	writer.name("nick")
      	nullableStringAdapter.toJson(writer, value_.nick)
      	writer.name("uid")
      	nullableLongAdapter.toJson(writer, value_.uid)
      	writer.name("countryInfo")
      	nullableCountryInfoAdapter.toJson(writer, value_.countryInfo)
      	writer.endObject()
	}
}
