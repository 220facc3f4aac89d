// Stand-in for the app's own backend: gifts (catalogue, backpack, sending in rooms and chats),
// balances moved by gifts, lucky bags, rockets, gift walls, relationships and every ranking, which
// is computed from the recorded gift events.
package com.calvenor.standin.backend

fun giftRoutes(b: BackendServer) {
    val s = b.state
    val rocketGoal = Catalogue.ROCKET_GOAL
    /** the room's rocket as RoomRocketModel reads it, in its notice roomRocketDiamond_10: a full one is launched and counts down to its draw */
    fun rocket(room: Room): JsonMap {
        val launched = room.rocketWater >= rocketGoal
        val rocket = obj("rocketWater" to room.rocketWater, "rocketGrade" to 1, "blastGrade" to if (launched) 1 else -1,
            "rocketTime" to if (launched) 60 else -1, "showEgg" to true, "avatar" to "")
        return obj("custom" to obj("data" to BackendServer.toJson(rocket)), "timestamp" to System.currentTimeMillis(), "room_id" to room.roomId)
    }

    b.route("/gift/listV3") { obj("gift" to Catalogue.gifts.map { b.giftView(it) }, "giftVersion" to Catalogue.gifts.size) }
    b.route("/gift/listPackage") { c ->
        obj("gift" to c.me.packageGifts.filter { it.value > 0 }.map { (id, n) -> b.giftView(Catalogue.gift(id), n) }, "giftVersion" to 1)
    }

    // combo runs: a gift sent again to the same receivers within 5 s (the app's combo button's time) goes on its run,
    // whose count (comboRangEnd) adds up the gifts sent on it; key sender, gift, receivers; value id, last send, count
    val combos = HashMap<List<Long>, LongArray>()
    /** Moves the gold of a gift from sender to the receivers, records it and answers GiftReceiveInfo. */
    fun give(c: Call, targets: List<Long>, roomUid: Long): JsonMap {
        val me = c.me
        val gift = Catalogue.gift(c.long("giftId"))
        val num = maxOf(1, c.int("giftNum", 1))
        if (targets.isEmpty()) throw Fail(1400, "no receiver")
        val recipients = targets.map { s.user(it) }
        recipients.firstOrNull { me.uid in it.blacklist }?.let { throw Fail(10157, "you are in the receiver's blacklist") }
        val count = num * recipients.size
        val fromPackage = (me.packageGifts[gift.id] ?: 0) >= count
        val cost = if (fromPackage) 0 else gift.price * count
        if (me.gold < cost) throw Fail(10049, "insufficient balance")
        if (fromPackage) me.packageGifts.merge(gift.id, -count, Int::plus) else me.gold -= cost
        me.experience += gift.price * count
        val now = System.currentTimeMillis()
        val key = listOf(me.uid, gift.id) + targets
        val combo = combos[key]?.takeIf { now - it[1] <= 5000 } ?: longArrayOf(now, now, 0).also { combos[key] = it }
        combo[1] = now; combo[2] += num.toLong()
        for (r in recipients) {
            val gold = gift.price * num
            r.diamond += gold
            r.charm += gold
            s.giftEvents += GiftEvent(now, me.uid, r.uid, roomUid, gift.id, num, gold)
            s.addBill(Bill(r.uid, now, 2, "gift received", 0, gold, gift.id, num, me.uid))
        }
        s.addBill(Bill(me.uid, now, 1, "gift sent", cost, 0, gift.id, count, recipients.first().uid)) // the app shows a sent gift's gold negated
        s.rooms[roomUid]?.let { it.rocketWater += gift.price * count }
        val first = recipients.first()
        return obj("uid" to me.uid, "nick" to me.nick, "avatar" to me.avatar, "targetUid" to first.uid, "targetNick" to first.nick,
            "targetAvatar" to first.avatar, "targetUids" to recipients.map { it.uid }, "giftId" to gift.id, "giftName" to gift.name, "giftUrl" to c.server.picture("gift", gift.id),
            "giftNum" to num, "goldPrice" to gift.price, "giftType" to gift.type, "personCount" to recipients.size,
            "roomUid" to roomUid, "roomId" to (s.rooms[roomUid]?.roomId ?: 0L), "userGiftPurseNum" to (me.packageGifts[gift.id] ?: 0),
            "useGiftPurseGold" to cost, "goldNum" to me.gold, "currency" to 0, "experLevel" to level(me.experience),
            "hasVggPic" to false, "usePeaNum" to 0, "realGiftId" to gift.id, "isTop" to 0, "ignoreComboCount" to 1, "comboId" to combo[0], "comboRangEnd" to combo[2]) // one send, no combos merged into it
    }
    fun announce(roomUid: Long, info: JsonMap, multi: Boolean) {
        val room = s.rooms[roomUid] ?: return
        val socket = b.socket ?: return
        val me = s.users[info["uid"] as Long] ?: return
        socket.pushRoom(room, "sendMessageReport", obj("uid" to me.uid, "member" to BackendServer.toJson(memberView(s, me, room)),
            "custom" to obj("first" to if (multi) 12 else 3, "second" to if (multi) 121 else 31, "data" to info)))
        // the seats' values: each receiver's gold taken in the room
        socket.pushRoom(room, "sendMessageReport", obj("custom" to roomCharm(s, room)))
        // the room's day gold under its title (RoomCharmChanged), as its room view counts it; the room has no ban or day rank
        val view = roomView(s, room)
        socket.pushRoom(room, "sendMessageReport", obj("custom" to obj("first" to 56, "data" to obj("audioChannel" to view["audioChannel"], "ban" to 0, "dayGold" to view["dayGold"], "dayRank" to 0))))
        // the rocket, as gifts filled it
        socket.pushRoom(room, "roomRocketDiamond_10", rocket(room))
    }
    b.route("/gift/sendV10") { c -> give(c, listOf(c.long("targetUid")), c.long("roomUid")).also { announce(c.long("roomUid"), it, false) } }
    b.route("/gift/sendWholeMicroV10") { c ->
        val targets = c.str("targetUids").split(',').mapNotNull { it.trim().toLongOrNull() }
        give(c, targets, c.long("roomUid")).also { announce(c.long("roomUid"), it, true) }
    }
    b.route("/chat/gift/send") { c -> give(c, listOf(c.long("targetUid")), 0).also { c.me.recently.remove(c.long("targetUid")); c.me.recently.add(0, c.long("targetUid")) } }

    // ---- rankings computed from gift events
    fun since(dataType: Int) = when (dataType) { 1 -> dayStart(); 2 -> dayStart(6); 3 -> dayStart(29); else -> 0L }
    fun rankItems(sums: Map<Long, Long>): List<JsonMap> = sums.entries.sortedByDescending { it.value }.mapIndexedNotNull { i, (uid, gold) ->
        val u = s.users[uid] ?: return@mapIndexedNotNull null
        obj("uid" to uid, "ctrbUid" to uid, "nick" to u.nick, "avatar" to u.avatar, "gender" to u.gender, "erbanNo" to u.erbanNo,
            "rank" to i + 1, "sumGold" to gold, "sumDiamond" to gold, "goldValue" to gold, "value" to gold, "experLevel" to level(u.experience),
            "charmLevel" to level(u.charm), "growthLevel" to level(u.growth))
    }
    b.route("/roomctrb/queryByType") { c ->
        val room = c.room()
        val list = rankItems(s.giftEvents.filter { it.roomUid == room.uid && it.time >= since(c.int("dataType", 1)) }
            .groupBy { it.from }.mapValues { e -> e.value.sumOf { it.gold } })
        obj("list" to list, "me" to list.firstOrNull { it["uid"] == c.me.uid })
    }
    /** type 1-3: the gifts the user received today, this week, this month; 4-6: those they sent */
    b.route("/roomctrb/guardian/rank") { c ->
        val uid = c.long("guardianUid").takeIf { it > 0 } ?: c.me.uid
        val type = c.int("type", 1); val sent = type > 3
        rankItems(s.giftEvents.filter { (if (sent) it.from else it.to) == uid && it.time >= since((type - 1) % 3 + 1) }
            .groupBy { if (sent) it.to else it.from }.mapValues { e -> e.value.sumOf { it.gold } })
    }
    b.route("/allrank/pages") { c ->
        // type 1: wealth (gold given), 2: charm (gold received), 3: rooms; dateType 1 day, 2 week, 3 month
        val events = s.giftEvents.filter { it.time >= since(c.int("dateType", c.int("datetype", 1))) }
        val sums = when (c.int("type", 1)) {
            2 -> events.groupBy { it.to }
            3 -> events.filter { it.roomUid != 0L }.groupBy { it.roomUid }
            else -> events.groupBy { it.from }
        }.mapValues { e -> e.value.sumOf { it.gold } }
        val list = rankItems(sums)
        list.zipWithNext().forEach { (above, item) -> item["diffValue"] = (above["goldValue"] as Long) - (item["goldValue"] as Long) }
        obj("rankVoList" to list, "now" to System.currentTimeMillis(), "countdown" to dayStart() + 86_400_000L - System.currentTimeMillis(),
            "me" to (list.firstOrNull { it["uid"] == c.me.uid } ?: obj("uid" to c.me.uid, "erbanNo" to c.me.erbanNo, "nick" to c.me.nick, "avatar" to c.me.avatar, "rank" to 0, "goldValue" to 0L)))
    }

    // ---- gift wall
    fun received(uid: Long) = s.giftEvents.filter { it.to == uid }.groupBy { it.giftId }
    b.route("/giftwall/getUserGiftWalls") { c ->
        val u = c.target("queryUid")
        val (no, size) = c.page()
        val walls = received(u.uid).map { (id, events) ->
            val g = Catalogue.gift(id)
            // the wall's face is its top sender; "type" is the gift's type (GiftType's value) for the type tabs
            val top = events.groupBy { it.from }.maxByOrNull { e -> e.value.sumOf { it.num } }?.key?.let { s.users[it] }
            obj("id" to id, "giftId" to id, "picUrl" to b.picture("gift", id), "giftName" to g.name, "selected" to (id in u.displayGifts),
                "senderCount" to events.map { it.from }.distinct().size, "receiveCount" to events.sumOf { it.num },
                "senderUid" to (top?.uid ?: 0L), "senderNick" to (top?.nick ?: ""), "senderAvatar" to (top?.avatar ?: ""),
                "type" to g.type)
        }
        obj("receiveGiftVos" to walls.filter { c.int("giftType") == 0 || it["type"] == c.int("giftType") }.page(no, size),
            // the owner's edit screen (queryType false; a profile asks true) gets the three display slots in their saved order, an empty one as null
            "displayGiftVoArrays" to if (u === c.me && c.params["queryType"] != "true") (0 until 3).map { i -> walls.firstOrNull { it["giftId"] == u.displayGifts.getOrNull(i) } }
                else walls.filter { it["selected"] == true }, "receiveGiftCount" to walls.size,
            "receiveGiftTypes" to listOf(0) + walls.map { it["type"] }.distinct())
    }
    b.route("/giftwall/getGiftWallDetail") { c ->
        val u = c.target("queryUid")
        val g = Catalogue.gift(c.long("id"))
        val events = received(u.uid)[g.id].orEmpty()
        obj("id" to g.id, "receiveUid" to u.uid, "picUrl" to b.picture("gift", g.id), "giftName" to g.name, "goldPrice" to g.price,
            "receiveCount" to events.sumOf { it.num }, "firstReceiveTime" to (events.minOfOrNull { it.time } ?: 0L), "currency" to 0,
            "senderInfos" to events.groupBy { it.from }.mapNotNull { (uid, e) -> s.users[uid]?.let { obj("uid" to uid, "erbanNo" to it.erbanNo, "nick" to it.nick, "avatar" to it.avatar, "sendCount" to e.sumOf { x -> x.num }, "currency" to 0) } })
    }
    b.route("/giftwall/saveDisplayGift") { c ->
        val ids = c.str("giftIds").split(',').mapNotNull { it.trim().toLongOrNull() }.map { if (it in received(c.me.uid)) it else -1L }
        c.me.displayGifts.clear(); c.me.displayGifts.addAll(ids); null
    }

    // ---- relationships: intimacy points are the gold given between two users
    fun relation(a: Long, bUid: Long): JsonMap {
        val point = s.giftEvents.filter { (it.from == a && it.to == bUid) || (it.from == bUid && it.to == a) }.sumOf { it.gold }
        val ua = s.users[a]; val ub = s.users[bUid]
        return obj("point" to point, "finalPoint" to point, "status" to if (point > 0) 1 else 0, "isShow" to (point > 0), "bindType" to 1,
            "recUid" to bUid, "uidDto" to ua?.let { obj("uid" to it.uid, "nick" to it.nick, "avatar" to it.avatar, "erbanNo" to it.erbanNo) },
            "recDto" to ub?.let { obj("uid" to it.uid, "nick" to it.nick, "avatar" to it.avatar, "erbanNo" to it.erbanNo) })
    }
    fun partners(uid: Long) = s.giftEvents.filter { it.from == uid || it.to == uid }.map { if (it.from == uid) it.to else it.from }.distinct()
    /** the user's closest relationship (RelationshipInfo; none: null) */
    b.route("/intimate/getShowUser") { c -> val uid = c.long("toUid").takeIf { it > 0 } ?: c.me.uid; partners(uid).map { relation(uid, it) }.maxByOrNull { it["point"] as Long } }
    b.route("/intimate/getList") { c ->
        val uid = c.long("toUid").takeIf { it > 0 } ?: c.me.uid
        partners(uid).map { relation(uid, it) }.sortedBy { it["point"] as Long }.let { if (c.str("isDescending") != "false") it.reversed() else it }
    }
    /** the closest relationship among the users named (RelationshipInfo; none: null) */
    b.route("/intimate/getTopRelationship") { c ->
        val ids = c.str("recIds").split(',').mapNotNull { it.trim().toLongOrNull() }
        ids.flatMap { a -> ids.filter { it > a }.map { relation(a, it) } }.filter { it["point"] as Long > 0 }.maxByOrNull { it["point"] as Long }
    }
    /** the users bound to [uid] by a relationship gift, either way */
    fun bound(uid: Long) = s.giftEvents.filter { Catalogue.gift(it.giftId).type == 20 && (it.from == uid || it.to == uid) }.map { if (it.from == uid) it.to else it.from }.toSet()
    /** asked before a relationship gift goes out: a user is bound to one partner at a time (each binds as a couple, bindType 1), so a
     *  gift to another receiver is at the limit (10881; the app asks before sending it all the same) */
    b.route("/intimate/giftSendCheck") { c ->
        val ids = c.str("recIds").split(',').mapNotNull { it.trim().toLongOrNull() }
        val mine = bound(c.me.uid)
        if (mine.isNotEmpty() && ids.any { it !in mine }) throw Fail(10881, "relationship limit reached")
        ids.firstOrNull()?.let { relation(c.me.uid, it) }
    }

    // ---- lucky bags: gold split among the first grabbers
    b.route("/room/lucky/bag/v2/create") { c ->
        val room = c.room()
        val me = c.me
        val total = c.long("totalGold", c.long("gold"))
        val num = c.int("bagNum", c.int("num", 1))
        if (total <= 0 || num <= 0) throw Fail(1400, "bad lucky bag")
        if (me.gold < total) throw Fail(10049, "insufficient balance")
        me.gold -= total
        s.addBill(Bill(me.uid, System.currentTimeMillis(), 5, "lucky bag", -total, 0))
        // the bag holds the gold less the 5% fee, rounded up, as the send sheet tells
        val bag = LuckyBag(s.nextId(), room.uid, me.uid, kotlin.math.ceil(total * .95).toLong(), num, System.currentTimeMillis(), c.str("bagType"))
        s.luckyBags[bag.id] = bag
        b.socket?.pushRoom(room, "sendMessageReport", obj("uid" to me.uid, "custom" to obj("first" to 90, "second" to 1, "data" to bagView(s, bag, me.uid))))
        bagView(s, bag, me.uid)
    }
    /** the room's newest bag that still has shares (RedPackageInfo), or null */
    b.route("/room/lucky/bag/v2/get") { c -> val room = c.room(); s.luckyBags.values.filter { it.roomUid == room.uid && it.grabs.size < it.bagNum }.maxByOrNull { it.created }?.let { bagView(s, it, c.me.uid) } }
    /** answers the gold grabbed */
    b.route("/room/lucky/bag/v2/grab") { c ->
        val bag = s.luckyBags[c.long("luckyBagsId")] ?: throw Fail(10436, "lucky bag not found")
        val me = c.me
        synchronized(bag) {
            if (bag.grabs.containsKey(me.uid)) throw Fail(10438, "already grabbed")
            val left = bag.bagNum - bag.grabs.size
            if (left <= 0) throw Fail(10436, "lucky bag is empty")
            val remaining = bag.totalGold - bag.grabs.values.sum()
            val gold = if (left == 1) remaining else (remaining / left)
            bag.grabs[me.uid] = gold
            bag.grabTimes[me.uid] = System.currentTimeMillis()
            me.gold += gold
            s.addBill(Bill(me.uid, System.currentTimeMillis(), 5, "lucky bag grabbed", gold, 0))
            gold
        }
    }
    b.route("/room/lucky/bag/v2/detail") { c ->
        val bag = s.luckyBags[c.long("luckyBagsId")] ?: throw Fail(10436, "lucky bag not found")
        val owner = s.users[bag.uid]
        obj("uid" to bag.uid, "avatar" to owner?.avatar, "nick" to owner?.nick, "bagNum" to bag.bagNum, "grabBagNum" to bag.grabs.size,
            "totalGold" to bag.totalGold, "records" to bag.grabs.map { (uid, gold) -> obj("uid" to uid, "nick" to s.users[uid]?.nick, "avatar" to s.users[uid]?.avatar, "gold" to gold, "recordTime" to bag.grabTimes[uid]) })
    }

    // ---- rocket: gifts in a room fill it; the fullest contributor draws the reward
    b.route("/room/rocket/reEnter") { c ->
        val room = c.room()
        // the rocket, to the one entering
        b.socket?.push(c.me.uid, "roomRocketDiamond_10", rocket(room))
        obj("num" to room.rocketWater, "type" to (room.rocketWater / rocketGoal).toInt(), "name" to "rocket", "url" to "")
    }
    b.route("/room/rocket/draw") { c ->
        val room = c.room()
        if (room.rocketWater < rocketGoal) throw Fail(10757, "rocket not launched")
        room.rocketWater -= rocketGoal
        val reward = rocketGoal / 100
        c.me.gold += reward
        s.addBill(Bill(c.me.uid, System.currentTimeMillis(), 6, "rocket reward", reward, 0))
        b.socket?.pushRoom(room, "roomRocketReward", obj("custom" to obj("uid" to c.me.uid, "gold" to reward), "timestamp" to System.currentTimeMillis()))
        obj("url" to "", "name" to "gold", "num" to reward.toString(), "type" to 0)
    }
}

fun bagView(s: BackendState, bag: LuckyBag, viewer: Long): JsonMap {
    val owner = s.users[bag.uid]
    return obj("luckyBagsId" to bag.id, "uid" to bag.uid, "nick" to owner?.nick, "avatar" to owner?.avatar, "roomUid" to bag.roomUid,
        "totalGold" to bag.totalGold, "bagNum" to bag.bagNum, "grabBagNum" to bag.grabs.size, "hadGrab" to bag.grabs.containsKey(viewer),
        "gold" to bag.grabs[viewer], "bagType" to bag.bagType, "bagStatus" to if (bag.grabs.size < bag.bagNum) 1 else 2, "recordTime" to bag.created)
}
