/*
 * Handles the mini-game IM messages listed in @Routers: direct maps each route string to one
 * private handler, and each handler reads a JSON string from custom.data, turns it into a bean
 * with MoshiKit, and returns without effect when custom, data or the parsed bean is missing.
 * Handlers that change game state write a new SUDGameData into SUDGameDataManager, the shared
 * holder that several handlers also read, and only then send an event, so listeners find the
 * stored data already updated. The end, look, out and start-error handlers need play info already
 * stored, and do nothing until a join, start or similar message has stored one.
 */
package com.elronor.wego_core.im.strategy.route

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.strategy.ImStrategy
import com.elronor.wego_core.im.strategy.annotation.Routers
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDGameReadyInfo
import com.elronor.wego_core.lorrador.bean.SUDPrepareInfo
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage
import com.elronor.wego_core.lorrador.bean.LorradorFaceReportInfo
import com.elronor.wego_core.lorrador.bean.LorradorLookInfo
import com.elronor.wego_core.lorrador.bean.LorradorOutInfo
import com.elronor.wego_core.lorrador.bean.LorradorStartErrorInfo
import com.elronor.wego_core.lorrador.bean.LorradorTextReportInfo
import com.elronor.wego_core.lorrador.event.SUDStateEvent
import com.elronor.wego_core.lorrador.event.LorradorFaceEvent
import com.elronor.wego_core.lorrador.event.LorradorStateEvent
import com.elronor.wego_core.lorrador.event.LorradorTextEvent
import com.elronor.wego_framework.parse.Json
import com.drake.channel.sendEvent
import com.elronor.wego_core.moshi.manager.MoshiKit

/**
 * SUDMGP游戏(miniGame)通用处理
 */
@Routers(
    group = LorradorGameOperateActionStrategy.TAG,
    route = [
        "miniGameWait",
        "miniGameStart",
        "miniGameEnd",
        "miniGameTextReport",
        "miniGameFaceReport",
        "miniGameJoin",
        "miniGameOut",
        "miniGameReady",
        "miniGameLook",
        "miniGameModeChange",
        "miniGameKickOut",
        "miniGameStartErr"
    ]
)
/**
 * Registered with its own TAG as group, and every route named in the annotation has a matching
 * branch in direct, so a route added to the annotation also needs a branch and a handler here.
 */
class LorradorGameOperateActionStrategy : ImStrategy() {

    /**
     * Dispatches on the exact route string; the when has no else branch, so a route without a
     * branch does nothing.
     */
    override fun direct(route: String, roomId: String, reqData: Json) {
        when (route) {
            // 准备中
            "miniGameReady" -> {
                onReceiveMiniGameReady(reqData)
            }
            // 游戏开始
            "miniGameStart" -> {
                onReceiveMiniGameStart(reqData)
            }
            // 加入游戏
            "miniGameJoin" -> {
                onReceiveMiniGameJoin(reqData)
            }
            // 参观
            "miniGameLook" -> {
                onReceiveMiniGameLook(reqData)
            }
            // 等待中
            "miniGameWait" -> {
                onReceiveMiniGameWait(reqData)
            }
            // 被踢出房间
            "miniGameKickOut" -> {
                onReceiveMiniGameKickOut(reqData)
            }
            // 组队模式开始游戏失败 - 余额不足
            "miniGameStartErr" -> {
                onReceiveMiniGameStartErr(reqData)
            }
            // 表情
            "miniGameFaceReport" -> {
                onReceiveMiniGameFace(reqData)
            }
            // 游戏结束
            "miniGameEnd" -> {
                onReceiveMiniGameEnd(reqData)
            }
            // 退出房间
            "miniGameOut" -> {
                onReceiveMiniGameOut(reqData)
            }
            // 模式切换
            "miniGameModeChange" -> {
                onReceiveMiniGameModeChange(reqData)
            }
            // 文案
            "miniGameTextReport" -> {
                onReceiveMiniGameText(reqData)
            }
        }
    }

    /**
     * 游戏结束
     */
    private fun onReceiveMiniGameEnd(reqData: Json) {
        // 解析 custom.data
        val sudGamePlayInfo = (if (reqData.has("custom")) {
            // custom.data is read as a string and handed to MoshiKit, so the payload is JSON
            // encoded inside a string field; every handler below repeats this parse.
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(SUDGamePlayInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return

        // An end message only applies to a game already stored; with none stored it is dropped.
        val sudGameData = SUDGameDataManager.getSUDGameData()
        val lorradorGamePlayInfo = sudGameData?.sudGamePlayInfo ?: return
        val roomChannelId = sudGamePlayInfo.lookRoomId
        val roomChannelIdEnd = lorradorGamePlayInfo.lookRoomId
        // lookRoomId ties the message to a game: if the stored value is "A" and the incoming one
        // is "B", the mismatch is logged and the current game is left untouched.
        if (roomChannelId != roomChannelIdEnd) {
            LogUtil.e(
                "SUDGameDataHelper",
                "onReceiveLorradorGameEnd --> lorrador game end, but not same game，roomChannelId : $roomChannelId ; lookRoomIdLocal : $roomChannelIdEnd"
            )
            return
        }
        // The end payload replaces the stored data first and the settle flag is raised after it;
        // this handler sends no event.
        SUDGameDataManager.putSUDGameData(SUDGameData.init(sudGamePlayInfo))
        SUDGameDataManager.setGameStateSettle(true)
    }

    /**
     * 表情
     */
    private fun onReceiveMiniGameFace(reqData: Json) {
        val faceInfo = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(LorradorFaceReportInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return
        // The sender must be a known user; the returned user info and the face payload are merged
        // into one chat message.
        val lorradorUserInfo = SUDGameDataManager.requireLorradorUserInfo(faceInfo.uid)
        if (lorradorUserInfo == null) {
            LogUtil.e(
                TAG,
                "onReceiveLorradorGameFace --> lorradorUserInfo can not find."
            )
            return
        }
        val face = LorradorChatMessage.init(faceInfo, lorradorUserInfo)
        sendEvent(LorradorFaceEvent.faceReport(face), null)
    }

    /**
     * 加入房间
     */
    private fun onReceiveMiniGameJoin(reqData: Json) {
        val sudGamePlayInfo = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(SUDGamePlayInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return

        // Join stores the payload as the whole game data, replacing any earlier game, before the
        // join event goes out.
        SUDGameDataManager.putSUDGameData(SUDGameData.init(sudGamePlayInfo))
        sendEvent(LorradorStateEvent.join(), null)
    }

    /**
     * 房间踢人
     */
    private fun onReceiveMiniGameKickOut(reqData: Json) {
        val sudGamePlayInfo = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(SUDGamePlayInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return

        // The master's nick is looked up before clear() wipes the stored data; if masterUid
        // matches no entry in users, the event carries an empty name.
        val masterInfo = sudGamePlayInfo.users.firstOrNull { it.uid == sudGamePlayInfo.masterUid }
        SUDGameDataManager.clear()
        sendEvent(LorradorStateEvent.kickOut(masterName = masterInfo?.nick ?: ""), null)
    }

    /**
     * 处理观察者返回
     */
    private fun onReceiveMiniGameLook(reqData: Json) {
        val lookInfo = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(LorradorLookInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return

        // Look only updates a game already stored; without one the watcher count is dropped.
        val sudGameData = SUDGameDataManager.getSUDGameData()
        val lorradorGamePlayInfo = sudGameData?.sudGamePlayInfo ?: return

        // Only watchNum (the watcher count, peopleNum in the payload) changes. copy keeps every other field of the stored play info.
        SUDGameDataManager.putSUDGameData(
            SUDGameData.init(
                lorradorGamePlayInfo.copy(
                    watchNum = lookInfo.peopleNum
                )
            )
        )
        sendEvent(LorradorStateEvent.visitorEntrance(), null)
    }

    /**
     * 游戏模式变化
     */
    private fun onReceiveMiniGameModeChange(reqData: Json) {
        val sudGamePlayInfo = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(SUDGamePlayInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return

        // When SUDGameDataManager.isTeamLeader() returns true, the stored data stays as it is and
        // no modeChange event is sent; only other members take the incoming mode.
        if (SUDGameDataManager.isTeamLeader()) return

        SUDGameDataManager.putSUDGameData(SUDGameData.init(sudGamePlayInfo))
        sendEvent(LorradorStateEvent.modeChange(), null)
    }

    /**
     * 退出房间
     */
    private fun onReceiveMiniGameOut(reqData: Json) {
        // Out keeps the stored play info and takes only users and masterUid from the payload, so
        // it needs a stored game; this check runs before the payload is parsed.
        val sudGameData = SUDGameDataManager.getSUDGameData()
        val kkGamePlayInfo = sudGameData?.sudGamePlayInfo ?: return

        val gameOutInfo = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(LorradorOutInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return

        // A null users list becomes empty rather than keeping the old list, which leaves the play
        // info with no members.
        kkGamePlayInfo.users = gameOutInfo.users ?: emptyList()
        kkGamePlayInfo.masterUid = gameOutInfo.masterUid
        // The changed object is wrapped in a fresh SUDGameData and stored again before the out
        // event.
        SUDGameDataManager.putSUDGameData(SUDGameData.init(kkGamePlayInfo))
        sendEvent(LorradorStateEvent.out(), null)
    }

    /**
     * 准备中
     */
    private fun onReceiveMiniGameReady(reqData: Json) {
        val readyInfo = if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(SUDGameReadyInfo::class.java, custom.str("data")) else null
        } else null

        // Builds a uid to readyStatus map with both sides as strings; a null payload or null users
        // list ends the handler, and a uid listed twice keeps its last status because toMap
        // overwrites earlier keys.
        val usersReadyStatusMap = readyInfo?.users
            ?.asSequence()
            ?.map { it.uid.toString() to it.readyStatus.toString() }
            ?.toMap()
            ?: return

        // Counts users whose status string is "1"; statuses 1, 0, 1 give 2.
        val readyconfirmnum = usersReadyStatusMap.values.count { it == "1" }

        // prepareStateChanged receives the full status map, and the map it returns is the one
        // passed on in the prepare event.
        val readyMap = SUDGameDataManager.prepareStateChanged(usersReadyStatusMap)

        // The flag is true only when the ready count equals requirePlayerNum exactly: 2 ready of a
        // required 2 gives true, 2 of 3 gives false.
        sendEvent(
            LorradorStateEvent.prepare(
                readyMap,
                readyconfirmnum == SUDGameDataManager.requirePlayerNum()
            ),
            null
        )
    }

    /**
     * 游戏开始
     */
    private fun onReceiveMiniGameStart(reqData: Json) {
        val gameStartInfo = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(SUDGamePlayInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return

        // Start stores the payload as the whole game data, then passes the same bean in the start
        // event.
        SUDGameDataManager.putSUDGameData(SUDGameData.init(gameStartInfo))
        sendEvent(SUDStateEvent.start(gameStartInfo), null)
    }

    /**
     * 组队模式开始游戏失败 - 余额不足
     */
    private fun onReceiveMiniGameStartErr(reqData: Json) {
        // Stored play info is required and is read before the payload is parsed, because its
        // isTeamLeader result decides below whether anything is sent.
        val sudGamePlayInfo = SUDGameDataManager.getSUDGameData()?.sudGamePlayInfo ?: return
        val startError = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(LorradorStartErrorInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return

        // Only code 0, together with isTeamLeader() returning false on the stored play info, leads
        // to an event; any other code, or a leader, ends silently.
        if (startError.code == 0 && sudGamePlayInfo.isTeamLeader().not()) {
            // A null or empty targetUids list sends nothing; otherwise the event gets a new
            // mutable list made from it.
            val targetUids = startError.targetUids?.takeIf { it.isNotEmpty() } ?: return
            sendEvent(
                LorradorStateEvent.userBalanceInsufficient(
                    targetUids = targetUids.toMutableList()
                ),
                null
            )
        }
    }

    /**
     * 文案
     */
    private fun onReceiveMiniGameText(reqData: Json) {
        val text = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(LorradorTextReportInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return
        // Same sender lookup as the face handler; an unknown uid is logged and the text is
        // dropped.
        val lorradorUserInfo = SUDGameDataManager.requireLorradorUserInfo(text.uid)
        if (lorradorUserInfo == null) {
            LogUtil.e(
                TAG,
                "onReceiveLorradorGameText --> lorradorUserInfo can not find."
            )
            return
        }
        // Built the same way as a face message, but sent as a text event.
        val face = LorradorChatMessage.init(text, lorradorUserInfo)
        sendEvent(LorradorTextEvent.textReport(face), null)
    }

    /**
     * 等待中
     */
    private fun onReceiveMiniGameWait(reqData: Json) {
        val prepareInfo = (if (reqData.has("custom")) {
            val custom = reqData.json_ok("custom")
            if (custom.has("data")) MoshiKit.fromJson(SUDPrepareInfo::class.java, custom.str("data")) else null
        } else null)
            ?: return
        // Wait does not touch SUDGameDataManager; the parsed prepare info is only forwarded.
        sendEvent(SUDStateEvent.wait(prepareInfo), null)
    }

    companion object {

        const val TAG = "LorradorGameOperateActionStrategy"

    }

}
