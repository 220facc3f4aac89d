/*
 * Holds the state of one game session as a singleton: the current SUDGameData, seat positions and
 * avatar views keyed by uid string, bet tiers per game type, game end and settle flags, and a
 * one-shot reconnect flag. Most queries delegate to the held SUDGameData and fall back to false,
 * null, 0 or 2 when none is set. putSUDGameData must come before putLorradorPosInfo and
 * putFaceView, which ignore input until game data exists. onDestroy leaves the RTC channel and
 * empties the position maps, while clear resets the game data and end flags.
 */
package com.elronor.wego_core.manager.lorrador

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.collection.ArrayMap
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.LorradorCoordinateInfo
import com.elronor.wego_core.lorrador.bean.LorradorPositionInfo
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.drake.channel.sendEvent

data object SUDGameDataManager {
    const val TAG = "SUDGameDataHelper"
    const val SUD_LOG_FILE_DIR_NAME = "LorraDorLogs/"

    private var lorradorGameList: List<SUDGameInfo>? = null

    /**
     * Never returns null; a null or empty stored list both yield a fresh empty list.
     */
    fun getLorradorGameList(): List<SUDGameInfo> = if (lorradorGameList.isNullOrEmpty()) emptyList() else lorradorGameList!!

    fun setLorradorGameList(data: List<SUDGameInfo>) {
        lorradorGameList = data
    }

    /**
     * Leaves the position maps, game list, bet tiers and reconnect flag untouched; onDestroy
     * empties the maps.
     */
    fun clear() {
        _sudGameData = null
        sudGameEndState = Triple(null, false, false)
    }

    fun getSUDGameData() = _sudGameData

    fun putSUDGameData(lorradorGameData: SUDGameData?) {
        _sudGameData = lorradorGameData
    }

    /**
     * The key is the uid as stored, while requirePositionInfo looks up Long.toString(), so the
     * stored uid string must be in that plain decimal form to be found.
     */
    fun putLorradorPosInfo(lorradorCoordinateInfo: LorradorCoordinateInfo) {
        if (_sudGameData == null) return
        lorradorCoordinateMap.put(lorradorCoordinateInfo.uid, lorradorCoordinateInfo.position)
    }

    fun putFaceView(faceViewUid: Long, imageView: AppCompatImageView) {
        if (_sudGameData == null) return
        lorradorCoordinateViewMap.put(faceViewUid.toString(), imageView)
    }

    fun requirePositionInfo(uid: Long) = lorradorCoordinateMap[uid.toString()]

    fun requireFaceView(uid: Long) = lorradorCoordinateViewMap[uid.toString()]

    fun resetSUDGameData(lorradorGameData: SUDGameData?) {
        _sudGameData = lorradorGameData
    }

    private val gameGoldBets: MutableMap<GameType, List<GameGold>> = mutableMapOf()

    fun refreshGameGold(gameType: GameType, data: List<GameGold>) {
        // An empty list is ignored, so earlier tiers or the defaults from requireBetsByGameType
        // stay in place.
        if (data.isEmpty()) return

        gameGoldBets[gameType] = data
    }

    /**
     * Null entries are skipped and not counted, and the leader counts as prepared even when not
     * ready. Example: three ready users with requirePlayerNum() of 4 gives count 3, so the result
     * is false.
     */
    fun isLorradorAllPrepared(): Boolean {
        val lorradorUserInfoList = _sudGameData?.settleUsers()
        if (lorradorUserInfoList.isNullOrEmpty()) return false

        var count = 0
        lorradorUserInfoList.forEach {
            if (it == null) return@forEach

            val isPrepared = isTeamLeader(it.uid) || it.isReady
            if (!isPrepared) return false

            count++
        }
        return count == requirePlayerNum()
    }

    /**
     * Counts null entries too; with no game data the left side is null and the result is false.
     */
    fun isLorradorFullPlayers() = _sudGameData?.settleUsers()?.size == requirePlayerNum()

    fun isLorradorPrepared(): Boolean = _sudGameData?.settleUsers()?.firstOrNull { it?.uid == requireUid() }?.isReady ?: false

    /**
     * The comparator only moves the current user to the front; all others compare equal, and
     * sortedWith is stable, so [A, me, B] becomes [me, A, B]. A list holding only nulls yields an
     * empty list, not null.
     */
    fun sortMatchedUsers(users: List<LorradorUserInfo?>?): List<LorradorUserInfo>? {
        if (users.isNullOrEmpty()) return null

        return users.filterNotNull()
            .sortedWith { o1, o2 ->
                when {
                    o1?.uid == requireUid() -> {
                        -1
                    }

                    o2?.uid == requireUid() -> {
                        1
                    }

                    else -> {
                        0
                    }
                }
            }
    }

    fun isLorradorGamePlayer(): LorradorUserInfo? = _sudGameData?.isLorradorGamePlayer()

    fun requireMasterUid(): Long = _sudGameData?.requireMasterUid() ?: 0

    fun isTeamLeader(queryUid: Long): Boolean = _sudGameData?.isTeamLeader(queryUid) ?: false


    fun isTeamLeader(): Boolean = _sudGameData?.isTeamLeader() ?: false

    fun isBumperGame() = _sudGameData?.isBumperGame() ?: false

    fun isMySelf(uid: Long) = uid == requireUid()

    fun requireUid(): Long = CoreManager.getCore(IAuthCore::class.java).getCurrentUid()

    private val lorradorCoordinateMap by lazy(LazyThreadSafetyMode.NONE) { ArrayMap<String, LorradorPositionInfo>(0) }
    private val lorradorCoordinateViewMap by lazy(LazyThreadSafetyMode.NONE) { ArrayMap<String, AppCompatImageView>(0) }

    fun onDestroy() {
        // Leaving the channel first ends the audio session before the views it may show are
        // dropped.
        RtcEngineManager.get().leaveChannel()

        lorradorCoordinateViewMap.clear()
        lorradorCoordinateMap.clear()

        // Re-arms isReconnect so its next call returns true.
        isConnected = true
    }

    /**
     * Defaults are built only when nothing is cached. Ludo gets four tiers, the six listed types
     * get one, and any other type caches an empty list. A later refreshGameGold call with a
     * non-empty list replaces the cached entry.
     */
    fun requireBetsByGameType(gameType: GameType): List<GameGold> {
        if (null == gameGoldBets[gameType]) {
            gameGoldBets[gameType] = buildList {
                when (gameType) {
                    GameType.Baloot,
                    GameType.Ball,
                    GameType.Bumper,
                    GameType.Dominoes,
                    GameType.Jackaroo,
                    GameType.UMO,
                     -> {
                        add(GameGold(1, name = "2500"))
                    }

                    GameType.Ludo -> {
                        addAll(
                            listOf(
                                GameGold(1, name = "2500"),
                                GameGold(2, name = "5000"),
                                GameGold(3, name = "10000"),
                                GameGold(4, name = "20000"),
                            )
                        )
                    }

                    else -> {
                    }
                }
            }
        }

        return gameGoldBets[gameType]!!
    }

    //游戏结算页面按排名排序
    fun requireGameSettleUsers(): List<LorradorUserInfo>? {
        val lorradorUserInfoList = _sudGameData?.settleUsers()
        if (lorradorUserInfoList.isNullOrEmpty()) return null

        // Nulls are dropped and users ordered by ascending range.
        return lorradorUserInfoList.asSequence()
            .filterNotNull()
            .sortedBy { it.range }
            .toList()
    }

    fun requireLorradorUserInfo(uid: Long) =
        _sudGameData?.settleUsers()?.firstOrNull { it?.uid == uid }

    fun requirePlayerNum(): Int =
        _sudGameData?.requirePlayerNum() ?: 2

    fun isShowSettleScore() =
        _sudGameData?.sudGamePlayInfo?.gameType == GameType.Baloot

    fun isGroupGame(): Boolean {
        val gameType = _sudGameData?.sudGamePlayInfo?.gameType
        return (gameType == GameType.Baloot || gameType == GameType.Jackaroo)
    }

    fun isGroupGame(gameType: GameType): Boolean {
        return (gameType == GameType.Baloot || gameType == GameType.Jackaroo)
    }

    /**
     * Compares the exact runtime class name, so a subclass of the wallet activity does not match.
     */
    fun isWalletPager(activity: Activity?): Boolean {
        if (activity == null) return false
        LogUtil.d(TAG, "isWalletPager activity = ${activity.javaClass.name}")
        return activity.javaClass.name == WALLET_ACTIVITY_CLASS_PATH
    }

    private const val WALLET_ACTIVITY_CLASS_PATH = "com.elronor.wego_wallet.activity.WalletActivity"

    private var _sudGameData: SUDGameData? = null

    /**
     * Mutates readyStatus in place for each user whose uid string is a key in the map, parsing
     * with toInt, which throws on a non-numeric value. Returns the current user's new ready state,
     * or false when that user's uid is absent from the map.
     */
    fun prepareStateChanged(lorradorGameReadyState: Map<String, String>): Boolean {
        val playerMap = _sudGameData?.requireUsersByIndex() ?: return false
        if (playerMap.isEmpty()) return false

        var isPrepared = false
        val lorradorUserInfoList = playerMap.values
        lorradorUserInfoList.forEach { lorradorUserInfo ->
            if (lorradorUserInfo == null) return@forEach

            val uid = lorradorUserInfo.uid
            val a = lorradorGameReadyState[uid.toString()]
            if (a !== null) {
                lorradorUserInfo.readyStatus = a.toInt()
                if (isMySelf(uid)) {
                    isPrepared = lorradorUserInfo.isReady
                }
            }
        }

        return isPrepared
    }

    private var isConnected = true
    /**
     * True on the first call after startup or onDestroy, then false on every later call until
     * onDestroy sets the flag again.
     */
    fun isReconnect(): Boolean {
        val isReConnect = isConnected
        if (isReConnect) isConnected = false

        return isReConnect
    }

    /**
     * Holds the room id, whether the game ended, and whether it was settled.
     */
    private var sudGameEndState: Triple<String?, Boolean, Boolean> = Triple(null, false, false)

    fun isGameEndState() = sudGameEndState.second

    fun isGameSettleState() = sudGameEndState.third

    fun setGameStateEnd(isEnd: Boolean) {
        // Replaces only the end flag and keeps the current settle flag, so the two can arrive in
        // either order.
        updateLorradorSettleResult(_sudGameData?.sudGamePlayInfo?.lookRoomId, isEnd, isGameSettleState())
    }

    fun setGameStateSettle(isSettle: Boolean) {
        updateLorradorSettleResult(_sudGameData?.sudGamePlayInfo?.lookRoomId, isGameEndState(), isSettle)
    }

    fun updateLorradorSettleResult(rRoomId: String?, isEnd: Boolean, isSettle: Boolean) {
        //将对局结束记录下来
        sudGameEndState = Triple(rRoomId, isEnd, isSettle)

        // The settle event fires only when both flags are true; the flags are then cleared but the
        // room id is kept. Example: setGameStateEnd(true) then setGameStateSettle(true) sends one
        // event and leaves (roomId, false, false).
        if (isEnd && isSettle) {
            //游戏结束，且已结算
            sendEvent(LorradorStateEvent.gameSettle(), null)

            //重置
            sudGameEndState = Triple(rRoomId, false, false)
        }
    }

    /**
     * Null when no game data is held.
     */
    fun requireLorradorGameWinGold() = _sudGameData?.requireLorradorGameWinGold()
}
