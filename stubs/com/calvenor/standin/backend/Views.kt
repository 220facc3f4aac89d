// Stand-in for the app's own backend: the shop catalogue (gifts, dress-ups, charge products, games,
// countries) and the reply shapes that the app's beans (UserInfo, RoomInfo, ImChatRoomMember, ...)
// read, built from BackendState.
package com.calvenor.standin.backend

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.sqrt

class GiftItem(val id: Long, val name: String, val price: Long, val type: Int = 2)
class DressItem(val id: Long, val name: String, val price: Long, val days: Int = 7)
/** a Play product: [money] is its price in US cents */
class ChargeProduct(val id: Long, val name: String, val money: Long, val gold: Long)
/** an exchange product: type 3 costs gold coins and gives W-coins, type 4 the other way */
class Exchange(val id: Long, val type: Int, val costs: Long, val gives: Long)
class Country(val id: Long, val name: String, val short: String, val code: String, val continent: String) {
    /** the continent as the app's beans read it (CountryInfo.continent/region, LiveRoomCountry.continentGroup): a number */
    val continentId get() = Catalogue.countries.map { it.continent }.distinct().indexOf(continent) + 1
}

object Catalogue {
    val themes = listOf("Default", "Night", "Forest")
    /** the price in coins of a room theme of one's own (/client/configure), taken on its upload */
    const val CUSTOM_BG_GOLD = 1000L
    /** the gold of gifts that fills a room's rocket and launches it (GiftRoutes), its grade-1 mark in /client/configure's blastRocket */
    const val ROCKET_GOAL = 10_000L
    /** the Ring is a relationship gift (GiftType.Relation, 20): it binds its giver to each receiver (GiftRoutes' /intimate/giftSendCheck) */
    val gifts = listOf(GiftItem(1, "Rose", 1), GiftItem(2, "Heart", 10), GiftItem(3, "Crown", 100), GiftItem(4, "Rocket", 1000), GiftItem(5, "Ring", 20, 20))
    val headwears = listOf(DressItem(11, "Halo", 100), DressItem(12, "Wings", 500))
    val cars = listOf(DressItem(21, "Scooter", 200), DressItem(22, "Racer", 1000))
    val chargeProducts = listOf(ChargeProduct(31, "60 coins", 99, 60), ChargeProduct(32, "300 coins", 499, 300), ChargeProduct(33, "1200 coins", 1999, 1200))
    val exchanges = listOf(Exchange(41, 3, 100, 1000), Exchange(42, 3, 500, 5000), Exchange(51, 4, 1000, 100), Exchange(52, 4, 5000, 500))
    val countries = listOf(Country(1, "Egypt", "EG", "20", "Africa"), Country(2, "Saudi Arabia", "SA", "966", "Asia"),
        Country(3, "India", "IN", "91", "Asia"), Country(4, "United States", "US", "1", "America"))
    /** every game the app's GameType names (SUDGameInfo): its screen's route, its card's outline colour and its picture (pic/game/<type>) */
    fun games(b: BackendServer) = listOf(1001 to "Ludo" to "ludo/home", 1003 to "Dominoes" to "create/dominoes", 1004 to "Ball" to "create/ball",
        1006 to "Baloot" to "create/baloot", 1002 to "Bumper" to "create/bumper", 1005 to "Jackaroo" to "create/jackaroo", 1007 to "UMO" to "create/umo")
        .map { (game, route) -> obj("type" to game.first, "name" to game.second, "mgId" to game.first.toString(), "icon" to b.picture("game", game.first), "miniIcon" to b.picture("game", game.first),
            "color" to "#FF1B737A", "route" to "/lorrador/game/activity/$route") }
    /** room faces (FaceListInfo.faces, in FaceInfo's JSON names), sent in /client/init while the client's faceVersion is another; each in a group, a tab of the faces dialog */
    const val FACE_VERSION = 1
    val faceGroups = mapOf("1" to "Games", "2" to "Moods")
    val faces = listOf(obj("id" to 1, "name" to "Dice", "pinyin" to "dice", "group" to 1, "imageCount" to 8, "iconPos" to 0, "animStartPos" to 0, "animEndPos" to 1,
        "animDuration" to 500, "animRepeatCount" to 2, "resultCount" to 1, "resultStartPos" to 2, "resultEndPos" to 7, "resultDuration" to 1000),
        obj("id" to 2, "name" to "Laugh", "pinyin" to "laugh", "group" to 2, "imageCount" to 4, "iconPos" to 0, "animStartPos" to 0, "animEndPos" to 2,
            "animDuration" to 600, "animRepeatCount" to 1, "resultCount" to 1, "resultStartPos" to 3, "resultEndPos" to 3, "resultDuration" to 1000))
    /** the face package's key on the H5 host (FaceListInfo.zipUrl), where BackendState.uploads are served */
    const val FACE_ZIP = "faces-$FACE_VERSION.zip"
    /**
     * The face package: each face's frames at its root as <pinyin>_<index>.png (FaceInfo.getFacePath),
     * each frame one solid shape of its own in the face's own colour (Dice red, Laugh amber).
     */
    val facePackage: ByteArray by lazy {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            faces.zip(listOf(0xFFE53935.toInt(), 0xFFFFB300.toInt())).forEach { (face, colour) ->
                for (i in 0 until face["imageCount"] as Int) {
                    zip.putNextEntry(ZipEntry("${face["pinyin"]}_$i.png"))
                    zip.write(shapePng(colour, i))
                }
            }
        }
        out.toByteArray()
    }
    /** GameGold bets of a game type (code -> coins in name), as the app's defaults list them */
    fun gameGolds(gameType: Int) = (if (gameType == 1001) listOf(2500L, 5000L, 10000L, 20000L) else listOf(2500L))
        .mapIndexed { i, gold -> obj("code" to i + 1, "type" to 1, "name" to gold.toString()) }
    fun signPrizes(b: BackendServer) = (1..7).map { day -> obj("prizeId" to day.toLong(), "prizeType" to 3, "prizeCount" to day * 10, "prizeUrl" to b.picture("prize", day), "displayUrl" to b.picture("prize", day)) }
    /** silver coins one gold coin buys and the diamond share a receiver gets of a gift's gold */
    const val SILVER_PER_GOLD = 10L

    fun gift(id: Long) = gifts.firstOrNull { it.id == id } ?: throw Fail(1404, "gift not found")
    fun country(short: String) = countries.firstOrNull { it.short.equals(short, true) || it.id.toString() == short }
}

/** A 64 px PNG of one solid shape in [colour] on a clear ground: by [shape], a circle, square, diamond, triangle, plus, bar, post or cross. */
fun shapePng(colour: Int, shape: Int): ByteArray {
    val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB)
    for (py in 0 until 64) for (px in 0 until 64) {
        val x = (px + 0.5) / 32 - 1
        val y = (py + 0.5) / 32 - 1
        val inside = when (shape % 8) {
            0 -> x * x + y * y <= 0.64
            1 -> abs(x) <= 0.7 && abs(y) <= 0.7
            2 -> abs(x) + abs(y) <= 0.85
            3 -> y in -0.75..0.75 && abs(x) <= (y + 0.75) * 0.55
            4 -> abs(x) <= 0.25 && abs(y) <= 0.8 || abs(y) <= 0.25 && abs(x) <= 0.8
            5 -> abs(x) <= 0.8 && abs(y) <= 0.3
            6 -> abs(x) <= 0.3 && abs(y) <= 0.8
            else -> abs(x) <= 0.8 && abs(y) <= 0.8 && (abs(x - y) <= 0.35 || abs(x + y) <= 0.35)
        }
        if (inside) image.setRGB(px, py, colour)
    }
    return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

fun level(points: Long) = sqrt(points / 100.0).toInt()

/** a country as CountryInfo reads it; its flag is placeholder picture "flag" of its id on the H5 host that the started server points the app at */
fun countryView(c: Country?) = c?.let {
    obj("countryId" to it.id, "countryName" to it.name, "countryShort" to it.short, "countryCode" to it.code,
        "countryIcon" to "${System.getProperty("wego.h5WebUrl", "")}pic/flag/${it.id}.png", "countryFlag" to true, "continent" to it.continentId, "region" to it.continentId, "continentCountryName" to it.continent)
}

/** the picture of the headwear [u] wears, as the dress-up routes name it (picture "headwear" of its id), or "" */
fun headwearPicture(u: User) = Catalogue.headwears.firstOrNull { it.id == u.headwearId }?.let { "${System.getProperty("wego.h5WebUrl", "")}pic/headwear/${it.id}.png" } ?: ""

fun userView(s: BackendState, u: User, viewer: User? = null): JsonMap = obj(
    "uid" to u.uid, "erbanNo" to u.erbanNo, "phone" to u.phone, "birth" to u.birth, "nick" to u.nick, "avatar" to u.avatar,
    "gender" to u.gender, "country" to u.country, "countryInfo" to countryView(Catalogue.country(u.country)),
    "userDesc" to u.userDesc, "label" to u.label, "onLine" to u.online,
    "followNum" to u.following.size, "fansNum" to s.users.values.count { u.uid in it.following },
    "goldNum" to u.gold, "diamondNum" to u.diamond,
    "experLevel" to level(u.experience), "charmLevel" to level(u.charm), "growthLevel" to level(u.growth),
    "experLevelPic" to "${System.getProperty("wego.h5WebUrl", "")}pic/wealth/${level(u.experience)}.png", "charmLevelPic" to "${System.getProperty("wego.h5WebUrl", "")}pic/charm/${level(u.charm)}.png", "growthLevelPic" to "",
    "hasPrettyErbanNo" to (u.prettyLevel > 0), "prettyErbanNoLevel" to u.prettyLevel,
    "headwearUrl" to headwearPicture(u),
    "headwearName" to Catalogue.headwears.firstOrNull { it.id == u.headwearId }?.name,
    "carName" to Catalogue.cars.firstOrNull { it.id == u.carId }?.name,
    "privatePhoto" to u.photos.toList(), "isPassword" to u.password.isNotEmpty(), "isBindPhone" to u.phone.isNotEmpty(),
    "hasGoogle" to s.accounts.any { it.key.startsWith("1:") && it.value == u.uid }, "hasFaceBook" to s.accounts.any { it.key.startsWith("2:") && it.value == u.uid },
    "attention" to (viewer?.following?.contains(u.uid) ?: false), "isNew" to (if (u.gender == 0) 1 else 0),
    "ban" to (if (u.banned) 1 else 0), "visitors" to u.visitors.size, "visitorsTotal" to u.visitors.size, "allowTrack" to u.allowTrack,
    "inRoom" to s.rooms[u.inRoomUid]?.let { obj("uid" to it.uid, "roomId" to it.roomId, "title" to it.title, "type" to it.type, "valid" to it.open) },
    "inRoomUid" to s.rooms[u.inRoomUid]?.uid, "inRoomId" to s.rooms[u.inRoomUid]?.roomId, "inRoomType" to s.rooms[u.inRoomUid]?.type,
    "canUpdateGender" to true, "canUpdateBirth" to true, "canUpdateCountry" to true,
    "wearList" to emptyList<Any>(), "medalList" to emptyList<Any>(), "userRoles" to (if (u.uid in s.admins) listOf(4) else emptyList()),
    "userVipInfoDto" to u.vip.takeIf { it > 0 }?.let { obj("vipId" to it, "vipName" to "VIP$it", "residueTime" to u.vipUntil - System.currentTimeMillis()) },
    "blackListInfo" to viewer?.let { obj("inBlacklist" to (u.uid in it.blacklist), "inTgUserBlacklist" to (it.uid in u.blacklist)) },
)

/** ImChatRoomMember of a user, in a room when given. */
// a room member always has an avatar (the app lists only those on the gift panel): the default one until they set theirs
fun memberView(s: BackendState, u: User, room: Room? = null): JsonMap = obj(
    "uid" to u.uid, "account" to u.uid, "erban_no" to u.erbanNo, "nick" to u.nick, "avatar" to u.avatar.ifEmpty { "avatar/default.png" },
    "gender" to u.gender, "age" to 0, "experLevel" to level(u.experience), "charmLevel" to level(u.charm),
    "growthLevel" to level(u.growth), "countryInfo" to countryView(Catalogue.country(u.country)),
    "car_name" to Catalogue.cars.firstOrNull { it.id == u.carId }?.name, "headwear_url" to headwearPicture(u),
    "user_roles" to if (room?.uid == u.uid) listOf(1) else emptyList(), "is_manager" to (room?.managers?.contains(u.uid) ?: false),
    "is_black_list" to (room?.black?.contains(u.uid) ?: false), "enter_time" to (room?.enterTimes?.get(u.uid) ?: 0L),
    "onlineNum" to (room?.members?.size ?: 0),
)

fun roomView(s: BackendState, r: Room): JsonMap {
    val owner = s.users[r.uid]
    return obj(
        "uid" to r.uid, "roomId" to r.roomId, "tagId" to r.tagId, "title" to r.title, "type" to r.type,
        "avatar" to r.avatar.ifEmpty { owner?.avatar ?: "" }, "onlineNum" to r.members.size, "micNum" to r.micNum,
        "erbanNo" to (owner?.erbanNo ?: 0L), "roomNotice" to r.roomNotice, "roomDesc" to r.roomDesc,
        "roomPwd" to r.roomPwd, "backPic" to r.backPic, "publicChatSwitch" to r.publicChatSwitch,
        "giftEffectSwitch" to r.giftEffectSwitch, "audioChannel" to r.rtcChannel, "rocketWater" to r.rocketWater,
        "dayGold" to s.giftEvents.filter { it.roomUid == r.uid && it.time >= dayStart() }.sumOf { it.gold },
        "isPermitRoom" to 0, "isExceptionClose" to false, "abChannelType" to 0, "operatorStatus" to 0, "upMicType" to 0,
    )
}

/** the room's charm as its notice's custom part (first 100021, data RoomCharm): each receiver's gold taken in the room, by uid, as the seats show it */
fun roomCharm(s: BackendState, r: Room) = obj("first" to 100021, "second" to 1, "data" to obj("roomId" to r.roomId, "timestamps" to System.currentTimeMillis(),
    "latestCharm" to s.giftEvents.filter { it.roomUid == r.uid }.groupBy { it.to }.entries.associate { (uid, e) ->
        uid.toString() to obj("gender" to (s.users[uid]?.gender ?: 0), "giftValue" to e.sumOf { it.gold }) }))

fun micView(m: Mic) = obj("position" to m.position, "posState" to m.posState, "micState" to m.micState, "micType" to 1)

fun queueList(s: BackendState, r: Room) = (0 until r.micNum).map { pos ->
    val mic = r.mic(pos)
    obj("key" to pos, "value" to obj("member" to s.users[mic.uid]?.let { memberView(s, it, r) }, "mic_info" to micView(mic)))
}

/** LiveStatus / LiveRoomInfo / SearchRoomInfo: one room card */
fun roomCard(s: BackendState, r: Room): JsonMap {
    val owner = s.users[r.uid]
    return obj("uid" to r.uid, "roomId" to r.roomId, "title" to r.title, "type" to r.type, "avatar" to r.avatar,
        "userAvatar" to owner?.avatar, "nick" to owner?.nick, "erbanNo" to owner?.erbanNo, "onlineNum" to r.members.size,
        "tagId" to r.tagId, "backPic" to r.backPic, "isOpen" to r.open, "country" to r.country,
        "countryInfo" to countryView(Catalogue.country(r.country)),
        "roomHotValue" to s.giftEvents.filter { it.roomUid == r.uid }.sumOf { it.gold }, "itemType" to 0)
}

/** a catalogue gift, or with its [count] a backpack item, which the app knows by giftType 3 (GiftType.Package) */
fun BackendServer.giftView(g: GiftItem, count: Int? = null) = obj(
    "giftId" to g.id, "giftName" to g.name, "goldPrice" to g.price, "giftType" to (if (count == null) g.type else 3), "giftUrl" to picture("gift", g.id), "picUrl" to picture("gift", g.id),
    "seqNo" to g.id.toInt(), "hasVggPic" to false, "isNobleGift" to false, "hasLatest" to false, "hasTimeLimit" to false, "hasEffect" to false, "currency" to 0, "userGiftPurseNum" to (count ?: 0), "giftNum" to (count ?: 0),
)

fun BackendServer.dressView(item: DressItem, car: Boolean, owner: User? = null): JsonMap {
    val expiry = (if (car) owner?.cars else owner?.headwears)?.get(item.id)?.takeIf { it > System.currentTimeMillis() }
    val inUse = if (car) owner?.carId == item.id else owner?.headwearId == item.id
    // isPurse: 1 not owned, 2 owned and worn, 3 owned; allowPurse 1 = may be bought; currency 1 = gold coins;
    // carStatus/headwearStatus 1 = on the shelves; effectiveTime and daysRemaining are days
    return obj(if (car) "carId" to item.id else "headwearId" to item.id, if (car) "carName" to item.name else "headwearName" to item.name,
        "picUrl" to picture(if (car) "car" else "headwear", item.id), "vggUrl" to "", "isPurse" to (if (expiry == null) 1 else if (inUse) 2 else 3), "allowPurse" to 1, "currencyType" to 1,
        "effectiveTime" to item.days, "daysRemaining" to expiry?.let { ((it - System.currentTimeMillis()) / 86_400_000L).toInt() + 1 },
        if (car) "carStatus" to 1 else "headwearStatus" to 1,
        "priceList" to listOf(obj("currency" to 1, "days" to item.days, "price" to item.price, "vipPrice" to item.price)))
}

fun <T> List<T>.page(no: Int, size: Int): List<T> = drop((no - 1) * size).take(size)

fun dayStart(daysBack: Int = 0): Long {
    val now = System.currentTimeMillis()
    return now - now % 86_400_000L - daysBack * 86_400_000L
}
