// Stand-in for the app's own backend: mini-game ("lorrador") rooms, matching with coin bets, game
// state, records and weekly game rankings (the game itself runs in the Sud engine's stand-in).
// Params are those LorradorGameModel sends (gameType, vsMode, mode, item, goldType = a bet's code);
// room pushes carry their bean as a JSON string in custom.data, as LorradorGameOperateActionStrategy reads.
package com.calvenor.standin.backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun gameRoutes(b: BackendServer) {
    val s = b.state
    val results = s.gameResults

    fun player(u: User, g: Game) = obj("uid" to u.uid, "erbanNo" to u.erbanNo, "nick" to u.nick, "avatar" to u.avatar, "gender" to u.gender,
        "index" to g.players.indexOf(u.uid) + 1, "readyStatus" to if (u.uid in g.ready) 1 else 0, "experLevel" to level(u.experience),
        "isEscaped" to results.any { it.game === g && it.uid == u.uid && it.won < 0 && g.state == 1 })
    /** SUDGamePlayInfo as [viewer] sees it: stageType 1 playing, 2 in the lobby, 3 watching. */
    fun view(g: Game, viewer: Long = 0) = obj("mgId" to g.gameType.toString(), "lookRoomId" to g.id.toString(), "roomChannelId" to g.id.toString(),
        "gameType" to g.gameType, "gameMode" to g.gameMode, "mode" to g.mode, "item" to g.item, "goldType" to g.goldType,
        "goldName" to g.goldType?.let { g.gold.toString() }, "gold" to g.gold, "sumGold" to g.gold * g.players.size,
        "winGold" to g.gold * g.vsPeople, "vsPeople" to g.vsPeople, "masterUid" to g.master, "watchNum" to g.watchers.size,
        "peopleNum" to g.watchers.size, "gameModeType" to g.modeType,
        "stageType" to if (viewer in g.watchers) 3 else if (g.state == 1) 1 else 2,
        "users" to g.players.mapNotNull { s.users[it] }.map { player(it, g) })
    fun game(c: Call) = s.games[c.long("lookRoomId", c.long("roomId", c.long("gameId")))]
        ?: s.games.values.firstOrNull { (c.me.uid in it.players || c.me.uid in it.watchers) && it.state < 2 } ?: throw Fail(40006, "game is closed")
    /** The bet a goldType code names for the game type (no code: no bet); a code or a bet list ("golds") the game type no longer has is refused with its list. */
    fun bet(c: Call, gameType: Int): Long {
        val code = c.str("goldType").toIntOrNull() ?: return 0L
        val golds = s.golds(gameType)
        val sent = c.str("golds").split(',').mapNotNull { it.toIntOrNull() }
        val bet = golds.firstOrNull { it["code"] == code }
        if (bet == null || (sent.isNotEmpty() && sent != golds.map { it["code"] })) throw Fail(10642, "the bets have changed", obj("goldConfigs" to golds))
        return bet["name"].toString().toLong()
    }
    fun stake(u: User, g: Game) {
        if (u.gold < g.gold) throw Fail(10645, "insufficient balance")
        u.gold -= g.gold
        s.addBill(Bill(u.uid, System.currentTimeMillis(), 9, "game stake", -g.gold, 0))
    }
    fun refund(u: User, g: Game) { if (g.state == 0 && g.gold > 0) { u.gold += g.gold; s.addBill(Bill(u.uid, System.currentTimeMillis(), 9, "game refund", g.gold, 0)) } }
    fun join(u: User, g: Game) {
        if (u.uid in g.players) return
        if (s.games.values.any { u.uid in it.players && it.state < 2 }) throw Fail(10640, "already in a game")
        if (g.state == 2) throw Fail(40006, "game is closed")
        if (g.state == 1) throw Fail(10399, "game is playing")
        if (g.players.size >= g.vsPeople) throw Fail(10400, "game is full")
        stake(u, g); g.players += u.uid
    }
    /** Sets a game up from the create / toggle / match params. */
    fun setUp(g: Game, c: Call) {
        g.gameType = c.int("gameType", g.gameType)
        g.vsPeople = c.int("vsMode", g.vsPeople)
        g.mode = c.str("mode").toIntOrNull() ?: g.mode
        g.item = c.str("item").toIntOrNull() ?: g.item
        g.goldType = c.str("goldType").toIntOrNull()
        g.gold = bet(c, g.gameType)
        g.gameMode = c.int("gameMode", if (g.gold > 0) 2 else 1)
    }
    fun push(g: Game, route: String, payload: (Long) -> Any?) {
        for (uid in g.players + g.watchers) b.socket?.push(uid, route, obj("custom" to obj("data" to BackendServer.toJson(payload(uid)))))
    }
    fun notify(g: Game, route: String) = push(g, route) { view(g, it) }

    b.route("/sud/game/list") { Catalogue.games(b) }
    b.route("/sud/game/create/createGame") { c ->
        val g = Game(s.nextId(), 0, c.me.uid, 0, 2).also { setUp(it, c); it.modeType = 2 }
        join(c.me, g); s.games[g.id] = g; view(g, c.me.uid)
    }
    /** The master changes the room's game, mode or bet: stakes go back and the new bet is taken from everyone in it. */
    b.route("/sud/game/create/toggleRoomMod") { c ->
        val g = game(c)
        if (g.master != c.me.uid) throw Fail(1403, "not the master")
        val players = g.players.mapNotNull { s.users[it] }
        players.forEach { refund(it, g) }
        setUp(g, c)
        if (players.size > g.vsPeople || players.any { it.gold < g.gold }) throw Fail(40013, "players don't fit the new mode")
        players.forEach { stake(it, g) }
        g.ready.clear(); notify(g, "miniGameModeChange"); view(g, c.me.uid)
    }
    b.route("/sud/game/create/join/game") { c -> val g = game(c); join(c.me, g); notify(g, "miniGameJoin"); view(g, c.me.uid) }
    /** type 1 starts watching, 0 stops */
    b.route("/sud/game/look/game") { c -> val g = game(c); if (g.state == 2 && c.str("type") != "0") throw Fail(40002, "game is over"); if (c.str("type") == "0") g.watchers -= c.me.uid else g.watchers += c.me.uid; notify(g, "miniGameLook"); view(g, c.me.uid) }
    b.route("/sud/game/create/info") { c -> val g = game(c); view(g, c.me.uid) }
    /** Toggles the caller's ready state; answers each player's as a JSON string of uid to "1" (ready) or "0". */
    b.route("/sud/game/create/ready/game") { c ->
        val g = game(c)
        if (c.me.uid in g.ready) g.ready -= c.me.uid else g.ready += c.me.uid
        notify(g, "miniGameReady"); BackendServer.toJson(g.players.associate { it.toString() to if (it in g.ready) "1" else "0" })
    }
    b.route("/sud/game/create/start/game") { c ->
        val g = game(c)
        if (g.master != c.me.uid) throw Fail(1403, "not the master")
        if (g.players.size < g.vsPeople) throw Fail(40008, "not enough players")
        if (g.players.any { it != g.master && it !in g.ready }) throw Fail(40007, "players not ready")
        g.state = 1; notify(g, "miniGameWait"); notify(g, "miniGameStart"); view(g, c.me.uid)
    }
    b.route("/sud/game/create/kickOut") { c ->
        val g = game(c)
        if (g.master != c.me.uid) throw Fail(1403, "not the master")
        val uid = c.long("kickUid", c.long("targetUid", c.long("kickOutUid")))
        s.users[uid]?.let { refund(it, g) }
        g.players -= uid; g.ready -= uid
        b.socket?.push(uid, "miniGameKickOut", obj("custom" to obj("data" to BackendServer.toJson(view(g, uid)))))
        notify(g, "miniGameOut"); null
    }
    /** Leaving: refunded before the start; after it, the stake goes to the players left (the last one wins the pot). */
    fun leave(c: Call): Any? {
        val g = game(c)
        val me = c.me
        if (me.uid in g.players) { if (g.state == 0) refund(me, g) else results += GameResult(me.uid, g, -g.gold, escaped = g.state == 1) }
        g.players -= me.uid; g.ready -= me.uid; g.watchers -= me.uid
        if (g.master == me.uid) g.players.firstOrNull()?.let { g.master = it }
        if (g.state == 1 && g.players.size == 1) {
            val winner = s.user(g.players.first())
            val pot = g.gold * (results.count { it.game === g } + 1)
            winner.gold += pot
            results += GameResult(winner.uid, g, pot - g.gold)
            s.addBill(Bill(winner.uid, System.currentTimeMillis(), 9, "game won", pot, 0))
            g.state = 2
            // The winner first (a game without a bet is won too); isWin is the settle result (1 lost, 2 won).
            val users = results.filter { it.game === g }.sortedByDescending { it.uid == winner.uid }.mapIndexedNotNull { i, r -> s.users[r.uid]?.let { u ->
                player(u, g) + obj("rank" to i + 1, "range" to i + 1, "winGold" to r.won, "isWin" to if (r.uid == winner.uid) 2 else 1, "isEscaped" to (r.uid != winner.uid)) } }
            push(g, "miniGameEnd") { view(g, it) + obj("users" to users) }
        } else notify(g, "miniGameOut")
        if (g.players.isEmpty()) s.games.remove(g.id)
        return view(g, me.uid)
    }
    b.route("/sud/game/create/out/game", "/sud/game/escape") { c -> leave(c) }
    b.route("/sud/game/game/online") { c -> s.games.values.firstOrNull { (c.me.uid in it.players || c.me.uid in it.watchers) && it.state < 2 }?.let { view(it, c.me.uid) } }
    /** The games being played (of gameType); a search names one by its id (lookRoomId), whatever its type. */
    b.route("/sud/game/running/list") { c ->
        val id = c.str("lookRoomId")
        s.games.values.filter { it.state == 1 && if (id.isNotEmpty()) it.id.toString() == id else (c.int("gameType") == 0 || it.gameType == c.int("gameType")) }.map { view(it) }
    }
    /** Matching: joins a waiting match of the same settings or opens one; a full match starts (wait, then start pushes). */
    b.route("/sud/game/match/v2/addToMatch") { c ->
        val wanted = Game(0, 0, c.me.uid, 0, 2).also { setUp(it, c) }
        val waiting = s.games.values.firstOrNull { it.state == 0 && it.modeType == 1 && it.gameType == wanted.gameType && it.gold == wanted.gold &&
            it.vsPeople == wanted.vsPeople && it.mode == wanted.mode && it.item == wanted.item && it.players.size < it.vsPeople }
        val g = waiting ?: Game(s.nextId(), 0, c.me.uid, 0, 2).also { setUp(it, c) }
        join(c.me, g); s.games[g.id] = g
        if (g.players.size == g.vsPeople) { g.ready += g.players; g.state = 1; notify(g, "miniGameWait"); notify(g, "miniGameStart") }
        view(g, c.me.uid)
    }
    b.route("/sud/game/match/cancelMatch") { c -> leave(c); null }
    b.route("/sud/game/sendText") { c ->
        val g = game(c)
        push(g, "miniGameTextReport") { obj("uid" to c.me.uid, "content" to c.str("content")) }
        null
    }
    /** A face goes to everyone in the game as a face report (custom.data: faceId and sender, no drawn result). */
    b.route("/sud/game/sendFace") { c ->
        val g = game(c)
        push(g, "miniGameFaceReport") { obj("faceId" to c.int("faceId"), "uid" to c.me.uid) }
        null
    }
    b.route("/sud/game/syncUserStatus") { c -> game(c).let { g -> notify(g, "miniGameReady"); null } }
    /** SUDGameRecord of a game type in the month asked for (month, year): its figures and, newest first, pageSize records after lastRecordId. */
    b.route("/sud/game/user/record") { c ->
        val day = java.util.Calendar.getInstance()
        val mine = results.filter { r -> day.timeInMillis = r.time
            r.uid == c.me.uid && (c.int("gameType") == 0 || r.game.gameType == c.int("gameType")) &&
                day.get(java.util.Calendar.MONTH) + 1 == c.int("month", day.get(java.util.Calendar.MONTH) + 1) && day.get(java.util.Calendar.YEAR) == c.int("year", day.get(java.util.Calendar.YEAR)) }.reversed()
        val after = c.long("lastRecordId")
        obj("type" to c.int("gameType"), "winNum" to mine.count { it.won > 0 }, "playNum" to mine.size, "times" to mine.size,
            "recordVOS" to mine.dropWhile { after > 0 && it.game.id != after }.drop(if (after > 0) 1 else 0).take(c.int("pageSize", 20)).map { r ->
                obj("id" to r.game.id, "gameType" to r.game.gameType, "gameMode" to r.game.gameMode, "gameModeType" to r.game.modeType, "mode" to r.game.mode,
                    "gold" to r.game.gold, "winGold" to r.won, "userStatus" to if (r.won > 0) 1 else if (r.escaped) 2 else 0, "isWin" to if (r.won > 0) 2 else 1, "createTimestamp" to r.time,
                    "userInfoList" to results.filter { it.game === r.game }.mapNotNull { s.users[it.uid] }.map { player(it, r.game) }) })
    }
    /** A user's profile (UserInfo) with one game record per game type played (SUDGameRecord). */
    b.route("/sud/game/user") { c ->
        val u = c.target("queryUid")
        val mine = results.filter { it.uid == u.uid }
        userView(s, u, c.me) + obj("statisticsList" to mine.groupBy { it.game.gameType }.map { (type, list) ->
            obj("type" to type, "icon" to b.picture("game", type), "miniIcon" to b.picture("game", type), "playNum" to list.size, "times" to list.size, "winNum" to list.count { it.won > 0 }) })
    }
    val day = SimpleDateFormat("MM.dd", Locale.US)
    /** LorradorRankWeekListBean of the week [weeksBack] weeks ago: users ranked by the gold won in it. */
    fun weekRank(weeksBack: Int, me: User? = null): JsonMap {
        val from = dayStart(7 * (weeksBack + 1) - 1)
        val to = dayStart(7 * weeksBack - 1)
        val ranked = results.filter { it.won > 0 && it.time >= from && it.time < to }.groupBy { it.uid }
            .mapValues { e -> e.value.sumOf { it.won } }.entries.sortedByDescending { it.value }.mapIndexedNotNull { i, (uid, won) ->
                s.users[uid]?.let { u -> obj("uid" to uid, "rank" to i + 1, "score" to won,
                    "userInfoVO" to obj("uid" to uid, "nick" to u.nick, "avatar" to u.avatar, "gender" to u.gender, "age" to 0)) }
            }
        return obj("userInfos" to ranked, "userRankInfo" to me?.let { m -> ranked.firstOrNull { it["uid"] == m.uid } },
            "beginTime" to day.format(Date(from)), "endTime" to day.format(Date(to - 1)))
    }
    b.route("/sud/game/rank/week/list") { c -> weekRank(0, c.me) }
    b.route("/sud/game/rank/week/lastWeekTop") { weekRank(1).also { it["userInfos"] = (it["userInfos"] as List<*>).take(3) } }
    b.route("/sud/game/rank/week/lastFourWeekTop") { (1..4).map { weekRank(it).also { w -> w["userInfos"] = (w["userInfos"] as List<*>).take(3) } } }
    b.route("/sud/game/login") { c -> "sud-${c.me.uid}" }
    b.route("/guild/getUpToken") { upToken() } // also signed out: the login-problem report's screenshots
}
