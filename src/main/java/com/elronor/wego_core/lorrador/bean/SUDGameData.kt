/*
 * Wraps an optional SUDGamePlayInfo together with a game-ended flag, and answers questions about
 * the current game by reading through that play info, falling back to null, false or zero when it
 * is absent. Parceling is done by hand: a presence int, then the play info's own payload, then the
 * end flag as an int. createFromParcel must read these in the same order. The current user's uid
 * is fetched from the auth core on each query, so results follow whoever is logged in at call
 * time.
 */
package com.elronor.wego_core.lorrador.bean

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore

data class SUDGameData(
    var sudGamePlayInfo: SUDGamePlayInfo? = null, // 游戏数据

    var isGameEndState: Boolean = false, // 游戏是否已结束
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SUDGameData> =
            object : Parcelable.Creator<SUDGameData> {
                override fun createFromParcel(
                    parcel: Parcel,
                ): SUDGameData {
                    // A leading 0 means no play info was written, so only the end-flag int
                    // follows. Otherwise the play info's bytes are consumed before the flag is
                    // read.
                    return SUDGameData(
                        if (parcel.readInt() == 0) null else parcelableCreator<SUDGamePlayInfo>().createFromParcel(parcel),
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<SUDGameData?> {
                    return arrayOfNulls(size)
                }
            }

        /**
         * Null input gives a null result rather than an empty wrapper. A built instance always
         * starts with isGameEndState false.
         */
        fun init(sudGamePlayInfo: SUDGamePlayInfo?): SUDGameData? {
            if (sudGamePlayInfo == null) {
                return null
            }
            return SUDGameData(sudGamePlayInfo)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) {
        if (sudGamePlayInfo == null) {
            out.writeInt(0) // false
        } else {
            out.writeInt(1) // true
            // The payload goes inline right after the 1 marker, so reading it back must consume
            // exactly these bytes before the end flag.
            sudGamePlayInfo!!.writeToParcel(out, flags)
        }
        out.writeInt(if (isGameEndState) 1 else 0)
    }

    /**
     * 游戏是否结束
     */
    fun setGameStateEnd(gameStateEnd: Boolean) {
        isGameEndState = gameStateEnd
    }

    /**
     * 游戏定义
     */
    fun isLudoGame(): Boolean {
        return sudGamePlayInfo?.gameType == GameType.Ludo
    }

    fun isBumperGame(): Boolean {
        return sudGamePlayInfo?.gameType == GameType.Bumper
    }

    /**
     * 是否为私人游戏
     */
    fun isPrivateGame(): Boolean {
        return sudGamePlayInfo?.gameModeType == GameModeType.Private
    }

    /**
     * 查询当前用户是否为游戏玩家
     */
    fun isLorradorGamePlayer(): LorradorUserInfo? {
        // Despite the name, this returns the matching user entry, not a Boolean. It is null when
        // there is no play info, the user list is null or empty, or no uid equals the current uid.
        return sudGamePlayInfo?.users?.takeIf { it.isNotEmpty() }?.firstOrNull {
            isMySelf(it.uid)
        }
    }

    /**
     * 查询身份是否为团队leader
     */
    fun isTeamLeader(): Boolean {
        return sudGamePlayInfo?.isTeamLeader() ?: false
    }

    /**
     * 查询用户是否为团队leader
     */
    fun isTeamLeader(queryUid: Long): Boolean {
        return sudGamePlayInfo?.isTeamLeader(queryUid) ?: false
    }

    /**
     * 查询房间创建人
     */
    fun requireMasterUid(): Long {
        // Returns 0 when play info is absent, so callers cannot tell that case apart from a real
        // uid of 0.
        return sudGamePlayInfo?.masterUid ?: 0L
    }

    /**
     * 查询玩家人数
     */
    fun requirePlayerNum(): Int {
        return sudGamePlayInfo?.vsPeople ?: 0
    }

    /**
     * 查询游戏获奖金额
     */
    fun requireLorradorGameWinGold(): Float? {
        return sudGamePlayInfo?.winGold
    }

    /**
     * 按座位序号获取用户（序号为空时按1处理）
     */
    fun requireUsersByIndex(): Map<Int, LorradorUserInfo>? {
        val lorradorUserInfos = sudGamePlayInfo?.users ?: return null
        // associateBy keeps the last user for each key. For example, two users with null index
        // both map to 1, and only the later one remains.
        return lorradorUserInfos.associateBy { it.index ?: 1 }
    }

    fun settleUsers(): Collection<LorradorUserInfo>? = sudGamePlayInfo?.users

    /**
     * 排名
     */
    fun sortUserRank(lorradorGameEndInfo: LorradorGameEndInfo) {
        sudGamePlayInfo?.sortUserRank(lorradorGameEndInfo)
    }

    fun sortUserRank(users: List<LorradorUserInfo>) {
        sudGamePlayInfo?.sortUserRank(users)
    }

    private fun isMySelf(uid: Long): Boolean = uid == requireUid()

    /**
     * Read on every call, not cached, so isLorradorGamePlayer reflects the uid at the moment it
     * runs.
     */
    private fun requireUid(): Long = CoreManager.getCore(IAuthCore::class.java).currentUid
}
