/*
 * Converts LorradorGameShareInfo to and from a JSON object of eight named fields, handing each
 * value to a child adapter fetched from Moshi when the adapter is built. fromJson reads the fields
 * in any order. It records in a bit mask which of the four defaulted properties appeared. It then
 * builds the object through the primary constructor when all four were present, or through a
 * cached synthetic defaults constructor otherwise. toJson writes the eight properties in a fixed
 * order, and the child adapters and cached constructor are shared by every call.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.elronor.wego_core.frame.bean.AudioChannel
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for LorradorGameShareInfo. The properties mode, item, masterUid and gameType have
 * constructor defaults. The properties playUserNum, afterChannelId, audioChannel and lookRoomId
 * are required.
 */
class LorradorGameShareInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LorradorGameShareInfo>() {
    /**
     * selectName returns a name's position in this list, so this order must match the when
     * branches in fromJson; it also follows constructor parameter order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mode",
        "item",
        "masterUid",
        "playUserNum",
        "afterChannelId",
        "audioChannel",
        "lookRoomId",
        "gameType"
    )
    /**
     * Shared by mode and playUserNum, both non-null Ints.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "mode"
    )
    /**
     * Boxed Int type, so a JSON null for item is read as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "item"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "masterUid"
    )
    /**
     * Shared by afterChannelId and lookRoomId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "afterChannelId"
    )
    private val audioChannelAdapter: JsonAdapter<AudioChannel> =
        moshi.adapter(
            AudioChannel::class.java,
            emptySet(),
            "audioChannel"
        )
    private val nullableGameTypeAdapter: JsonAdapter<GameType?> = moshi.adapter(
        GameType::class.java,
        emptySet(), "gameType"
    )

    /**
     * The synthetic constructor is found by reflection on first need and reused. Volatile makes a
     * value stored by one thread visible to others, though two threads may each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<LorradorGameShareInfo>? = null
    override fun toString(): String {
        var tmpStr = "GeneratedJsonAdapter(LorradorGameShareInfo)";
        return tmpStr;
    }

    override fun fromJson(reader: JsonReader): LorradorGameShareInfo {
        // Placeholder only: if mode is absent, its mask bit stays set and the class default is
        // used instead of this 0.
        var mode: Int = 0;
        var item: Int? = null;
        var masterUid: Long? = null;
        // Required properties start null, so an absent key can be detected after the loop.
        var playUserNum: Int? = null;
        var afterChannelId: String? = null;
        var audioChannel: AudioChannel? = null;
        var lookRoomId: String? = null;
        var gameType: GameType? = null;

        // All bits start set. Each defaulted property that appears clears the bit at its
        // constructor position: mode 0, item 1, masterUid 2, gameType 7. Required properties clear
        // nothing.
        var mask0 = -1;
        reader.beginObject();
        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> {
                    mode = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "mode",
                            "mode", reader
                        );
                    mask0 = mask0 and 1.inv();
                }

                1 -> {
                    // An explicit JSON null is kept and the bit is still cleared, so the class
                    // default does not replace it.
                    item = nullableIntAdapter.fromJson(reader);
                    mask0 = mask0 and 2.inv();
                }

                2 -> {
                    masterUid = nullableLongAdapter.fromJson(reader);
                    mask0 = mask0 and 4.inv();
                }

                3 -> {
                    playUserNum = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "playUserNum",
                            "playUserNum", reader
                        );
                }

                4 -> {
                    afterChannelId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "afterChannelId",
                            "afterChannelId", reader
                        );
                }

                5 -> {
                    audioChannel = audioChannelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "audioChannel",
                            "audioChannel", reader
                        );
                }

                6 -> {
                    lookRoomId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "lookRoomId",
                            "lookRoomId", reader
                        );
                }

                7 -> {
                    gameType = nullableGameTypeAdapter.fromJson(reader);
                    // 128 is bit 7, the position of gameType among the constructor parameters.
                    mask0 = mask0 and 128.inv()
                }

                -1 -> {
                    // Unknown names are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                else -> {
                }
            }
        }

        reader.endObject();
        // Every property with a default value was present, so the primary constructor is enough
        if (mask0 == -136) {
            // -136 is -1 with bits 0, 1, 2 and 7 cleared, that is -1 - (1 + 2 + 4 + 128). A
            // required property still null here was absent from the JSON and throws
            // missingProperty.
            return LorradorGameShareInfo(
                mode,
                item,
                masterUid,
                playUserNum
                    ?: throw Util.missingProperty(
                        "playUserNum",
                        "playUserNum", reader
                    ),
                afterChannelId
                    ?: throw Util.missingProperty(
                        "afterChannelId",
                        "afterChannelId", reader
                    ),
                audioChannel
                    ?: throw Util.missingProperty(
                        "audioChannel",
                        "audioChannel", reader
                    ),
                lookRoomId
                    ?: throw Util.missingProperty(
                        "lookRoomId",
                        "lookRoomId", reader
                    ),
                gameType
            )
        } else {
            // The parameter list is the eight properties followed by the Int mask and the marker
            // type. The primitive Ints for mode and playUserNum must match, or the lookup throws
            // NoSuchMethodException.
            val constructor = constructorRef ?: LorradorGameShareInfo::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                String::class.java,
                AudioChannel::class.java,
                String::class.java,
                GameType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Bits still set in mask0 make the synthetic constructor use the default for those
            // parameters. For example, JSON with only the four required fields leaves mask0 at -1,
            // so all four defaults apply. The trailing null fills the marker slot.
            val instance = constructor.newInstance(
                mode,
                item,
                masterUid,
                playUserNum
                    ?: throw Util.missingProperty(
                        "playUserNum",
                        "playUserNum", reader
                    ),
                afterChannelId
                    ?: throw Util.missingProperty(
                        "afterChannelId",
                        "afterChannelId", reader
                    ),
                audioChannel
                    ?: throw Util.missingProperty(
                        "audioChannel",
                        "audioChannel", reader
                    ),
                lookRoomId
                    ?: throw Util.missingProperty(
                        "lookRoomId",
                        "lookRoomId", reader
                    ),
                gameType,
                mask0,
                null
            )
            return instance as LorradorGameShareInfo;
        }
    }

    override fun toJson(writer: JsonWriter, value: LorradorGameShareInfo?) {
        // A null value throws here; wrap with nullSafe to write nulls.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe()"
                    + " to write nullable values."
        )
        // Properties are written in options order, the defaulted ones included.
        writer.beginObject()
        writer.name("mode");
        intAdapter.toJson(writer, value.mode);
        writer.name("item");
        nullableIntAdapter.toJson(writer, value.item);
        writer.name("masterUid");
        nullableLongAdapter.toJson(writer, value.masterUid);
        writer.name("playUserNum");
        intAdapter.toJson(writer, value.playUserNum);
        writer.name("afterChannelId");
        stringAdapter.toJson(writer, value.afterChannelId);
        writer.name("audioChannel");
        audioChannelAdapter.toJson(writer, value.audioChannel);
        writer.name("lookRoomId");
        stringAdapter.toJson(writer, value.lookRoomId)
        writer.name("gameType");
        nullableGameTypeAdapter.toJson(writer, value.gameType);
        writer.endObject()
    }
}
