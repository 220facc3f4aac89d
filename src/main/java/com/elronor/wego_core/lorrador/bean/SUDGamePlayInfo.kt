/*
 * Parcelable, Moshi-serializable description of one game session: its type, stakes, players, team
 * leader, stage and voice info. It converts to a SUDGameInfo that carries a navigation route, and
 * reorders its player list by rank, either from a game-end result or from a fresh user list. Both
 * sort methods replace the `users` reference rather than editing the old list in place. The
 * companion maps a game type plus SUDMode to an integer mode code, and back again.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcel
import android.os.Parcelable

import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.im.bean.init.RtcInfo

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SUDGamePlayInfo(
        val gameMode: GameMode? = GameMode.Battle,
        val gameType: GameType,
        val gold: Int? = null,
        val sumGold: Int? = null,
        val mgId: String,  //游戏ID
        val lookRoomId: String?=null,
        val roomChannelId: String?=null,
        var users: List<LorradorUserInfo>,
        val vsPeople: Int, //那种类型的 比如2v2  1v1
        val winGold: Float? = null,  //获胜奖励
        val mode: Int? = null,
        val stageType: GameStageType? = null,
        var masterUid: Long? = null,
        val watchNum: Long? = null,
        val gameModeType: GameModeType = GameModeType.Matching,
        val item: Int? = null,
        val goldType: Int?,
        val goldName: String? = null,              //金币类型名称
        val rtcInfo: RtcInfo? = null
) : Parcelable {

    /**
     * The route comes from routeCreate, so game types without a mapped path get an empty route.
     */
    fun init(): SUDGameInfo = SUDGameInfo(
        type = gameType,
        mgId = mgId,
        route = routeCreate()
    )

    /**
     * Reads the current user's uid from the auth core. It returns false when masterUid is null.
     */
    fun isTeamLeader(): Boolean {
        // Copying the mutable property into a local lets the null check and the comparison use one
        // consistent value.
        val masterUid = masterUid
        val currentUid = CoreManager.getCore(IAuthCore::class.java).getCurrentUid()
        return masterUid != null && masterUid == currentUid
    }

    /**
     * Same check as the overload above, but against a caller-supplied uid instead of the logged-in
     * user.
     */
    fun isTeamLeader(queryUid: Long): Boolean {
        val masterUid = masterUid
        return masterUid != null && masterUid == queryUid
    }

    val isLookingGame: Boolean get() = stageType == GameStageType.Looking

    val isPlayingGame: Boolean get() = stageType == GameStageType.Playing

    /**
     * Any game type not listed here yields an empty string.
     */
    fun routeCreate() = when (gameType) {
        GameType.Bumper -> "/lorrador/game/activity/create/bumper"
        GameType.Dominoes -> "/lorrador/game/activity/create/dominoes"
        GameType.Ball -> "/lorrador/game/activity/create/ball"
        GameType.Ludo -> "/lorrador/game/activity/ludo/home"
        GameType.UMO -> "/lorrador/game/activity/create/umo"
        GameType.Jackaroo -> "/lorrador/game/activity/create/jackaroo"
        GameType.Baloot -> "/lorrador/game/activity/create/baloot"
        else -> ""
    }

    /**
     * Only the exact value 1 counts, so a null or any other item value returns false.
     */
    fun isUsedMagic(): Boolean {
        return this.item == 1
    }

    /**
     * Each user is compared against every result, and a matching result copies its rank and escape
     * flag onto that user object. Users with no matching result keep whatever rank they already
     * had. An empty user list returns early and leaves users untouched.
     */
    fun sortUserRank(lorradorGameEndInfo: LorradorGameEndInfo) {
        LogUtil.d("SUDGameDataHelper", "sortUserRank lorradorGameEndInfo = $lorradorGameEndInfo")
        val userList = users
        if (userList.isEmpty()) {
            LogUtil.d("SUDGameDataHelper", "sortUserRank userList is null.")
            return
        }
        for (lorradorUserInfo in userList) {
            if (lorradorUserInfo == null) {
                LogUtil.d("SUDGameDataHelper", "sortUserRank user is null, be continue")
                continue
            }
            lorradorGameEndInfo.results.forEach {
                LogUtil.d("SUDGameDataHelper", "sortUserRank user = ${lorradorUserInfo.uid}, result = ${it.uid}")
                // Results carry the uid as a string, so the numeric user uid is converted before
                // comparing.
                if (it.uid == lorradorUserInfo.uid.toString()) {
                    LogUtil.d("SUDGameDataHelper", "sortUserRank userId = ${lorradorUserInfo.uid} and hit.")
                    lorradorUserInfo.rank = it.rank
                    // An escape value of 1 becomes true; any other value becomes false.
                    lorradorUserInfo.isEscaped = it.isEscaped == 1
                } else {
                    LogUtil.d("SUDGameDataHelper", "sortUserRank userId = ${lorradorUserInfo.uid} and miss.")
                }
            }

        }
        // sortedBy is stable, so users with equal rank keep their existing order. For example,
        // ranks 2, 1, 2 become 1, 2, 2.
        val sortedBy = userList.sortedBy {
            it.rank
        }.toMutableList()
        users = sortedBy
    }

    /**
     * Mutates the caller's user objects by copying range into rank, then sorts them and adopts
     * that list as users.
     */
    fun sortUserRank(newUserList: List<LorradorUserInfo>) {
        LogUtil.d("SUDGameDataHelper", "sortUserRank newUserList = $newUserList")
        if (newUserList.isEmpty()) {
            LogUtil.d("SUDGameDataHelper", "sortUserRank newUsers is null")
            return
        }
        for (result in newUserList) {
            LogUtil.d("SUDGameDataHelper", "sortUserRank result = ${result.uid}")
            result.rank = result.range
        }
        val sortedBy = newUserList.sortedBy {
            it.rank
        }.toMutableList()
        users = sortedBy
    }

    companion object {

        /**
         * 根据游戏类型和模式 获取对应的模式编码, 没有对应编码时返回 null
         */
        fun getModeCodeByGameType(gameType: GameType, sudMode: SUDMode): Int? {
            // For example, Classic with Ludo gives 1 and Classic with Baloot gives 0. Any
            // unsupported pairing gives null.
            return when (sudMode) {

                SUDMode.Fast -> {
                    when (gameType) {
                        GameType.Ludo -> 0
                        GameType.Baloot -> 1
                        else -> null
                    }
                }
                SUDMode.Classic -> {
                    when (gameType) {
                        GameType.Ludo,
                        GameType.Jackaroo,
                        -> 1

                        GameType.Baloot -> 0
                        else -> null
                    }
                }

                SUDMode.Sports -> {
                    when (gameType) {
                        GameType.Ludo -> 2
                        else -> null
                    }
                }

                SUDMode.Complex -> {
                    when (gameType) {
                        GameType.Jackaroo -> 2
                        else -> null
                    }
                }

                else -> null
            }
        }

        /**
         * 根据游戏类型和 mode 字段 返回对应的模式
         */
        fun getSUDModeByGameType(gameType: GameType, mode: Int?): SUDMode {
            // Inverse of the method above. A null mode defaults to 0 for Ludo and Baloot but to 1
            // for Jackaroo. For Jackaroo, any value other than 1 means Complex, so mode 2 gives
            // Complex. For Baloot, 0 gives Classic and everything else gives Fast.
            return when (gameType) {
                GameType.Ludo -> {
                    when (mode ?: 0) {
                        1 -> SUDMode.Classic
                        2 -> SUDMode.Sports
                        else -> SUDMode.Fast
                    }
                }
                GameType.Baloot -> {
                    if ((mode ?: 0) == 0) SUDMode.Classic else SUDMode.Fast
                }
                GameType.Jackaroo -> {
                    if ((mode ?: 1) == 1) SUDMode.Classic else SUDMode.Complex
                }
                else -> {
                    SUDMode.Default
                }
            }
        }
    }
}
