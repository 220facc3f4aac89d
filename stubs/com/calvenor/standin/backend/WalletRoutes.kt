// Stand-in for the app's own backend: wallet (balances, charge products, Google Play orders checked
// by the billing stand-in's purchase, silver-coin exchange, bills) and the dress-up mall (headwear,
// cars: buy, give, use).
package com.calvenor.standin.backend

import java.util.UUID

fun walletRoutes(b: BackendServer) {
    val s = b.state
    fun purse(u: User) = obj("uid" to u.uid, "goldNum" to u.gold, "diamondNum" to u.diamond, "silverCoin" to u.silver,
        "chargeGoldNum" to s.bills.filter { it.uid == u.uid && it.type == 3 }.sumOf { it.gold }, "depositNum" to 0L, "nobleGoldNum" to 0,
        "isFirstCharge" to s.bills.none { it.uid == u.uid && it.type == 3 }, "exchangeRatio" to Catalogue.SILVER_PER_GOLD)
    b.route("/purse/query") { c -> purse(c.me) }
    // Play products (type 1), then the exchanges: gold for W-coins (type 3) and W-coins for gold (type 4),
    // each shown as what it costs (prodDesc) and what it gives (prodName)
    b.route("/chargeprod/list") { Catalogue.chargeProducts.mapIndexed { i, p ->
        obj("chargeProdId" to p.id, "prodName" to p.name, "prodDesc" to "$%.2f".format(java.util.Locale.US, p.money / 100.0), "prodStatus" to 1, "money" to p.money, "giftGoldNum" to p.gold, "channel" to 1, "seqNo" to i, "type" to 1) } +
        Catalogue.exchanges.mapIndexed { i, e ->
            obj("chargeProdId" to e.id, "prodName" to "${e.gives}", "prodDesc" to "${e.costs}", "prodStatus" to 1, "giftGoldNum" to e.gives, "seqNo" to i, "type" to e.type) } }
    // the recharge agents' banners open a private chat with the agent
    b.route("/banner/recharge") { s.rechargeAgents.mapNotNull { s.users[it] }.mapIndexed { i, agent ->
        obj("bannerId" to agent.uid, "bannerName" to agent.nick, "bannerPic" to b.picture("banner", i), "skipType" to 5,
            "skipUri" to BackendServer.toJson(obj("uid" to agent.uid.toString(), "nick" to agent.nick))) } }
    b.route("/google/generate/order") { c ->
        val product = Catalogue.chargeProducts.firstOrNull { it.id == c.long("chargeProdId") } ?: throw Fail(10706, "product removed")
        val orderId = UUID.randomUUID().toString()
        s.orders[orderId] = obj("uid" to c.me.uid, "chargeProdId" to product.id, "status" to 0)
        orderId
    }
    b.route("/google/check/order") { c ->
        // The billing stand-in answers unpaid, so an order is paid only when a purchase token came with it.
        val order = s.orders[c.str("orderId")] ?: throw Fail(1404, "order not found")
        if (order["uid"] != c.me.uid) throw Fail(1403, "not your order")
        if (c.str("signtureData").isEmpty()) throw Fail(10800, "purchase not verified")
        if (order["status"] == 0) {
            val product = Catalogue.chargeProducts.first { it.id == order["chargeProdId"] }
            order["status"] = 1
            c.me.gold += product.gold
            s.addBill(Bill(c.me.uid, System.currentTimeMillis(), 3, "recharge", product.gold, 0))
        }
        purse(c.me) // PayPresenter reads the reply as a non-null object
    }
    // the exchanges spend one balance for the other; short of it, the code the app reads for each way
    fun exchange(c: Call, toSilver: Boolean, costs: Long, gives: Long) {
        val me = c.me
        if (costs <= 0) throw Fail(1400, "bad amount")
        if ((if (toSilver) me.gold else me.silver) < costs) throw Fail(if (toSilver) 10049 else 10645, "insufficient balance")
        if (toSilver) { me.gold -= costs; me.silver += gives } else { me.silver -= costs; me.gold += gives }
        s.addBill(Bill(me.uid, System.currentTimeMillis(), 7, "exchange", if (toSilver) -costs else gives, 0))
    }
    b.route("/silvercoin/exchangeCoin", "/silvercoin/exchangeGoldCoin") { c ->
        val e = Catalogue.exchanges.firstOrNull { it.id == c.long("chargeProdId") && (it.type == 3) == c.path.endsWith("exchangeCoin") }
            ?: throw Fail(10706, "product removed")
        exchange(c, e.type == 3, e.costs, e.gives); listOf(purse(c.me))
    }
    b.route("/silvercoin/exchangeWCoin") { c -> c.long("goldCoins").let { exchange(c, true, it, it * Catalogue.SILVER_PER_GOLD) }; purse(c.me) }
    // the record types the bill pages ask for (sent and received gifts, lucky bags, recharges, other, games)
    // and the kinds of bill kept here that each holds
    val billKinds = mapOf(1 to setOf(1), 2 to setOf(2), 3 to setOf(5), 4 to setOf(3), 9 to setOf(4, 6, 7, 8), 10 to setOf(9))
    b.route("/billrecord/v3/get") { c ->
        val (no, size) = c.page()
        val kinds = billKinds[c.int("type")] ?: setOf(c.int("type"))
        s.bills.filter { it.uid == c.me.uid && (c.int("type") == 0 || it.type in kinds) }.reversed().page(no, size).map { bill ->
            val gift = Catalogue.gifts.firstOrNull { it.id == bill.giftId }
            obj("date" to bill.time, "recordTime" to bill.time, "showStr" to bill.title, "goldNum" to bill.gold,
                "silverCoinNum" to bill.diamond.takeIf { it != 0L }, "giftId" to bill.giftId, "giftName" to gift?.name, "giftPict" to gift?.let { b.picture("gift", it.id) }, "giftNum" to bill.giftNum,
                "srcNick" to s.users[bill.other]?.nick, "targetNick" to s.users[bill.other]?.nick)
        }
    }

    // ---- dress-up mall
    fun items(car: Boolean) = if (car) Catalogue.cars else Catalogue.headwears
    fun isCar(c: Call) = c.path.startsWith("giftCar")
    fun item(c: Call): DressItem { val car = isCar(c); val id = c.long(if (car) "carId" else "headwearId"); return items(car).firstOrNull { it.id == id } ?: throw Fail(10706, "removed from shelves") }
    fun grant(u: User, car: Boolean, item: DressItem, days: Int) {
        val owned = if (car) u.cars else u.headwears
        val from = maxOf(System.currentTimeMillis(), owned[item.id] ?: 0L)
        owned[item.id] = from + days * 86_400_000L
    }
    fun pay(c: Call, item: DressItem): Int {
        val days = c.int("days", item.days)
        val price = item.price * days / item.days
        if (c.me.gold < price) throw Fail(10049, "insufficient balance")
        c.me.gold -= price
        s.addBill(Bill(c.me.uid, System.currentTimeMillis(), 8, "dress-up ${item.name}", -price, 0))
        return days
    }
    b.route("/headwear/list", "/giftCar/list") { c -> val (no, size) = c.page(); items(isCar(c)).page(no, size).map { b.dressView(it, isCar(c), c.me) } }
    b.route("/headwear/user/list", "/giftCar/user/list") { c ->
        val owned = if (isCar(c)) c.me.cars else c.me.headwears
        items(isCar(c)).filter { (owned[it.id] ?: 0L) > System.currentTimeMillis() }.map { b.dressView(it, isCar(c), c.me) }
    }
    b.route("/headwear/purse", "/giftCar/purse") { c -> val item = item(c); grant(c.me, isCar(c), item, pay(c, item)); b.dressView(item, isCar(c), c.me) }
    b.route("/headwear/give", "/giftCar/give") { c ->
        val item = item(c)
        val target = s.user(c.long("targetUid"))
        grant(target, isCar(c), item, pay(c, item))
        obj("receiveTargetUid" to target.uid, "senderNick" to c.me.nick, "dressUpPicUrl" to "", "dressUpType" to if (isCar(c)) 2 else 1, "dressUpCount" to 1)
    }
    b.route("/headwear/use", "/giftCar/use") { c ->
        val car = isCar(c)
        val id = c.long(if (car) "carId" else "headwearId")
        // an id of 0 or below (the app sends -1) takes the worn one off
        if (id > 0L && ((if (car) c.me.cars else c.me.headwears)[id] ?: 0L) <= System.currentTimeMillis()) throw Fail(10749, "dress-up expired")
        if (car) c.me.carId = maxOf(id, 0L) else c.me.headwearId = maxOf(id, 0L)
        ""
    }
    b.route("/mall/items") {
        obj("headwearItems" to Catalogue.headwears.map { obj("itemId" to it.id, "nameUs" to it.name) },
            "carItems" to Catalogue.cars.map { obj("itemId" to it.id, "nameUs" to it.name) })
    }
}
