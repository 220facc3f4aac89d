/*
 * Builds the request parameters for each Lorrador game server call and sends them through post or
 * get to a UriProvider endpoint. The typed HttpRequestCallBack is passed straight through, so the
 * caller receives the parsed response. Every method starts from defaultParams and adds only its
 * own fields. Nothing is stored between calls, and most optional arguments that are null are left
 * out of the request rather than sent blank.
 */
package com.elronor.wego_component.lorrador

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.lorrador.bean.GameType
import com.elronor.wego_core.lorrador.bean.SUDGameInfo
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.SUDLauncher
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_core.user.bean.UserInfo

class LorradorGameModel : BaseMvpModel() {
    /**
     * 获取sudmgp房间列表
     * */
    fun getLorradorGameRoomList(
        page: Int,
        lookRoomId: String = "",
        gameType: GameType? = null,
        callBack: HttpRequestCallBack<List<SUDGamePlayInfo>>
    ) {
        // pageNum is sent as given, so page 3 becomes "3", with a fixed pageSize of "20";
        // lookRoomId is always sent, even when left at its default.
        val params = defaultParams.apply {
            put("pageNum", page.toString())
            put("pageSize", "20")
            put("lookRoomId", lookRoomId)

            // gameType is omitted both when null and when it is GameType.Invalid, so neither value
            // adds a gameType filter to the request.
            gameType?.let {
                if (it != GameType.Invalid) {
                    put("gameType", gameType.value.toString())
                }
            }
        }
        post(UriProvider.lorradorGameRunningList(), params, callBack)
    }

    /**
     * 获取sudmgp游戏列表
     * */
    fun getLorradorGameList(callBack: HttpRequestCallBack<List<SUDGameInfo>>) {
        get(UriProvider.lorradorGameList(), defaultParams, callBack)
    }

    /**
     * 获取sudmgpRank list
     * */
    fun getLorradorGameRankWeekList(
        page: Int,
        callBack: HttpRequestCallBack<*>
    ) {
        // This endpoint uses page and size keys, not the pageNum and pageSize of the room list;
        // size is likewise fixed at 20.
        val params = defaultParams.apply {
            put("page", page.toString())
            put("size", "20")
        }
        post(UriProvider.lorradorGameRankWeekList(), params, callBack)
    }

    /**
     * 获取sudmgp游戏战绩详情
     * */
    fun getLorradorGameRecordDetails(userId: String, callBack: HttpRequestCallBack<UserInfo>) {
        val params = defaultParams.apply {
            put("queryUid", userId)
        }
        post(UriProvider.lorradorGameUserInfo(), params, callBack)
    }

    /**
     * Reads the token from IAuthCore at call time; if it is null or empty the method returns
     * before any request and callBack is never invoked, so the caller gets no success or failure
     * signal.
     */
    fun accLogout(callBack: HttpRequestCallBack<Any>) {
        val accessToken = CoreManager.getCore(IAuthCore::class.java).accessToken
        if (accessToken.isNullOrEmpty()) return
        val params = defaultParams.apply {
            put("access_token", accessToken)
        }
        post(UriProvider.getAccLogoutUrl(), params, callBack)
    }

    /**
     * 取消匹配
     * */
    fun lorradorGameCancelMatching(
        callBack: HttpRequestCallBack<Any>
    ) {
        // Sends only the default parameters, with no room or game named.
        post(UriProvider.lorradorGameMatchCancel(), defaultParams, callBack)
    }

    /**
     * 匹配时,放弃匹配
     * */
    fun lorradorGameMatchEscape(sudGamePlayInfo: SUDGamePlayInfo, callBack: HttpRequestCallBack<Any>) {
        // Both gameType and lookRoomId come from the passed play info, so it must describe the
        // match being abandoned.
        val params = defaultParams.apply {
            put("gameType", sudGamePlayInfo.gameType.value.toString())
            put("lookRoomId", sudGamePlayInfo.lookRoomId.toString())
        }
        post(UriProvider.lorradorGameMatchEscape(), params, callBack)
    }

    /**
     * 对局中发第三方文本
     * */
    fun lorradorGameMatchSendText(
        inputContent: String,
        callBack: HttpRequestCallBack<Any>
    ) {
        // inputContent is sent unchanged; no trimming or length check happens here.
        val params = defaultParams.apply {
            put("content", inputContent)
        }
        post(UriProvider.lorradorGameMatchSendText(), params, callBack)
    }

    /**
     * 对局中发表情: the face comes back to every player through the room socket's face report.
     * */
    fun lorradorGameMatchSendFace(
        faceId: Int,
        callBack: HttpRequestCallBack<Any>
    ) {
        val params = defaultParams.apply {
            put("faceId", faceId.toString())
        }
        post(UriProvider.lorradorGameMatchSendFace(), params, callBack)
    }

    /**
     * 创建房间
     * */
    fun lorradorGameCreate(
        usedMagic: Boolean,
        soloGameType: Boolean,
        mode: Int?,
        gameType: GameType,
        goldType: Int?,
        golds: List<GameGold>?,
        isToggleRoomMode: Boolean,
        callBack: HttpRequestCallBack<*>
    ) {
        // The item flag is sent only for Ludo, as "1" or "0"; for other game types usedMagic has
        // no effect.
        val params = defaultParams.apply {
            if (gameType == GameType.Ludo) {
                put("item", (if (usedMagic) 1 else 0).toString())
            }

            goldType?.let { put("goldType", goldType.toString()) }
            // Each gold becomes its code as an integer, with a null code turned into 0, joined by
            // commas: codes 1, null and 3 give "1,0,3".
            golds?.let { gold ->
                put("golds", gold.map { it.code?.toInt() ?: 0 }.joinToString(","))
            }
            // Solo sends vsMode "2", anything else "4".
            put("vsMode", (if (soloGameType) 2 else 4).toString())

            mode?.let { put("mode", mode.toString()) }
            put("gameType", gameType.value.toString())
        }
        // With isToggleRoomMode set, these same params, golds included, go to the toggle-room-mode
        // endpoint instead of the create endpoint.
        post(
            if (isToggleRoomMode) UriProvider.lorradorGameToggleRoomMode() else UriProvider.lorradorGameCreate(),
            params,
            callBack
        )
    }

    /**
     * 加入房间
     * */
    fun lorradorGameJoin(
        lookRoomId: String,
        callBack: HttpRequestCallBack<SUDGamePlayInfo>
    ) {
        val params = defaultParams.apply {
            put("lookRoomId", lookRoomId)
        }
        post(UriProvider.lorradorGameJoin(), params, callBack)
    }

    /**
     * 观察对局
     * */
    fun lorradorGameLook(
        lookRoomId: String?,
        lookType: Boolean,
        callBack: HttpRequestCallBack<SUDGamePlayInfo>
    ) {
        // A null lookRoomId is sent as an empty string rather than omitted; lookType true sends
        // type "1", false sends "0".
        val params = defaultParams.apply {
            put("lookRoomId", lookRoomId ?: "")
            put("type", if (lookType) "1" else "0")
        }
        post(UriProvider.lorradorGameLook(), params, callBack)
    }

    /**
     * 退出房间
     * */
    fun lorradorGameExit(
        lookRoomId: String,
        callBack: HttpRequestCallBack<SUDGamePlayInfo>
    ) {
        val params = defaultParams.apply {
            put("lookRoomId", lookRoomId)
        }
        post(UriProvider.lorradorGameExit(), params, callBack)
    }

    /**
     * 踢人
     * */
    fun lorradorGameKickOut(
        targetUid: Long,
        callBack: HttpRequestCallBack<*>
    ) {
        // Only the target uid is sent; the room is not named in the request.
        val params = defaultParams.apply {
            put("targetUid", targetUid.toString())
        }
        post(UriProvider.lorradorGameKickOut(), params, callBack)
    }

    /**
     * 当前用户切换房间模式
     * */
    fun lorradorGameToggleRoomMode(
        usedMagic: Boolean,
        soloGameType: Boolean,
        mode: Int?,
        gameType: GameType,
        goldType: Int?,
        callBack: HttpRequestCallBack<*>
    ) {
        // This builds the same params as lorradorGameCreate but never sends golds.
        val params = defaultParams.apply {
            if (gameType == GameType.Ludo) {
                put("item", (if (usedMagic) 1 else 0).toString())
            }
            goldType?.let { put("goldType", goldType.toString()) }
            put("vsMode", (if (soloGameType) 2 else 4).toString())

            mode?.let { put("mode", mode.toString()) }
            put("gameType", gameType.value.toString())
        }
        // Always posts to the toggle endpoint; lorradorGameCreate with isToggleRoomMode set
        // reaches the same endpoint with golds added.
        post(UriProvider.lorradorGameToggleRoomMode(), params, callBack)
    }

    /**
     * 房间状态准备与取消准备(prepare)
     * */
    fun lorradorGameReadyStateChanged(
        sudmgeGamePlayInfo: SUDGamePlayInfo,
        callBack: HttpRequestCallBack<String>
    ) {
        // Only lookRoomId is sent, so nothing in the request tells ready from cancel; the same
        // request is built for both.
        val params = defaultParams.apply {
            put("lookRoomId", sudmgeGamePlayInfo.lookRoomId)
        }
        post(UriProvider.lorradorGamePrepare(), params, callBack)
    }

    /**
     * 游戏状态检测
     * */
    fun lorradorGamePlayingCheck(callBack: HttpRequestCallBack<SUDGamePlayInfo>) {
        // Takes nothing beyond the callback and sends only default parameters; the result arrives
        // as SUDGamePlayInfo.
        post(UriProvider.lorradorGamePlayingCheck(), defaultParams, callBack)
    }

    /**
     * rank近一月top
     * */
    fun lorradorGameRankLastFourWeekTop(
        callBack: HttpRequestCallBack<*>
    ) {
        // Sends only default parameters; the callback's type is left open as a star projection, so
        // the caller's callback decides how the response is parsed.
        post(UriProvider.lorradorGameRankLastFourWeekTop(), defaultParams, callBack)
    }

    /**
     * rank上周top
     * */
    fun lorradorGameRankLastWeekTop(callBack: HttpRequestCallBack<*>) {
        post(UriProvider.lorradorGameRankLastWeekTop(), defaultParams, callBack)
    }

    /**
     * 开始游戏(start)
     * */
    fun lorradorGameStart(
        lookRoomId: String,
        callBack: HttpRequestCallBack<SUDGamePlayInfo>
    ) {
        // Sends only lookRoomId; the started game comes back as SUDGamePlayInfo.
        val params = defaultParams.apply {
            put("lookRoomId", lookRoomId)
        }
        post(UriProvider.lorradorGameStart(), params, callBack)
    }

    /**
     * 开始游戏(start)匹配(matching)
     * */
    fun lorradorGameStartMatching(
        sudLauncher: SUDLauncher,
        list: List<GameGold>?,
        callBack: HttpRequestCallBack<*>
    ) {
        // goldType, golds, item and mode are added only when non-null, while vsMode, gameMode and
        // gameType are always sent; golds use the same code-to-integer mapping as
        // lorradorGameCreate.
        val params = defaultParams.apply {
            sudLauncher.goldType?.let { put("goldType", it.toString()) }
            list?.let { golds ->
                put("golds", golds.map { it.code?.toInt() ?: 0 }.joinToString(","))
            }
            sudLauncher.item?.let { item -> put("item", item.toString()) }
            sudLauncher.mode?.let { mode -> put("mode", mode.toString()) }
            put("vsMode", sudLauncher.vsMode.toString())
            put("gameMode", sudLauncher.gameMode.value.toString())
            put("gameType", sudLauncher.gameType.value.toString())
        }
        post(UriProvider.lorradorGameStarMatching(), params, callBack)
    }
}
