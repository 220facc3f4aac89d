// Stand-in for the state of the app's own backend (accounts, tickets, profiles, follows, rooms and
// mic seats, gifts and balances, bills, feedback, dress-ups, ...): kept in memory by BackendServer
// and RoomSocketServer and changed by each call; rankings are computed from the recorded events.
package com.calvenor.standin.backend

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong

typealias JsonMap = MutableMap<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): JsonMap = linkedMapOf(*pairs)

/** A refused call: answered as {"code": code, "message": message, "data": data}. */
class Fail(val code: Int, message: String, val data: Any? = null) : RuntimeException(message)

class User(val uid: Long, val erbanNo: Long) {
    var nick = "User$erbanNo"
    var avatar = ""
    var gender = 0
    var birth = 0L
    var country = ""
    var phone = ""
    var password = ""
    var userDesc = ""
    var label = ""
    var language = "en"
    var allowTrack = true
    /** VIP level (1-8) while [vipUntil] (ms) is ahead; [vip] is the level in force, 0 without VIP */
    var vipLevel = 0
    var vipUntil = 0L
    val vip get() = if (vipUntil > System.currentTimeMillis()) vipLevel else 0
    var gold = 0L
    var diamond = 0L
    var silver = 0L
    var experience = 0L
    var charm = 0L
    var growth = 0L
    /** the level (1-80) of the user's pretty ID number; 0: a plain ID */
    var prettyLevel = 0
    var banned = false
    var banReason = ""
    /** when the ban ends (ms); the block's timeType is its length in days */
    var banEnd = 0L
    /** a super admin's message ban, its blockType (0 all, 1 room chat, 2 private chat); null: none */
    var messageBan: Int? = null
    var online = false
    var inRoomUid = 0L
    var headwearId = 0L
    var carId = 0L
    var guildId = 0L
    val photos = CopyOnWriteArrayList<JsonMap>()
    val following: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val blacklist: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /** dress-up id (headwear or car) -> expiry in ms */
    val headwears = ConcurrentHashMap<Long, Long>()
    val cars = ConcurrentHashMap<Long, Long>()
    /** package (backpack) gifts: gift id -> count */
    val packageGifts = ConcurrentHashMap<Long, Int>()
    val displayGifts = CopyOnWriteArrayList<Long>()
    val wornTitles = CopyOnWriteArrayList<Long>()
    /** medal (title) id -> when it was earned */
    val titlesEarned = ConcurrentHashMap<Long, Long>()
    val signDays = CopyOnWriteArrayList<String>()
    val visitors = CopyOnWriteArrayList<Pair<Long, Long>>()
    val recently = CopyOnWriteArrayList<Long>()
}

class Mic(val position: Int) {
    var uid = 0L
    /** posState 1 = seat locked; micState 1 = mic closed (muted) */
    var posState = 0
    var micState = 0
}

class Room(val uid: Long, val roomId: Long) {
    var title = ""
    var type = 3
    var avatar = ""
    var roomDesc = ""
    var roomNotice = ""
    var roomPwd = ""
    var backPic = ""
    var tagId = 0
    var micNum = 10
    var open = false
    var country = ""
    var rtcChannel = 1
    var publicChatSwitch = 0
    var giftEffectSwitch = 0
    val mics = ConcurrentHashMap<Int, Mic>()
    val members: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val managers: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val black: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val mutedText: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    /** members who muted their own mic (as the app reports it) */
    val selfMuted: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val bgs = CopyOnWriteArrayList<String>()
    val enterTimes = ConcurrentHashMap<Long, Long>()
    var openedAt = 0L
    var rocketWater = 0L
    /** the custom messages sent in the room (invites onto a seat, faces, ...), oldest first */
    val customMessages = CopyOnWriteArrayList<Any?>()

    fun mic(position: Int) = mics.getOrPut(position) { Mic(position) }
    fun seatOf(uid: Long) = mics.values.firstOrNull { it.uid == uid }
}

/** One gift given: the source of rankings, contributions, gift walls and charm. */
class GiftEvent(val time: Long, val from: Long, val to: Long, val roomUid: Long, val giftId: Long, val num: Int, val gold: Long)

class Bill(val uid: Long, val time: Long, val type: Int, val title: String, val gold: Long, val diamond: Long, val giftId: Long = 0, val giftNum: Int = 0, val other: Long = 0)

class LuckyBag(val id: Long, val roomUid: Long, val uid: Long, val totalGold: Long, val bagNum: Int, val created: Long, val bagType: String = "ROOM") {
    val grabs = ConcurrentHashMap<Long, Long>()
    val grabTimes = ConcurrentHashMap<Long, Long>()
}

class Game(val id: Long, var gameType: Int, var master: Long, var gold: Long, var vsPeople: Int) {
    val players = CopyOnWriteArrayList<Long>()
    val ready: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    val watchers: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    var state = 0  // 0 waiting, 1 playing, 2 ended
    var mode: Int? = null  // the game's SUDMode code, for the games that have modes
    /** the bet's code (null: no bet), Ludo's magic items (1 on), GameMode (1 entertainment, 2 battle), GameModeType (1 matching, 2 private) */
    var goldType: Int? = null
    var item: Int? = null
    var gameMode = 1
    var modeType = 1
}

/** One finished (or abandoned) game of one player: gold won, negative when lost; escaped when they left it while it was played. */
class GameResult(val uid: Long, val game: Game, val won: Long, val time: Long = System.currentTimeMillis(), val escaped: Boolean = false)

/** Ids run on across the servers of one JVM: a backend never gives an id twice, and the app keeps users by uid. */
private val backendIds = AtomicLong(1000)

class BackendState {
    private val ids = backendIds
    fun nextId() = ids.incrementAndGet()

    val users = ConcurrentHashMap<Long, User>()
    /** login accounts: "type:unionId" -> uid */
    val accounts = ConcurrentHashMap<String, Long>()
    val accessTokens = ConcurrentHashMap<String, Long>()
    val tickets = ConcurrentHashMap<String, Long>()
    /** phone -> last SMS code sent (the SMS stand-in: read it here) */
    val smsCodes = ConcurrentHashMap<String, String>()
    /** phone -> the type of the last SMS code sent (1 login, 2 forgotten password, 3 password change, 4 number check, 5 new number) */
    val smsTypes = ConcurrentHashMap<String, String>()
    /** account key -> wrong passwords in a row (from the third on, the login is refused with 11001) */
    val loginFails = ConcurrentHashMap<String, Int>()
    val rooms = ConcurrentHashMap<Long, Room>()
    val giftEvents = CopyOnWriteArrayList<GiftEvent>()
    val bills = CopyOnWriteArrayList<Bill>()
    val feedback = CopyOnWriteArrayList<JsonMap>()
    val reports = CopyOnWriteArrayList<JsonMap>()
    val orders = ConcurrentHashMap<String, JsonMap>()
    val luckyBags = ConcurrentHashMap<Long, LuckyBag>()
    val games = ConcurrentHashMap<Long, Game>()
    val gameResults = CopyOnWriteArrayList<GameResult>()
    val guildMembers = ConcurrentHashMap<Long, MutableSet<Long>>()
    val shares = CopyOnWriteArrayList<JsonMap>()
    val logs = CopyOnWriteArrayList<JsonMap>()
    val deviceTokens = CopyOnWriteArrayList<String>()
    /** files kept by the upload host (UploadHost.kt): key -> bytes */
    val uploads = ConcurrentHashMap<String, ByteArray>()
    /** splash promos (CoOpenComponent: id, language, pict, link, type); entries with one id are one promo's languages */
    val splashPromos = CopyOnWriteArrayList<JsonMap>()
    /** the activity banners over the rooms (BannerActivityQuery: actId, actName, skipUrl, ...) */
    val activityBanners = CopyOnWriteArrayList<JsonMap>()
    /** the newest app release (AppUpdateInfo's fields); none when empty */
    val release = ConcurrentHashMap<String, Any?>()
    /** uids of the recharge agents shown on the wallet's banner */
    val rechargeAgents = CopyOnWriteArrayList<Long>()
    /** bet lists (GameGold: code, type, name = coins) the operators set per game type; other types offer Catalogue's */
    val gameGolds = ConcurrentHashMap<Int, List<JsonMap>>()
    fun golds(gameType: Int) = gameGolds[gameType] ?: Catalogue.gameGolds(gameType)
    /** external (super) admins: the uids an operator (or a test) adds */
    val admins: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    fun user(uid: Long) = users[uid] ?: throw Fail(1404, "user not found")

    fun newUser(): User {
        val uid = nextId()
        return User(uid, 100000 + uid).also { users[uid] = it }
    }

    fun roomOf(uid: Long): Room = rooms.getOrPut(uid) {
        val owner = user(uid)
        Room(uid, nextId()).also { it.title = "${owner.nick}'s room"; it.avatar = owner.avatar; it.country = owner.country }
    }

    fun roomById(roomId: Long) = rooms.values.firstOrNull { it.roomId == roomId }

    fun addBill(bill: Bill) { bills += bill }
}
