// Stand-in for the app's own backend: start-up, accounts, tickets, profiles, settings, sign-in
// rewards, levels, medals and feedback (paths of UriProvider and ServerApi).
package com.calvenor.standin.backend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID
import kotlin.random.Random

fun accountRoutes(b: BackendServer) {
    val s = b.state

    b.route("/client/init") { c ->
        // the face package, served on the H5 host as the uploads are
        s.uploads[Catalogue.FACE_ZIP] = Catalogue.facePackage
        val face = if (c.str("faceVersion") == Catalogue.FACE_VERSION.toString()) null else obj("id" to Catalogue.FACE_VERSION,
            "version" to Catalogue.FACE_VERSION.toString(), "status" to 1, "createTime" to 0L,
            "json" to BackendServer.toJson(obj("faces" to Catalogue.faces, "version" to Catalogue.FACE_VERSION,
                "zipUrl" to System.getProperty("wego.h5WebUrl") + Catalogue.FACE_ZIP)))
        obj("faceJson" to face, "faceGroupIndexNameMap" to Catalogue.faceGroups, "splashVo" to null, "coopenVoList" to s.splashPromos.groupBy { it["id"] }.values.toList())
    }
    b.route("/client/configure") {
        obj("isExchangeAwards" to "0", "countryVersion" to Catalogue.countries.size, "roomBeautyVersion" to 1,
            "roomLuckyBagGolds" to listOf("100", "500"), "luckyBagNum" to listOf("5", "10"),
            "ludoGoldCodes" to s.golds(1001), "bumperGoldCodes" to s.golds(1002), "dominoesGoldCodes" to s.golds(1003), "tableGoldCodes" to s.golds(1004),
            "jackarooGoldCodes" to s.golds(1005), "umoGoldCodes" to s.golds(1007), "balootGoldCodes" to s.golds(1006), "timestamps" to System.currentTimeMillis().toString(),
            // the price in coins of a room theme of one's own, and the days it lasts
            "customRoomBgGoldNumber" to Catalogue.CUSTOM_BG_GOLD.toString(), "customRoomBgExpireTime" to "30",
            // a room's rocket shows from 8000 gold of gifts (BlastRocket's show mark) and launches at its goal
            "blastRocket" to obj("grade1" to Catalogue.ROCKET_GOAL),
            // the reasons a super admin picks from to ban an account
            "blockReasonDTOS" to listOf(obj("type" to 1, "desc" to "Abuse"), obj("type" to 2, "desc" to "Spam")))
    }
    b.route("/client/country") { Catalogue.countries.map { countryView(it) } }
    b.route("client/configuration") { obj("ludoGameSwitch" to 1, "luckyGiftTabSwitch" to 1, "starlightTabSwitch" to 1) }
    /** the support contacts (WhatsApp) for those who can't log in: the Arabic line, then the English one */
    val supportContacts = listOf(obj("local" to "Arabic", "num" to "+20 100 000 0001"), obj("local" to "English", "num" to "+20 100 000 0002"))
    b.route("/client/configuration/1") { supportContacts }
    /** the release, when it is newer than the caller's appVersion header */
    b.route("/version/get") { c ->
        fun parts(v: Any?) = v.toString().split('.').map { it.toIntOrNull() ?: 0 }
        val newer = parts(s.release["updateVersion"]).zip(parts(c.header("appVersion"))).firstOrNull { it.first != it.second }
        if (s.release.isEmpty() || newer == null || newer.first < newer.second) null else s.release
    }
    b.route("/acc/online") { c -> c.me.online = true; null }
    // the device-risk token the app uploads once at start, signed in or not
    b.route("/user/turingShield") { c -> s.deviceTokens += c.str("turingToken"); null }
    b.route("/client/log/upload") { c -> s.logs += obj("uid" to c.me.uid, "logId" to c.str("logId"), "url" to c.str("url")); null }

    // ---- accounts
    fun account(key: String, create: Boolean, init: (User) -> Unit = {}): User {
        val uid = s.accounts[key]
        if (uid != null) return s.user(uid)
        if (!create) throw Fail(10231, "account or password not correct")
        return s.newUser().also { init(it); s.accounts[key] = it.uid }
    }
    fun accountInfo(u: User): JsonMap {
        val token = UUID.randomUUID().toString()
        s.accessTokens[token] = u.uid
        return obj("uid" to u.uid, "access_token" to token, "netEaseToken" to "nim-${u.uid}", "token_type" to "bearer",
            "refresh_token" to UUID.randomUUID().toString(), "expires_in" to 2_592_000, "scope" to "read write", "jti" to token)
    }
    fun checkSms(phone: String, code: String) {
        if (code.isEmpty() || s.smsCodes[phone] != code) throw Fail(10232, "verification code not correct")
        s.smsCodes.remove(phone)
    }
    b.route("/acc/third/login") { c ->
        val u = when (c.str("type")) {
            "6" -> account("phone:${c.str("phone")}", false).also {
                val key = "phone:${c.str("phone")}"
                if (it.password == c.str("password")) s.loginFails.remove(key)
                else if (s.loginFails.merge(key, 1, Int::plus)!! >= 3) throw Fail(11001, "wrong password 3 times: contact us if you can't log in")
                else throw Fail(10231, "account or password not correct")
            }
            "5" -> { checkSms(c.str("phone"), c.str("smsCode")); account("phone:${c.str("phone")}", true) { it.phone = c.str("phone") } }
            else -> {
                if (c.str("unionId").isEmpty()) throw Fail(1400, "unionId missing")
                account("${c.str("type")}:${c.str("unionId")}", true)
            }
        }
        if (u.banned) throw Fail(10166, "account banned", obj("uid" to u.uid, "extendJson" to BackendServer.toJson(obj("uid" to u.uid,
            "erbanNo" to u.erbanNo, "id" to u.uid, "blockDesc" to u.banReason, "blockStatus" to 1,
            "blockEndTime" to SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(u.banEnd))))))
        accountInfo(u)
    }
    b.route("/oauth/token") { c ->
        val u = account("phone:${c.str("phone")}", false)
        if (u.password != c.str("password")) throw Fail(10231, "account or password not correct")
        accountInfo(u)
    }
    b.route("/oauth/ticket") { c ->
        val uid = s.accessTokens[c.str("access_token")] ?: throw Fail(401, "access token invalid")
        val ticket = UUID.randomUUID().toString().replace("-", "")
        s.tickets[ticket] = uid
        obj("issue_type" to c.str("issue_type"), "tickets" to listOf(obj("ticket" to ticket, "expires_in" to 2_592_000)))
    }
    b.route("/acc/sms") { c ->
        if (c.str("phone").isEmpty()) throw Fail(1400, "phone missing")
        s.smsCodes[c.str("phone")] = "%05d".format(Random.nextInt(100_000))
        s.smsTypes[c.str("phone")] = c.str("type")
        null
    }
    b.route("/acc/checkBindByPhone") { c ->
        checkSms(c.str("phone"), c.str("smsCode"))
        // a code sent for a forgotten password (type 2) goes on only for a number with an account
        if (s.smsTypes[c.str("phone")] == "2" && !s.accounts.containsKey("phone:${c.str("phone")}")) throw Fail(10234, "no account with this phone number")
        s.smsCodes[c.str("phone")] = c.str("smsCode"); null
    }
    b.route("/acc/setPsw") { c ->
        checkSms(c.str("phone"), c.str("smsCode"))
        account("phone:${c.str("phone")}", false).password = c.str("password")
        null
    }
    /** type 3 binds a phone; type 1 (Google) and 2 (Facebook) bind (action 1) or unbind (action 2) that account (its unionId, as its login sends it) */
    b.route("/acc/setThird") { c ->
        if (c.str("type") == "1" || c.str("type") == "2") {
            s.accounts.entries.removeIf { it.key.startsWith("${c.str("type")}:") && it.value == c.me.uid }
            if (c.str("action") == "1") s.accounts["${c.str("type")}:${c.str("unionId")}"] = c.me.uid
            return@route null
        }
        checkSms(c.str("phone"), c.str("smsCode"))
        val me = c.me
        if (s.accounts.containsKey("phone:${c.str("phone")}")) throw Fail(10233, "phone already bound")
        s.accounts.entries.removeIf { it.key.startsWith("phone:") && it.value == me.uid }
        s.accounts["phone:${c.str("phone")}"] = me.uid
        me.phone = c.str("phone")
        null
    }
    b.route("/acc/logout") { c ->
        val uid = c.me.uid
        s.tickets.values.removeIf { it == uid }
        s.accessTokens.values.removeIf { it == uid }
        c.me.online = false
        null
    }
    b.route("/acc/cancelAccount") { c ->
        val uid = c.me.uid
        s.accounts.values.removeIf { it == uid }
        s.tickets.values.removeIf { it == uid }
        s.users.remove(uid)
        null
    }
    b.route("/banned/checkBanned") { c -> obj("all" to (c.me.banned || c.me.messageBan == 0), "room" to (c.me.messageBan == 1), "chat" to (c.me.messageBan == 2), "broadcast" to false) }

    // ---- profile
    b.route("/user/v3/get") { c ->
        val me = c.me
        val u = c.target("queryUid")
        if (u !== me && me.allowTrack) { u.visitors.removeIf { it.first == me.uid }; u.visitors += me.uid to System.currentTimeMillis() }
        userView(s, u, me)
    }
    b.route("/user/update") { c ->
        val u = c.me
        c.params["nick"]?.let { u.nick = it }
        c.params["avatar"]?.let { u.avatar = it }
        c.params["gender"]?.toIntOrNull()?.let { u.gender = it }
        c.params["birthStr"]?.let { text -> listOf("yyyy-MM-dd", "yyyy/MM/dd", "dd/MM/yyyy").firstNotNullOfOrNull { runCatching { SimpleDateFormat(it).parse(text).time }.getOrNull() }?.let { u.birth = it } }
        c.params["country"]?.let { u.country = it }
        c.params["userDesc"]?.let { u.userDesc = it }
        c.params["label"]?.let { u.label = it }
        c.params["allowTrack"]?.let { u.allowTrack = it != "false" && it != "0" }
        userView(s, u, u)
    }
    b.route("/user/update/current/language") { c -> c.me.language = c.str("updateLanguage"); null }
    /** hiding visit traces is a VIP3 privilege (the no-VIP dialog links to the VIP3 centre) */
    b.route("/vip/clickForbidTrack") { c -> if (c.me.vip < 3) throw Fail(10742, "VIP level not enough to forbid tracking"); null }
    b.route("/photo/upload", "/photo/v2/upload") { c ->
        c.me.photos += obj("pid" to s.nextId(), "photoUrl" to c.str("photoStr"), "seqNo" to c.me.photos.size, "createTime" to System.currentTimeMillis(), "photoStatus" to 1)
        c.me.photos.toList()
    }
    b.route("/photo/replace") { c ->
        val photo = c.me.photos.firstOrNull { it["pid"] == c.long("pid") } ?: throw Fail(1404, "photo not found")
        photo["photoUrl"] = c.str("photoStr"); null
    }
    b.route("/photo/delPhoto") { c -> c.me.photos.removeIf { it["pid"] == c.long("pid") }; null }
    b.route("/photo/update/sort") { c ->
        val order = c.str("pids").split(',').mapNotNull { it.trim().toLongOrNull() }
        val sorted = c.me.photos.sortedBy { order.indexOf(it["pid"] as Long).let { i -> if (i < 0) Int.MAX_VALUE else i } }
        sorted.forEachIndexed { i, p -> p["seqNo"] = i }
        c.me.photos.clear(); c.me.photos.addAll(sorted); null
    }
    b.route("/uservisitor/visitorRecord") { c ->
        val (no, size) = c.page()
        val list = c.me.visitors.reversed().mapIndexed { i, (uid, time) ->
            val v = s.users[uid]
            obj("uid" to uid, "targetUid" to c.me.uid, "nick" to v?.nick, "avatar" to v?.avatar, "gender" to v?.gender,
                "isFollow" to (uid in c.me.following), "createDate" to time, "id" to c.me.visitors.size - i, "num" to 1)
        }
        obj("total" to list.size, "totalDay" to list.count { (it["createDate"] as Long) >= dayStart() }, "list" to list.page(no, size))
    }

    // ---- levels (computed from gold spent / received)
    fun levelInfo(u: User, points: Long) = obj("uid" to u.uid, "nick" to u.nick, "avatar" to u.avatar, "level" to level(points),
        "levelName" to "Lv.${level(points)}", "experience" to points, "needMax" to (level(points) + 1L).let { it * it * 100 },
        "levelPercent" to (points - level(points).toLong().let { it * it * 100 }).toDouble() / maxOf(1, (level(points) * 2 + 1) * 100),
        "leftGoldNum" to (level(points) + 1L).let { it * it * 100 } - points, "taskNumList" to emptyList<Any>(), "rewardList" to emptyList<Any>())
    b.route("level/exeperience/get") { c -> levelInfo(c.me, c.me.experience) }
    b.route("level/charm/get") { c -> levelInfo(c.me, c.me.charm) }
    b.route("level/growth/get") { c -> levelInfo(c.me, c.me.growth) }

    // ---- daily sign-in
    fun today() = SimpleDateFormat("yyyy-MM-dd").format(Date())
    fun missions(u: User): JsonMap {
        val signed = today() in u.signDays
        val streak = u.signDays.size % 7
        return obj("allowAutoSignDialogs" to !signed, "signDay" to u.signDays.size, "todaySign" to signed,
            "signPrizeConfigVos" to (1..7).map { day ->
                obj("signDay" to day, "singStatus" to (day <= streak || (signed && streak == 0 && u.signDays.isNotEmpty())),
                    "today" to (day == (if (signed) (streak.takeIf { it > 0 } ?: 7) else streak + 1)),
                    "signPrizeConfigDTOS" to listOf(Catalogue.signPrizes(b)[day - 1]))
            })
    }
    b.route("/user/sign/getSignInfo") { c -> missions(c.me) }
    b.route("/user/sign/receivePrize") { c ->
        val u = c.me
        if (today() in u.signDays) throw Fail(10500, "already signed in today")
        val prize = Catalogue.signPrizes(b)[u.signDays.size % 7]
        u.signDays += today()
        u.gold += (prize["prizeCount"] as Int).toLong()
        s.addBill(Bill(u.uid, System.currentTimeMillis(), 4, "sign in", (prize["prizeCount"] as Int).toLong(), 0))
        listOf(prize)
    }

    // ---- medals (titles): earned from levels, each held 30 days from when it was earned ("day" is the days left)
    fun titles(u: User) = (1..level(u.experience)).filter { it % 5 == 0 }.map { lv ->
        val expiration = u.titlesEarned.getOrPut(lv.toLong()) { System.currentTimeMillis() } + 30 * 86_400_000L
        obj("id" to lv.toLong(), "titleId" to lv.toLong(), "name" to "Wealth $lv", "alreadyWear" to (lv.toLong() in u.wornTitles), "lastGetTime" to u.titlesEarned[lv.toLong()],
            "state" to true, "uid" to u.uid, "url" to "", "day" to (expiration - System.currentTimeMillis() + 86_399_999L) / 86_400_000L, "expiration" to expiration)
    }
    b.route("/title/homeData") { c -> val u = c.target("queryUid"); obj("uid" to u.uid, "erbanNo" to u.erbanNo, "nick" to u.nick, "avatar" to u.avatar,
        "userMedalCount" to titles(u).size, "userTitleDetailVos" to titles(u), "userWearTitleVOS" to titles(u).filter { it["alreadyWear"] == true }) }
    b.route("/title/getUserTitleDetail") { c -> titles(c.target("queryUid")).firstOrNull { it["id"] == c.long("titleId", c.long("id")) } ?: throw Fail(10749, "medal expired") }
    b.route("/title/pageNoExpiredList") { c -> titles(c.target("queryUid")) }
    b.route("/title/checkExpired") { c -> c.str("titleIds").split(',').mapNotNull { it.toLongOrNull() }.filter { id -> titles(c.me).none { it["id"] == id } } }
    b.route("/title/wear") { c ->
        val ids = Regex("\\d+").findAll(c.str("wearTitleParam")).map { it.value.toLong() }.filter { id -> titles(c.me).any { it["id"] == id } }.toList()
        c.me.wornTitles.clear(); c.me.wornTitles.addAll(ids); ids.map { it.toString() }
    }

    // ---- feedback and reports
    b.route("/feedback/save", "/feedback/login/save") { c ->
        val uid = if (c.path.contains("login")) 0L else c.me.uid
        s.feedback += obj("feedbackId" to s.nextId(), "uid" to uid, "feedbackDesc" to c.str("feedbackDesc"), "imgUrl" to c.str("img"),
            "type" to c.int("type"), "email" to c.str("email"), "phone" to c.str("phoneNum"), "reply" to "", "replyStatus" to false,
            "createTime" to System.currentTimeMillis())
        if (c.path.contains("login")) supportContacts else null // the login report's answer: whom to reach meanwhile
    }
    b.route("/feedback/getList") { c -> val (no, size) = c.page(); s.feedback.filter { it["uid"] == c.me.uid }.reversed().page(no, size) }
    b.route("/user/report/save") { c -> s.reports += obj("uid" to c.me.uid, "reportUid" to c.long("reportUid"), "type" to c.int("reportType"), "desc" to c.str("reportDesc")); null }
}
