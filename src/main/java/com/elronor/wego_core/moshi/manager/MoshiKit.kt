/*
 * Holds one shared Moshi instance, built lazily with the custom adapters ahead of Kotlin
 * reflection, and wraps it in parse and serialize helpers. Every fromJson variant returns null for
 * null or empty input and turns any failure into a logged null, while toJson lets errors
 * propagate. The moshi property and getMoshi() expose the same instance.
 */
package com.elronor.wego_core.moshi.manager

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.elronor.wego_core.moshi.adapter.agency.AgencyTipsAdapter
import com.elronor.wego_core.moshi.adapter.agency.GuildLevelAdapter
import com.elronor.wego_core.moshi.adapter.agency.UserAgencyTypeAdapter
import com.elronor.wego_core.moshi.adapter.avatar.UserAvatarAdapter
import com.elronor.wego_core.moshi.adapter.avatar.UserCoverAvatarAdapter
import com.elronor.wego_core.moshi.adapter.avatar.UsersAvatarAdapter
import com.elronor.wego_core.moshi.adapter.channel.AudioChannelAdapter
import com.elronor.wego_core.moshi.adapter.dress.PurchaseAdapter
import com.elronor.wego_core.moshi.adapter.dressUp.HeadWearAdapter
import com.elronor.wego_core.moshi.adapter.flag.NationalFlagAdapter
import com.elronor.wego_core.moshi.adapter.gender.GenderAdapter
import com.elronor.wego_core.moshi.adapter.gift.GiftImageAdapter
import com.elronor.wego_core.moshi.adapter.gift.GiftWallTypesAdapter
import com.elronor.wego_core.moshi.adapter.home.BannerPicAdapter
import com.elronor.wego_core.moshi.adapter.home.SkipTypeAdapter
import com.elronor.wego_core.moshi.adapter.level.GrowthImageAdapter
import com.elronor.wego_core.moshi.adapter.level.LevelImageAdapter
import com.elronor.wego_core.moshi.adapter.medal.UserMedalAdapter
import com.elronor.wego_core.moshi.adapter.relationship.RelationshipTypeAdapter
import com.elronor.wego_core.moshi.adapter.room.RoomThemeAdapter
import com.elronor.wego_core.moshi.adapter.room.RoomTypeAdapter
import com.elronor.wego_core.moshi.adapter.splash.SplashAdapter
import com.elronor.wego_core.moshi.adapter.starlight.ScreenTypeAdapter
import com.elronor.wego_core.moshi.adapter.lorrador.LorradorGameModeAdapter
import com.elronor.wego_core.moshi.adapter.lorrador.LorradorGameModeTypeAdapter
import com.elronor.wego_core.moshi.adapter.lorrador.LorradorGameSettleResultAdapter
import com.elronor.wego_core.moshi.adapter.lorrador.LorradorGameStageTypeAdapter
import com.elronor.wego_core.moshi.adapter.lorrador.LorradorGameTypeAdapter
import com.elronor.wego_core.moshi.adapter.lorrador.LorradorUserStatusAdapter
import com.elronor.wego_core.moshi.adapter.version.VersionStatusAdapter
import com.elronor.wego_core.moshi.adapter.vip.ImageOnly2WebpAdapter
import com.elronor.wego_core.moshi.adapter.vip.VipIconAdapter
import com.elronor.wego_core.moshi.adapter.vip.VipMedalLevelAdapter
import com.elronor.wego_core.moshi.adapter.vip.VipStaticBackgroundAdapter
import com.elronor.wego_core.moshi.adapter.vip.VipStaticEntranceEffectAdapter
import com.elronor.wego_core.moshi.adapter.vip.VipStaticShouldersAdapter
import java.lang.reflect.Type

/**
 * 数据解析
 *      可以使用这个通用方法
 */
object MoshiKit {
    /**
     * Built once, on first access from any thread; SYNCHRONIZED makes concurrent first callers
     * wait and share one instance. Public so the inline reified fromJson can reference it from
     * call sites.
     */
    val _moshi: Moshi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val b = Moshi.Builder()
        // Moshi consults adapters in the order added, so each adapter here takes precedence over
        // later ones for the types and qualifiers it claims.
        b.add(GenderAdapter())
        b.add(PurchaseAdapter())
        b.add(UserAvatarAdapter())
        b.add(UserCoverAvatarAdapter())
        b.add(UsersAvatarAdapter())
        b.add(NationalFlagAdapter())
        b.add(GiftImageAdapter())
        b.add(LevelImageAdapter())
        b.add(GrowthImageAdapter())
        b.add(VipIconAdapter())
        b.add(ImageOnly2WebpAdapter())
        b.add(VipMedalLevelAdapter())
        b.add(VipStaticBackgroundAdapter())
        b.add(VipStaticShouldersAdapter())
        b.add(VipStaticEntranceEffectAdapter())
        b.add(RoomTypeAdapter())
        b.add(RoomThemeAdapter())
        b.add(BannerPicAdapter())
        b.add(SkipTypeAdapter())
        b.add(HeadWearAdapter())
        b.add(AudioChannelAdapter())
        b.add(SplashAdapter())
        b.add(GiftWallTypesAdapter())
        b.add(UserAgencyTypeAdapter())
        b.add(GuildLevelAdapter())
        b.add(AgencyTipsAdapter())
        b.add(RelationshipTypeAdapter())
        b.add(ScreenTypeAdapter())
        b.add(UserMedalAdapter())
        b.add(VersionStatusAdapter())
        b.add(LorradorGameModeAdapter())
        b.add(LorradorGameTypeAdapter())
        b.add(LorradorUserStatusAdapter())
        b.add(LorradorGameStageTypeAdapter())
        b.add(LorradorGameModeTypeAdapter())
        b.add(LorradorGameSettleResultAdapter())
        // Added last as the reflective fallback for Kotlin classes no adapter above handles;
        // adding it earlier would let it claim those types first.
        b.add(KotlinJsonAdapterFactory())

        val moshi = b.build()
        moshi
    }

    /**
     * Renamed for the JVM because the default getter name getMoshi would clash with the getMoshi()
     * function below.
     */
    val moshi: Moshi @JvmName("moshi") get() = _moshi

    /**
     * Inline and reified so T::class.java is known; type arguments of T are dropped, so generic
     * types such as lists need the Type overload.
     */
    @JvmStatic
    inline fun <reified T : Any> fromJson(source: String?): T? {
        // Null and empty input yield null without touching Moshi, the same result a JSON null
        // gives.
        if (source == null || source.isEmpty()) return null
        return try {
            _moshi.adapter(T::class.java).fromJson(source)
        } catch (e: Throwable) {
            // Any failure, malformed JSON or a missing non-null field alike, is printed and turned
            // into null, so callers cannot tell a parse error from JSON null.
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(type: Type, source: String?): T? {
        if (source == null || source.isEmpty()) return null
        return try {
            // The cast is unchecked because T is erased, so a type that does not match T fails
            // later with ClassCastException where the caller uses the value.
            _moshi.adapter<Any>(type).fromJson(source) as T?
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /** As fromJson(type, source), with T taken from the class. */
    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, source: String?): T? = fromJson(clazz as Type, source)

    @JvmStatic
    fun <T> toJson(clazz: Class<T>, any: T): String {
        // Unlike fromJson, nothing is caught here: adapter lookup or writing errors reach the
        // caller.
        return _moshi.adapter(clazz).toJson(any)
    }

    /**
     * Returns the same lazily built instance as the moshi property; JvmStatic gives Java callers a
     * static MoshiKit.getMoshi().
     */
    @JvmStatic
    fun getMoshi(): Moshi {
        return _moshi
    }
}
