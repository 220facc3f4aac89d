// Stand-in for the app's own backend: voice rooms (lists, search, settings, mic seats, moderation,
// room chat, lucky bags, rockets, RTC tokens), pushing what follows to the room over RoomSocketServer.
package com.calvenor.standin.backend

fun Call.room(): Room = params["roomUid"]?.toLongOrNull()?.let { state.rooms[it] }
    ?: params["roomId"]?.toLongOrNull()?.let { state.roomById(it) }
    ?: state.rooms[me.inRoomUid] ?: throw Fail(1404, "room not found")

fun roomRoutes(b: BackendServer) {
    val s = b.state
    fun socket() = b.socket ?: throw Fail(503, "room socket not started")
    fun admin(c: Call, room: Room) { if (room.uid != c.me.uid && c.me.uid !in room.managers) throw Fail(1403, "no permission") }
    fun openRooms(country: String = "") = s.rooms.values.filter { it.open || it.members.isNotEmpty() }
        .filter { country.isEmpty() || it.country.equals(country, true) }
        .sortedWith(compareByDescending<Room> { it.members.size }.thenByDescending { r -> s.giftEvents.filter { it.roomUid == r.uid }.sumOf { it.gold } })

    // ---- room lists and search
    b.route("/room/getPowerRoom") { c -> listOf(s.roomOf(c.me.uid).let { roomCard(s, it) + obj("name" to it.title, "url" to "", "cover" to it.avatar, "checkCover" to 0) }) }
    /** top three avatars of the day's givers (left) and receivers (right) */
    fun top3(byReceiver: Boolean) = s.giftEvents.filter { it.time >= dayStart() }.groupBy { if (byReceiver) it.to else it.from }
        .mapValues { e -> e.value.sumOf { it.gold } }.entries.sortedByDescending { it.value }.take(3).map { s.users[it.key]?.avatar ?: "" }
    fun liveCountry(c: Country) = obj("countryShort" to c.short, "continentCountryName" to c.name, "continentGroup" to c.continentId,
        "countryIcon" to b.picture("flag", c.id), "countryFlag" to true, "clickCount" to s.rooms.values.count { it.open && it.country.equals(c.short, true) })
    // the banners, each its own placeholder picture: the busiest open room (skipType 2, the room as JSON) and a page on the H5 host (3, its address)
    fun banners() = listOfNotNull(openRooms().firstOrNull()?.let { r -> obj("bannerId" to 1, "bannerName" to r.title, "bannerPic" to b.picture("banner", 1),
        "skipType" to 2, "skipUri" to BackendServer.toJson(obj("roomUid" to r.uid, "type" to r.type))) },
        obj("bannerId" to 2, "bannerName" to "Events", "bannerPic" to b.picture("banner", 2), "skipType" to 3, "skipUri" to "${b.h5Url}events.html"))
    b.route("/home/room/recommend") { c ->
        val (no, size) = c.page()
        obj("roomRecommendVos" to openRooms(c.str("country")).page(no, size).map { roomCard(s, it) }, "banners" to banners(),
            "leftRanks" to listOf(obj("type" to 1, "top3Avatars" to top3(false))), "rightRanks" to listOf(obj("type" to 2, "top3Avatars" to top3(true))),
            "continentCountryVOS" to Catalogue.countries.map { liveCountry(it) }.sortedByDescending { it["clickCount"] as Int })
    }
    /** tagId 1: my room, then the rooms I visited, newest first; 2: the open rooms of those I follow */
    b.route("/home/v10/mine") { c ->
        val me = c.me
        val (no, size) = c.page()
        (if (c.int("tagId") == 2) me.following.mapNotNull { uid -> s.rooms[uid]?.takeIf { it.open } }
            else listOfNotNull(s.rooms[me.uid]) + s.rooms.values.filter { it.enterTimes.containsKey(me.uid) }.sortedByDescending { it.enterTimes[me.uid] })
            .distinct().page(no, size).map { roomCard(s, it) }
    }
    b.route("/home/continent/countries") { Catalogue.countries.groupBy { it.continent }.mapValues { e -> e.value.map { liveCountry(it) } } }
    b.route("/home/continent/countries/room") { c ->
        val (no, size) = c.page()
        // selectType "true": continentCountry is a country's short name, else a continent's number
        val key = c.str("continentCountry")
        val byCountry = c.str("selectType") != "false"
        fun hit(country: Country?) = key.isEmpty() || country != null && (if (byCountry) country.short.equals(key, true) else country.continentId.toString() == key)
        val rooms = openRooms().filter { r -> hit(Catalogue.country(r.country)) }
        obj("continentCountriesRoomVos" to rooms.page(no, size).map { roomCard(s, it) },
            "continentCountryVOS" to Catalogue.countries.filter { hit(it) }.map { liveCountry(it) })
    }
    b.route("/search/roomAndUserV2") { c ->
        val key = c.str("key").lowercase()
        fun hit(vararg texts: Any?) = key.isNotEmpty() && texts.any { it.toString().lowercase().contains(key) }
        obj("rooms" to s.rooms.values.filter { r -> hit(r.title, s.users[r.uid]?.erbanNo) }.map { roomCard(s, it) + obj("gender" to (s.users[it.uid]?.gender ?: 0), "valid" to it.open) },
            "users" to s.users.values.filter { hit(it.nick, it.erbanNo) }.map { u ->
                obj("uid" to u.uid, "avatar" to u.avatar, "gender" to u.gender, "nick" to u.nick, "erbanNo" to u.erbanNo,
                    "onlineNum" to (s.rooms[u.inRoomUid]?.members?.size ?: 0), "valid" to true) })
    }
    b.route("/room/getRtcToken") { c -> val room = c.room(); if (c.me.uid !in room.members) throw Fail(1403, "not in room"); socket().rtcInfo(room, c.me) }

    // ---- settings
    b.route("/room/update", "/room/updateByAdmin") { c ->
        val room = c.room()
        if (c.path.endsWith("updateByAdmin")) admin(c, room) else if (room.uid != c.me.uid) throw Fail(1403, "not the room owner")
        c.params["title"]?.let { room.title = it }
        c.params["avatar"]?.let { room.avatar = it }
        c.params["roomDesc"]?.let { room.roomDesc = it; room.roomNotice = it }
        c.params["roomPwd"]?.let { room.roomPwd = it }
        c.params["backPic"]?.let { room.backPic = it }
        c.params["tagId"]?.toIntOrNull()?.let { room.tagId = it }
        c.params["micNum"]?.toIntOrNull()?.let { room.micNum = it }
        socket().pushRoom(room, "ChatRoomInfoUpdated", obj("room_info" to BackendServer.toJson(roomView(s, room))))
        roomView(s, room)
    }
    // the stock themes, each its own placeholder picture (the first is in use until another is chosen), then the room's own
    b.route("/room/bg/list") { c ->
        val room = c.room()
        val stock = Catalogue.themes.indices.map { c.server.picture("theme", it + 1) }
        (stock + room.bgs).mapIndexed { i, pic -> obj("id" to i.toLong(), "picUrl" to pic, "name" to (Catalogue.themes.getOrNull(i) ?: "custom $i"),
            "status" to 1, "type" to if (i < stock.size) 0 else 1, "select" to if (room.backPic.ifEmpty { stock[0] } == pic) 1 else 0) }
    }
    // a theme of one's own costs the price /client/configure gives; 10049 when the gold can't pay it (the app shows its message)
    b.route("/room/bg/custom") { c ->
        val me = c.me
        if (me.gold < Catalogue.CUSTOM_BG_GOLD) throw Fail(10049, "insufficient balance")
        me.gold -= Catalogue.CUSTOM_BG_GOLD
        s.roomOf(me.uid).bgs += c.str("picUrl")
        null
    }

    // ---- mic seats
    fun mics(c: Call, room: Room, all: Boolean, change: (Mic) -> Unit): String {
        admin(c, room)
        val list = if (all) (0 until room.micNum).map { room.mic(it) } else listOf(room.mic(c.int("position")))
        list.forEach { change(it); socket().micChanged(room, it) }
        return ""
    }
    b.route("/room/mic/lockpos") { c -> mics(c, c.room(), false) { it.posState = c.int("state") } }
    b.route("/room/mic/lockAndUnlockAllPosition") { c -> mics(c, c.room(), true) { it.posState = c.int("state") } }
    b.route("/room/mic/lockmic") { c ->
        val room = c.room()
        val mic = room.mic(c.int("position"))
        if (mic.uid == c.me.uid) { mic.micState = c.int("state"); socket().micChanged(room, mic); "" }
        else mics(c, room, false) { it.micState = c.int("state") }
    }
    // a user reports their own mic muted (type 1) or open (type 2) after taking a seat or tapping the mic button
    b.route("/imsvr/v1/handleRoomMic") { c ->
        val room = c.room()
        if (c.int("type") == 1) room.selfMuted += c.me.uid else room.selfMuted -= c.me.uid
        null
    }

    // ---- members and moderation
    fun members(room: Room, ids: Collection<Long>) = ids.mapNotNull { s.users[it] }.map { memberView(s, it, room) }
    b.route("/imsvr/v1/fetchRoomManagers") { c -> val room = c.room(); members(room, room.managers) }
    b.route("/imsvr/v1/fetchRoomBlackList") { c -> val room = c.room(); members(room, room.black) }
    b.route("/imsvr/v1/fetchRoomMembers") { c ->
        val room = c.room()
        members(room, room.members.sortedBy { room.enterTimes[it] }).drop(c.int("start")).take(c.int("limit", 20))
    }
    b.route("/imsvr/v1/pageRoomOnlineMembers") { c ->
        val room = c.room()
        val gold = s.giftEvents.filter { it.roomUid == room.uid }.groupBy { it.from }.mapValues { e -> e.value.sumOf { it.gold } }
        obj("honourMemberList" to members(room, room.members.sortedByDescending { gold[it] ?: 0 }), "vipMemberList" to emptyList<Any>())
    }
    fun kick(room: Room, uid: Long) {
        val user = s.users[uid] ?: return
        socket().leave(room, user)
        socket().pushRoom(room, "ChatRoomMemberKicked", obj("uid" to uid, "member" to BackendServer.toJson(memberView(s, user, room))))
        socket().push(uid, "ChatRoomMemberKicked", obj("room_id" to room.roomId, "uid" to uid))
    }
    b.route("/imsvr/v1/kickMember") { c ->
        val room = c.room(); admin(c, room)
        if (c.long("account") == room.uid) throw Fail(10960, "can't kick the room owner")
        kick(room, c.long("account")); null
    }
    b.route("/imsvr/v1/markChatRoomBlackList") { c ->
        val room = c.room(); admin(c, room)
        val uid = c.long("account")
        if (c.str("is_add") == "1") {
            if (uid == room.uid) throw Fail(10960, "can't blacklist the room owner")
            room.black += uid
            socket().pushRoom(room, "ChatRoomMemberBlackAdd", obj("member" to s.users[uid]?.let { BackendServer.toJson(memberView(s, it, room)) }))
            kick(room, uid)
        } else room.black -= uid
        null
    }
    b.route("/imsvr/v1/markChatRoomManager") { c ->
        val room = c.room()
        if (room.uid != c.me.uid) throw Fail(1403, "not the room owner")
        val uid = c.long("account")
        val add = c.str("is_add") == "1"
        if (add) room.managers += uid else room.managers -= uid
        socket().pushRoom(room, if (add) "ChatRoomManagerAdd" else "ChatRoomManagerRemove", obj("member" to s.users[uid]?.let { BackendServer.toJson(memberView(s, it, room)) }))
        ""
    }
    b.route("/room/bannedToPost") { c ->
        val room = c.room(); admin(c, room)
        val uid = c.long("targetId")
        val ban = c.str("option") != "0"
        if (ban) room.mutedText += uid else room.mutedText -= uid
        // to the member alone, as BannedToPostNoticeActionStrategy reads it: data 2 bans, 1 lifts
        socket().push(uid, "bannedToPostNotice", obj("room_id" to room.roomId, "custom" to obj("first" to 30, "second" to if (ban) 1 else 2, "data" to if (ban) 2 else 1)))
        null
    }
    b.route("/room/kickIllegalAll") { c ->
        val room = c.room(); admin(c, room)
        room.members.filter { it !in socket().connections.keys }.onEach { kick(room, it) }.map { it.toString() }
    }
    b.route("/imsvr/v1/sendText") { c ->
        val room = c.room()
        val me = c.me
        if (me.uid !in room.members) throw Fail(1403, "not in room")
        if (me.uid in room.mutedText) throw Fail(10170, "banned to post")
        val member = BackendServer.toJson(memberView(s, me, room))
        // a photo (the uploaded picture's ImageMsgResult) goes out as a picture message, as SendImageReportActionStrategy reads it
        val image = c.str("imageMsgResult")
        if (image.isNotEmpty()) socket().pushRoom(room, "sendImageReport", obj("member" to member, "imageMsgResult" to image))
        else socket().pushRoom(room, "sendTextReport", obj("member" to member, "content" to c.str("content"),
            "aitResult" to c.str("aitResult").ifEmpty { null }, "uid" to me.uid))
        null
    }
    b.route("/room/getEndLiveInfo") { c ->
        val room = c.room()
        val owner = s.user(room.uid)
        obj("uid" to owner.uid, "avatar" to owner.avatar, "nick" to owner.nick, "peopleNum" to room.enterTimes.count { it.value >= room.openedAt })
    }
    // the share report carries the ticket as "token" (its "ticket" field holds the uid)
    b.route("/user/share/save") { c ->
        val uid = s.tickets[c.str("token")] ?: c.me.uid
        s.shares += obj("uid" to uid, "roomUid" to c.long("roomUid"), "shareType" to c.str("shareType"), "sharePageId" to c.str("sharePageId"), "time" to System.currentTimeMillis())
        s.shares.last() } // SharedCoreImpl reads a non-null answer

    // ---- external (super) admins: users listed in BackendState.admins
    fun superAdmin(c: Call) { if (c.me.uid !in s.admins) throw Fail(10961, "not an external admin") }
    b.route("/external/admin/v2/checkStatus") { c -> superAdmin(c); obj("status" to if (s.user(c.long("targetUid")).banned) 1 else 0) }
    b.route("/external/admin/v2/getBlockReason") { c -> superAdmin(c); listOf(obj("reasonType" to 1, "reason" to "abuse"), obj("reasonType" to 2, "reason" to "spam")) }
    b.route("/external/admin/block", "/external/admin/v2/block") { c ->
        superAdmin(c); s.user(c.long("targetUid")).apply { banned = true; banReason = c.str("otherReasons").ifEmpty { "reason ${c.str("reasonType")}" }
            banEnd = System.currentTimeMillis() + c.long("timeType") * 86_400_000L }; null }
    b.route("/external/admin/v2/blockMessage") { c -> superAdmin(c); s.user(c.long("targetUid")).messageBan = c.int("blockType"); s.rooms.values.forEach { it.mutedText += c.long("targetUid") }; null }
    b.route("/external/admin/downMic") { c -> superAdmin(c); val room = c.room(); room.seatOf(c.long("targetUid"))?.let { socket().clearSeat(room, it) }; obj("ipAddress" to "", "informationVos" to emptyList<Any>()) }
    /** the room card's kick: external admins kick anyone, the room's owner and admins there a member who is neither */
    b.route("/external/admin/v2/kickOffRoom") { c ->
        val t = s.user(c.long("targetUid"))
        if (c.me.uid in s.admins) s.rooms[t.inRoomUid]?.let { kick(it, t.uid) }
        else {
            val room = c.room()
            if (room.uid != c.me.uid && c.me.uid !in room.managers) superAdmin(c)
            if (t.uid == room.uid || t.uid in room.managers) throw Fail(10961, "can't kick out the room owner or an admin")
            kick(room, t.uid)
        }
        null
    }
    b.route("/external/admin/v2/forcedOffline") { c ->
        superAdmin(c)
        val uid = c.long("targetUid")
        s.tickets.values.removeIf { it == uid }
        socket().push(uid, "kickoff", obj("errno" to 100501, "errmsg" to "forced offline")) // KickOff.USER_BE_BAN: forceOffline
        null
    }
    b.route("/external/admin/v2/resetInfo") { c -> superAdmin(c); val t = s.user(c.long("targetUid")); t.nick = "User${t.erbanNo}"; t.avatar = ""; null }
    b.route("/external/admin/v2/resetRoomInfo") { c ->
        superAdmin(c)
        val room = c.room(); room.title = "Room ${room.roomId}"; room.avatar = ""
        socket().pushRoom(room, "ChatRoomInfoUpdated", obj("room_info" to BackendServer.toJson(roomView(s, room))))
        obj("roomId" to room.roomId, "title" to room.title, "avatar" to room.avatar)
    }
}
