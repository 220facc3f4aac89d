// Stand-in for the app's own backend: follows and fans, friends, user blacklists, recent contacts,
// private-chat checks and agencies (guilds).
package com.calvenor.standin.backend

fun socialRoutes(b: BackendServer) {
    val s = b.state
    fun contact(u: User, viewer: User) = obj("uid" to u.uid, "nick" to u.nick, "avatar" to u.avatar, "gender" to u.gender, "age" to 0, "erbanNo" to u.erbanNo,
        "experLevel" to level(u.experience), "isAttention" to (u.uid in viewer.following), "isFollow" to (u.uid in viewer.following), "valid" to true,
        "operatorStatus" to if (u.inRoomUid != 0L) 1 else 0)
    fun fans(u: User) = s.users.values.filter { u.uid in it.following }
    fun friends(u: User) = u.following.mapNotNull { s.users[it] }.filter { u.uid in it.following }

    b.route("/fans/like") { c ->
        val target = s.user(c.long("likedUid"))
        if (target.uid == c.me.uid) throw Fail(1400, "can't follow yourself")
        if (c.str("type") == "2") c.me.following -= target.uid else c.me.following += target.uid
        true
    }
    b.route("/fans/islike") { c -> c.long("isLikeUid") in c.me.following }
    b.route("/fans/following") { c -> val (no, size) = c.page(); c.me.following.mapNotNull { s.users[it] }.page(no, size).map { contact(it, c.me) } }
    b.route("/fans/fanslist") { c -> val (no, size) = c.page(); fans(c.me).page(no, size).map { contact(it, c.me) } }
    b.route("/fans/friend") { c -> val (no, size) = c.page(); friends(c.me).page(no, size).map { contact(it, c.me) - "isAttention" } } // the share sheets mark a row shared by it
    b.route("/fans/getCount") { c -> obj("followNum" to c.me.following.size, "fansNum" to fans(c.me).size, "friendNum" to friends(c.me).size) }

    b.route("/user/blacklist/add") { c ->
        val target = s.user(c.long("tgUid"))
        c.me.blacklist += target.uid
        c.me.following -= target.uid
        if (c.str("synRoomBlackList") == "1") s.rooms[c.me.uid]?.black?.add(target.uid)
        null
    }
    b.route("/user/blacklist/del") { c -> c.me.blacklist -= c.long("tgUid"); if (c.str("synRoomBlackList") == "1") s.rooms[c.me.uid]?.black?.remove(c.long("tgUid")); null }
    b.route("/user/blacklist/list") { c -> c.me.blacklist.mapNotNull { s.users[it] }.map {
        obj("uid" to c.me.uid, "blacklistUid" to it.uid, "blackId" to it.uid, "nick" to it.nick, "avatar" to it.avatar, "erbanNo" to it.erbanNo, "gender" to it.gender) } }
    b.route("/user/checkUserOperation") { c ->
        val target = s.user(c.long("tgUid"))
        if (target.uid in c.me.blacklist) throw Fail(10161, "the user is in your blacklist")
        if (c.me.uid in target.blacklist) throw Fail(10157, "you are in the user's blacklist")
        c.me.recently.remove(target.uid); c.me.recently.add(0, target.uid)
        obj("wealthLevel" to level(c.me.experience))
    }
    fun recent(u: User) = obj("uid" to u.uid, "erbanNo" to u.erbanNo, "gender" to u.gender, "avatar" to u.avatar, "nick" to u.nick, "age" to 0)
    b.route("/user/recently/list") { c -> c.me.recently.mapNotNull { s.users[it] }.map { recent(it) } }
    b.route("/user/recently/search") { c ->
        val key = c.str("key").lowercase()
        (c.me.recently + c.me.following).distinct().mapNotNull { s.users[it] }.filter { it.nick.lowercase().contains(key) || it.erbanNo.toString() == key }.map { recent(it) }
    }

    // ---- agencies (guilds): a user's own guild is created the first time someone applies to it
    fun guild(id: Long): JsonMap {
        val president = s.user(id)
        val members = s.guildMembers[id].orEmpty()
        return obj("guildId" to id, "presidentUid" to id, "avatar" to president.avatar, "name" to "${president.nick}'s agency",
            "memberCount" to members.size, "notice" to "", "guildLevel" to 1, "prettyNo" to president.erbanNo)
    }
    b.route("/guild/search") { c ->
        val key = c.str("key").lowercase()
        val (no, size) = c.page()
        obj("guildVOS" to s.guildMembers.keys.map { guild(it) }.filter { key.isEmpty() || (it["name"] as String).lowercase().contains(key) || it["prettyNo"].toString() == key }.page(no, size))
    }
    /** the user's agency itself (HomeModel and UserModel read an Agency), none when the user has no guild */
    b.route("/guild/queryUserGuild") { c -> val u = c.target("queryUid"); u.guildId.takeIf { it != 0L }?.let { guild(it).also { g -> g["role"] = if (it == u.uid) 1 else 2 } } }
    b.route("/guild/detailInfo") { c ->
        val id = c.long("guildId")
        val president = s.user(id)
        val (no, size) = c.page()
        obj("guildVO" to guild(id), "presidentInfoVO" to obj("uid" to id, "nick" to president.nick, "avatar" to president.avatar, "erbanNo" to president.erbanNo, "gender" to president.gender, "age" to 0),
            "roomInfoVOS" to s.guildMembers[id].orEmpty().mapNotNull { s.rooms[it] }.page(no, size).map { roomCard(s, it) },
            "joinType" to if (c.me.guildId == id) 1 else 0)
    }
    b.route("/guild/applyJoin", "/householder/join") { c ->
        val id = c.long("guildId").takeIf { it > 0 } ?: c.long("presidentUid")
        s.user(id)
        if (c.me.guildId != 0L && c.me.guildId != id) throw Fail(10709, "already in an agency")
        s.guildMembers.getOrPut(id) { java.util.concurrent.ConcurrentHashMap.newKeySet<Long>().also { set -> set += id; s.users[id]?.guildId = id } } += c.me.uid
        c.me.guildId = id
        guild(id)
    }
    b.route("/activity/query") { s.activityBanners }
    // the room's games (GameDetailInfo): id 1 is the lucky bag, the others open their H5 page
    b.route("/client/game") { c -> obj("roomId" to c.long("roomId"), "list" to listOf(obj("id" to 1, "name" to "Lucky bag", "sort" to 1),
        obj("id" to 6, "name" to "777", "url" to "${c.server.baseUrl}/game/777", "sort" to 2, "aspectRatio" to 1.2))) }
}
