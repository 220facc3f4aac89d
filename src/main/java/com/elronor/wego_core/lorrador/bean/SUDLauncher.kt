/*
 * Holds the parameters for starting an SUD game: game type, game mode, player count, and optional
 * mode, item and gold codes. It carries them between components both as a Parcelable and as JSON
 * through Moshi. The companion factories build instances either from explicit arguments or from an
 * SUDGamePlayInfo. Ludo goes through its own path that keeps the item value, while every other
 * game type gets a null item.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * SUD SUD启动参数类
 */
@JsonClass(generateAdapter = true)
data class SUDLauncher(
    val gameType: GameType = GameType.Invalid,
    val gameMode: GameMode = GameMode.Entertainment,
    val vsMode: Int = 2,//2/4
    val mode: Int? = null,
    val item: Int? = null,
    val goldType: Int? = null
) : Parcelable {
    /** 是否是对战模式 */
    val isBattleMode get() = gameMode == GameMode.Battle

    /**
     * Writes the fields in a fixed order that createFromParcel reads back in the same order. Enums
     * are written as their names, and each nullable Int as a 0/1 presence flag followed by the
     * value only when present. For example, mode = 3 writes 1 then 3, while mode = null writes
     * just 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(gameType.name)
        out.writeString(gameMode.name)
        out.writeInt(vsMode)
        if (mode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1); out.writeInt(mode)
        }
        if (item == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1); out.writeInt(item)
        }
        if (goldType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1); out.writeInt(goldType)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SUDLauncher> {
            // Reads in writeToParcel's order. valueOf throws IllegalArgumentException if a stored
            // name is not a current enum constant, and !! throws if the string read is null.
            override fun createFromParcel(parcel: Parcel) = SUDLauncher(GameType.valueOf(parcel.readString()!!),
                GameMode.valueOf(parcel.readString()!!),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<SUDLauncher>(size)
        }

        fun init(
            gameType: GameType,
            gameMode: GameMode = GameMode.Entertainment,
            vsMode: Int = 2,//2/4
            goldType: Int? = null,
            sudMode: SUDMode = SUDMode.Default
        ): SUDLauncher {
            // The mode code comes from SUDGamePlayInfo for the given game type and sudMode rather
            // than from a caller argument, and item is always null on this path.
            val modeCode = SUDGamePlayInfo.getModeCodeByGameType(gameType, sudMode)
            return SUDLauncher(
                gameType, gameMode, vsMode, modeCode, null, goldType
            )
        }

        /**
         * Ludo 启动参数
         * @param isBattleMode Boolean 是否对战模式
         * @param isSoloGameMode Boolean 是否2人对战
         * @param usedMagic Boolean 是否使用魔法
         * @param playMode Int 玩法模式
         */
        fun initLudo(
            isBattleMode: Boolean = true,
            isSoloGameMode: Boolean = true,
            usedMagic: Boolean = true,
            playMode: Int = 0,
            goldType: Int? = null,
        ) = SUDLauncher(
            GameType.Ludo,
            if (isBattleMode) GameMode.Battle else GameMode.Entertainment,
            if (isSoloGameMode) 2 else 4,
            playMode,
            if (usedMagic) 1 else 0,
            goldType,
        )

        /**
         * Ludo goes to the private initLudo. Otherwise a null gameMode becomes Battle, and
         * goldType is kept only when gold is above zero, with a null gold counted as 0; so gold =
         * 0 or null gives goldType null.
         */
        fun init(sudGamePlayInfo: SUDGamePlayInfo): SUDLauncher {
            return if (sudGamePlayInfo.gameType == GameType.Ludo) {
                initLudo(sudGamePlayInfo)
            } else {
                SUDLauncher(
                    sudGamePlayInfo.gameType,
                    sudGamePlayInfo.gameMode ?: GameMode.Battle,
                    sudGamePlayInfo.vsPeople,
                    sudGamePlayInfo.mode,
                    null,
                    if ((sudGamePlayInfo.gold ?: 0) > 0) sudGamePlayInfo.goldType else null
                )
            }
        }

        /**
         * Unlike the one-argument init, gameMode, vsMode and goldType come from the arguments
         * here. For Ludo, though, every field is taken from sudGamePlayInfo and these three
         * arguments are ignored.
         */
        fun init(
            sudGamePlayInfo: SUDGamePlayInfo,
            gameMode: GameMode = GameMode.Entertainment,
            vsMode: Int = 2,
            goldType: Int? = null
        ): SUDLauncher {
            return if (sudGamePlayInfo.gameType == GameType.Ludo) {
                initLudo(sudGamePlayInfo)
            } else {
                SUDLauncher(
                    sudGamePlayInfo.gameType,
                    gameMode,
                    vsMode,
                    sudGamePlayInfo.mode,
                    null,
                    goldType
                )
            }
        }

        /// Ludo启动模式
        private fun initLudo(sudGamePlayInfo: SUDGamePlayInfo): SUDLauncher {
            // Copies every field, including item and goldType, straight from sudGamePlayInfo with
            // no gold check; only a null gameMode is replaced, by Battle.
            return SUDLauncher(
                sudGamePlayInfo.gameType,
                sudGamePlayInfo.gameMode ?: GameMode.Battle,
                sudGamePlayInfo.vsPeople,
                sudGamePlayInfo.mode,
                sudGamePlayInfo.item,
                sudGamePlayInfo.goldType
            )
        }
    }
}
