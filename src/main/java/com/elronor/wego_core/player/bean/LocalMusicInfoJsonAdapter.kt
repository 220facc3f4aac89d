/*
 * Converts LocalMusicInfo to and from JSON objects with Moshi. fromJson matches each key against
 * the options table, reads its value with one of four shared per-type adapters, and clears one bit
 * of mask0 for each property it sees. If every property was seen, it calls the primary constructor
 * directly. Otherwise it calls a reflectively found defaults constructor, cached in
 * constructorRef, so missing keys fall back to the class's declared defaults. toJson writes all 19
 * properties in the same order as the options table.
 */
package com.elronor.wego_core.player.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "unused")
public class LocalMusicInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalMusicInfo>() {
    /**
     * selectName returns the position of a key in this list, and fromJson's when branches and mask
     * bits are keyed to those positions. Reordering or inserting a name means renumbering the
     * branches, the bits and the all-present mask together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "localId", "songId", "songName", "albumId", "albumIndex", "albumName", "artistIdsJson",
        "artistIndex", "artistNamesJson", "remoteUri", "localUri", "quality", "year", "duration",
        "deleted", "isInPlayerList", "fileSize", "lyricUrl", "songAlbumCover")

    /**
     * One adapter serves all three Long properties (localId, duration and fileSize). The same
     * sharing holds for the other adapters below.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "localId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "songId")

    /**
     * This reads the same String type as stringAdapter, but its callers keep a JSON null. Callers
     * of stringAdapter throw unexpectedNull instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "albumId")

    /**
     * Shared by deleted and isInPlayerList, both of which reject JSON null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "deleted")

    /**
     * Filled on the first fromJson call that has a missing key. Volatile makes the cached
     * constructor visible to other threads. Two racing threads may both look it up, and the last
     * write wins.
     */
    @Volatile
    private var constructorRef: Constructor<LocalMusicInfo>? = null

    /**
     * Returns a fixed label; 36 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LocalMusicInfo").append(')') }

    /**
     * The locals' starting values (null, 0L, false) are placeholders. When a key is absent, its
     * bit stays set and the defaults constructor ignores the placeholder.
     */
    override fun fromJson(reader: JsonReader): LocalMusicInfo {
        var localId: Long? = 0L
        var songId: String? = null
        var songName: String? = null
        var albumId: String? = null
        var albumIndex: String? = null
        var albumName: String? = null
        var artistIdsJson: String? = null
        var artistIndex: String? = null
        var artistNamesJson: String? = null
        var remoteUri: String? = null
        var localUri: String? = null
        var quality: String? = null
        var year: String? = null
        var duration: Long? = 0L
        var deleted: Boolean? = false
        var isInPlayerList: Boolean? = false
        var fileSize: Long? = 0L
        var lyricUrl: String? = null
        var songAlbumCover: String? = null
        // Starts with all 32 bits set, and each property read clears bit 1 shl its options index.
        // For example, JSON holding only localId leaves mask0 = 0xFFFFFFFE, so the other 18
        // properties take defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns -1 for a key not in options, which goes to the skip branch.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a non-null property fails here, with the property
                    // and JSON names in the error. It does not fall back to a default.
                    localId = longAdapter.fromJson(reader) ?: throw unexpectedNull("localId",
                        "localId", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    songId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("songId",
                        "songId", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    songName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("songName",
                        "songName", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    // An explicit null is stored and still clears the bit. So "albumId": null
                    // gives null, while an absent albumId gives the class default.
                    albumId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    albumIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    albumName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    artistIdsJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    artistIndex = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    artistNamesJson = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    remoteUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    localUri = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    quality = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    year = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    duration = longAdapter.fromJson(reader) ?: throw unexpectedNull("duration",
                        "duration", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    deleted = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("deleted",
                        "deleted", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    isInPlayerList = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "isInPlayerList", "isInPlayerList", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    fileSize = longAdapter.fromJson(reader) ?: throw unexpectedNull("fileSize",
                        "fileSize", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                17 -> {
                    lyricUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20000.inv()
                }
                18 -> {
                    songAlbumCover = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested arrays or objects, so
                    // unknown keys of any shape are ignored.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It fails if the reader is not at the end of the object.
        reader.endObject()
        // All 19 properties were present: call the primary constructor directly.
        if (mask0 == 0xfff80000.toInt()) {
            // These !! checks cannot fail. Each non-null branch throws on null before clearing its
            // bit, so all bits being clear means every non-null local holds a value.
            return LocalMusicInfo(
                localId = localId!!,
                songId = songId!!,
                songName = songName!!,
                albumId = albumId,
                albumIndex = albumIndex,
                albumName = albumName,
                artistIdsJson = artistIdsJson,
                artistIndex = artistIndex,
                artistNamesJson = artistNamesJson,
                remoteUri = remoteUri,
                localUri = localUri,
                quality = quality,
                year = year,
                duration = duration!!,
                deleted = deleted!!,
                isInPlayerList = isInPlayerList!!,
                fileSize = fileSize!!,
                lyricUrl = lyricUrl,
                songAlbumCover = songAlbumCover
            )
        } else {
            // Parameter types are the 19 properties in declaration order, followed by the Int bit
            // mask and the marker type. The marker keeps this constructor signature apart from the
            // primary one. Changing a property's type or order in LocalMusicInfo requires matching
            // this list.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LocalMusicInfo> = this.constructorRef ?:
                LocalMusicInfo::class.java.getDeclaredConstructor(Long::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Long::class.java, Boolean::class.java, Boolean::class.java, Long::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    // Stores the lookup so later calls skip reflection.
                    this.constructorRef = it
                }
            // mask0 tells the constructor which arguments to replace with defaults. For example,
            // JSON missing only "year" leaves bit 0x1000 set, so year gets its declared default
            // and the null passed for it is ignored.
            return localConstructor.newInstance(
                /* localId = */ localId,
                /* songId = */ songId,
                /* songName = */ songName,
                /* albumId = */ albumId,
                /* albumIndex = */ albumIndex,
                /* albumName = */ albumName,
                /* artistIdsJson = */ artistIdsJson,
                /* artistIndex = */ artistIndex,
                /* artistNamesJson = */ artistNamesJson,
                /* remoteUri = */ remoteUri,
                /* localUri = */ localUri,
                /* quality = */ quality,
                /* year = */ year,
                /* duration = */ duration,
                /* deleted = */ deleted,
                /* isInPlayerList = */ isInPlayerList,
                /* fileSize = */ fileSize,
                /* lyricUrl = */ lyricUrl,
                /* songAlbumCover = */ songAlbumCover,
                /* mask0 = */ mask0,
                /* constructorMarker = */ null
            )
        }
    }

    /**
     * Writes every property every time, in the same order as options. Nullable properties pass
     * through nullableStringAdapter, so a null value is handed to the writer rather than rejected.
     */
    override fun toJson(writer: JsonWriter, info: LocalMusicInfo?) {
        // A null top-level value is refused outright, and the message points to nullSafe() for
        // callers that need null written.
        if (info == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localId")
        longAdapter.toJson(writer, info.localId)
        writer.name("songId")
        stringAdapter.toJson(writer, info.songId)
        writer.name("songName")
        stringAdapter.toJson(writer, info.songName)
        writer.name("albumId")
        nullableStringAdapter.toJson(writer, info.albumId)
        writer.name("albumIndex")
        nullableStringAdapter.toJson(writer, info.albumIndex)
        writer.name("albumName")
        nullableStringAdapter.toJson(writer, info.albumName)
        writer.name("artistIdsJson")
        nullableStringAdapter.toJson(writer, info.artistIdsJson)
        writer.name("artistIndex")
        nullableStringAdapter.toJson(writer, info.artistIndex)
        writer.name("artistNamesJson")
        nullableStringAdapter.toJson(writer, info.artistNamesJson)
        writer.name("remoteUri")
        nullableStringAdapter.toJson(writer, info.remoteUri)
        writer.name("localUri")
        nullableStringAdapter.toJson(writer, info.localUri)
        writer.name("quality")
        nullableStringAdapter.toJson(writer, info.quality)
        writer.name("year")
        nullableStringAdapter.toJson(writer, info.year)
        writer.name("duration")
        longAdapter.toJson(writer, info.duration)
        writer.name("deleted")
        booleanAdapter.toJson(writer, info.deleted)
        writer.name("isInPlayerList")
        booleanAdapter.toJson(writer, info.isInPlayerList)
        writer.name("fileSize")
        longAdapter.toJson(writer, info.fileSize)
        writer.name("lyricUrl")
        nullableStringAdapter.toJson(writer, info.lyricUrl)
        writer.name("songAlbumCover")
        nullableStringAdapter.toJson(writer, info.songAlbumCover)
        writer.endObject()
    }
}
