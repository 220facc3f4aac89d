// Stand-in for the app's own backend: mini-game ("lorrador") rooms, matching with coin bets, game
// state, records and weekly game rankings (the game itself runs in the Sud engine's stand-in).
package com.calvenor.standin.backend

fun gameRoutes(b: BackendServer) {
    val s = b.state
    val results = java.util.concurrent.CopyOnWriteArrayList<Triple<Long, Game, Long>>() // uid, game, gold won (negative: lost)

    fun player(u: User, g: Game) = obj("uid" to u.uid, "erbanNo" to u.erbanNo, "nick" to u.nick, "avatar" to u.avatar, "gender" to u.gender,
        "index" to g.players.indexOf(u.uid), "readyStatus" to if (u.uid in g.ready) 1 else 0, "experLevel" to level(u.experience))
    fun view(g: Game) = obj("mgId" to g.id.toString(), "lookRoomId" to g.id, "roomChannelId" to g.id.toString(), "gameType" to g.gameType,
        "gameMode" to g.mode, "mode" to g.mode, "gold" to g.gold, "sumGold" to g.gold * g.players.size, "vsPeople" to g.vsPeople,
        "masterUid" to g.master, "watchNum" to g.watchers.size, "stageType" to g.state, "users" to g.players.mapNotNull { s.users[it] }.map { player(it, g) })
    fun game(c: Call) = s.games[c.long("lookRoomId", c.long("roomId", c.long("gameId")))] ?: s.games.values.firstOrNull { c.me.uid in it.players && it.state < 2 }
        ?: throw Fail(10030, "game over")
    fun stake(u: User, g: Game) {
        if (u.gold < g.gold) throw Fail(10645, "insufficient balance")
        u.gold -= g.gold
        s.addBill(Bill(u.uid, System.currentTimeMillis(), 9, "game stake", -g.gold, 0))
    }
    fun refund(u: User, g: Game) { if (g.state == 0) { u.gold += g.gold; s.addBill(Bill(u.uid, System.currentTimeMillis(), 9, "game refund", g.gold, 0)) } }
    fun join(u: User, g: Game) {
        if (u.uid in g.players) return
        if (s.games.values.any { u.uid in it.players && it.state < 2 }) throw Fail(10640, "already in a game")
        if (g.players.size >= g.vsPeople) throw Fail(10400, "game is full")
        if (g.state != 0) throw Fail(10399, "game is playing")
        stake(u, g); g.players += u.uid
    }
    fun notify(g: Game, route: String) { for (uid in g.players + g.watchers) b.socket?.push(uid, route, obj("custom" to view(g))) }

    b.route("/sud/game/list") { Catalogue.games }
    b.route("/sud/game/create/createGame") { c ->
        val g = Game(s.nextId(), c.int("gameType", 1001), c.me.uid, c.long("gold"), c.int("vsPeople", 2))
        join(c.me, g); s.games[g.id] = g; view(g)
    }
    b.route("/sud/game/create/toggleRoomMod") { c -> val g = game(c); if (g.master != c.me.uid) throw Fail(1403, "not the master"); g.mode = c.int("mode", g.mode); notify(g, "miniGameModeChange"); view(g) }
    b.route("/sud/game/create/join/game") { c -> val g = game(c); join(c.me, g); notify(g, "miniGameJoin"); view(g) }
    b.route("/sud/game/look/game") { c -> val g = game(c); g.watchers += c.me.uid; notify(g, "miniGameLook"); view(g) }
    b.route("/sud/game/create/info") { c -> view(game(c)) }
    b.route("/sud/game/create/ready/game") { c -> val g = game(c); if (c.str("readyStatus") == "0") g.ready -= c.me.uid else g.ready += c.me.uid; notify(g, "miniGameReady"); view(g) }
    b.route("/sud/game/create/start/game") { c ->
        val g = game(c)
        if (g.master != c.me.uid) throw Fail(1403, "not the master")
        if (g.players.size < 2) throw Fail(40008, "not enough players")
        if (g.players.any { it != g.master && it !in g.ready }) throw Fail(40007, "players not ready")
        g.state = 1; notify(g, "miniGameStart"); view(g)
    }
    b.route("/sud/game/create/kickOut") { c ->
        val g = game(c)
        if (g.master != c.me.uid) throw Fail(1403, "not the master")
        val uid = c.long("kickUid", c.long("targetUid"))
        s.users[uid]?.let { refund(it, g) }
        g.players -= uid; g.ready -= uid; notify(g, "miniGameKickOut"); b.socket?.push(uid, "miniGameKickOut", obj("custom" to view(g))); null
    }
    /** Leaving: refunded before the start; after it, the stake goes to the players left (the last one wins). */
    fun leave(c: Call): Any? {
        val g = game(c)
        val me = c.me
        if (g.state == 0) refund(me, g) else results += Triple(me.uid, g, -g.gold)
        g.players -= me.uid; g.ready -= me.uid; g.watchers -= me.uid
        if (g.state == 1 && g.players.size == 1) {
            val winner = s.user(g.players.first())
            val pot = g.gold * (results.count { it.second === g } + 1)
            winner.gold += pot
            results += Triple(winner.uid, g, pot - g.gold)
            s.addBill(Bill(winner.uid, System.currentTimeMillis(), 9, "game won", pot, 0))
            g.state = 2; notify(g, "miniGameEnd")
        } else notify(g, "miniGameOut")
        if (g.players.isEmpty()) s.games.remove(g.id)
        return view(g)
    }
    b.route("/sud/game/create/out/game", "/sud/game/escape") { c -> leave(c) }
    b.route("/sud/game/game/online") { c -> s.games.values.firstOrNull { c.me.uid in it.players && it.state < 2 }?.let { view(it) } }
    b.route("/sud/game/running/list") { c -> s.games.values.filter { it.state < 2 && (c.int("gameType") == 0 || it.gameType == c.int("gameType")) }.map { view(it) } }
    b.route("/sud/game/match/v2/addToMatch") { c ->
        val type = c.int("gameType", 1001)
        val gold = c.long("gold")
        val waiting = s.games.values.firstOrNull { it.state == 0 && it.gameType == type && it.gold == gold && it.players.size < it.vsPeople && it.master != c.me.uid }
        val g = waiting ?: Game(s.nextId(), type, c.me.uid, gold, c.int("vsPeople", 2)).also { s.games[it.id] = it }
        join(c.me, g)
        if (g.players.size == g.vsPeople) { g.ready += g.players; g.state = 1; notify(g, "miniGameStart") } else notify(g, "miniGameWait")
        view(g)
    }
    b.route("/sud/game/match/cancelMatch") { c -> leave(c); null }
    b.route("/sud/game/sendText", "/sud/game/sendFace") { c ->
        val g = game(c)
        for (uid in g.players + g.watchers) b.socket?.push(uid, "miniGameTextReport", obj("custom" to obj("uid" to c.me.uid, "nick" to c.me.nick, "content" to c.str("content"))))
        null
    }
    b.route("/sud/game/syncUserStatus") { c -> game(c).let { g -> notify(g, "miniGameReady"); null } }
    b.route("/sud/game/user/record") { c ->
        val mine = results.filter { it.first == c.me.uid && (c.int("gameType") == 0 || it.second.gameType == c.int("gameType")) }
        obj("winNum" to mine.count { it.third > 0 }, "playNum" to mine.size, "recordVOS" to mine.reversed().take(c.int("pageSize", 20)).map { (_, g, won) ->
            obj("id" to g.id, "gameType" to g.gameType, "gameMode" to g.mode, "gold" to g.gold, "winGold" to won, "isWin" to (won > 0)) })
    }
    fun weekRank(weeksBack: Int): List<JsonMap> {
        val from = dayStart(7 * (weeksBack + 1) - 1)
        val to = dayStart(7 * weeksBack - 1)
        return results.filter { r -> s.games.values.none { it === r.second } || true }.filter { it.third > 0 }.groupBy { it.first }
            .mapValues { e -> e.value.sumOf { it.third } }.entries.sortedByDescending { it.value }.mapIndexedNotNull { i, (uid, won) ->
                s.users[uid]?.let { obj("uid" to uid, "nick" to it.nick, "avatar" to it.avatar, "rank" to i + 1, "score" to won, "winGold" to won, "beginTime" to from, "endTime" to to) }
            }
    }
    b.route("/sud/game/rank/week/list") { c -> val list = weekRank(0); obj("userInfos" to list, "userRankInfo" to list.firstOrNull { it["uid"] == c.me.uid }, "beginTime" to dayStart(6), "endTime" to dayStart() + 86_400_000L) }
    b.route("/sud/game/rank/week/lastWeekTop") { weekRank(1).take(3) }
    b.route("/sud/game/rank/week/lastFourWeekTop") { (1..4).map { weekRank(it).firstOrNull() } }
    b.route("/sud/game/login") { c -> "sud-${c.me.uid}" }
    b.route("/guild/getUpToken") { c -> obj("token" to "upload-${c.me.uid}") }
}
