// Stand-in for the app's own room IM WebSocket server (SocketAddress, reached through
// ReUsedSocketFactory -> WebSocketManager): frames are {"ed": AES(json)} both ways; requests carry
// "route", "id" and "req_data", replies echo "id" with "res_data" {errno, errmsg, data}, and the
// events that follow (member in/out, mic queue, messages, kicks) are pushed to the room's clients.
package com.calvenor.standin.backend

import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer

class RoomSocketServer(private val backend: BackendServer, port: Int) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val s get() = backend.state
    private val started = CountDownLatch(1)
    /** pushes that follow the reply being sent (e.g. member-in after the enter reply) */
    private val afterReply = ThreadLocal<MutableList<() -> Unit>>()
    /** uid -> its connection, once it sent "login" */
    val connections = ConcurrentHashMap<Long, WebSocket>()

    init { isReuseAddr = true }

    fun startAndWait() { start(); started.await(10, TimeUnit.SECONDS) }

    override fun onStart() { started.countDown() }
    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {}
    override fun onError(conn: WebSocket?, ex: Exception) {}

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        val uid = conn.getAttachment<Long>() ?: return
        connections.remove(uid, conn)
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val frame = try { BackendServer.parseJson(StandinKeys.decrypt(BackendServer.parseJson(message)["ed"] as String)) } catch (e: Exception) { return }
        val route = frame["route"] as? String ?: return
        @Suppress("UNCHECKED_CAST")
        val req = (frame["req_data"] as? Map<String, Any?>) ?: emptyMap()
        val pending = mutableListOf<() -> Unit>().also { afterReply.set(it) }
        val reply = try {
            obj("errno" to 0, "errmsg" to "", "data" to handle(conn, route, req))
        } catch (e: Fail) {
            pending.clear()
            obj("errno" to e.code, "errmsg" to e.message, "data" to null)
        } finally {
            afterReply.remove()
        }
        send(conn, obj("id" to (frame["id"] as? Double)?.toLong(), "route" to route, "res_data" to reply))
        pending.forEach { it() }
    }

    private fun send(conn: WebSocket, frame: Any) {
        if (conn.isOpen) conn.send(BackendServer.toJson(obj("ed" to StandinKeys.encrypt(BackendServer.toJson(frame)))))
    }

    /** Pushes a server route to one user. */
    fun push(uid: Long, route: String, reqData: JsonMap) { connections[uid]?.let { send(it, obj("route" to route, "req_data" to reqData)) } }

    /** Pushes a server route to everyone in the room. */
    fun pushRoom(room: Room, route: String, reqData: JsonMap) {
        reqData["room_id"] = room.roomId
        for (uid in room.members) push(uid, route, reqData)
    }

    private fun me(conn: WebSocket): User = conn.getAttachment<Long>()?.let { s.users[it] } ?: throw Fail(401, "not logged in")

    private fun str(req: Map<String, Any?>, key: String) = when (val v = req[key]) { is Double -> v.toLong().toString(); null -> ""; else -> v.toString() }
    private fun long(req: Map<String, Any?>, key: String) = str(req, key).toDoubleOrNull()?.toLong() ?: 0L

    private fun room(req: Map<String, Any?>): Room =
        s.roomById(long(req, "room_id")) ?: s.rooms[long(req, "room_uid")] ?: throw Fail(1404, "room not found")

    private fun handle(conn: WebSocket, route: String, req: Map<String, Any?>): Any? = when (route) {
        "login" -> {
            val uid = s.tickets[str(req, "ticket")] ?: throw Fail(401, "ticket invalid")
            conn.setAttachment(uid)
            // the device signed in before is told (KickOff: any errno but 100501 signs it out)
            connections.put(uid, conn)?.takeIf { it !== conn }?.let { send(it, obj("route" to "kickoff", "req_data" to obj("errno" to 1, "errmsg" to "login elsewhere"))) }
            obj("sockeid" to uid.toString())
        }
        "heartbeat" -> ""
        "enterWithOpenChatRoom" -> {
            val me = me(conn)
            val key = long(req, "room_uid")
            val room = s.rooms[key] ?: s.roomById(key) ?: if (key == me.uid) s.roomOf(me.uid) else throw Fail(1404, "room not found")
            // the owner opening the room names it (room creation's title and cover)
            if (room.uid == me.uid) { str(req, "title").takeIf { it.isNotEmpty() }?.let { room.title = it }; str(req, "avatar").takeIf { it.isNotEmpty() }?.let { room.avatar = it } }
            enter(room, me, str(req, "room_pwd"))
        }
        "exitChatRoom" -> { leave(room(req), me(conn)); "" }
        "updateQueue" -> {
            val room = room(req)
            val me = me(conn)
            val target = s.user(long(req, "uid").takeIf { it > 0 } ?: me.uid)
            upMic(room, me, target, long(req, "key").toInt()); ""
        }
        "pollQueue" -> { downMic(room(req), me(conn), long(req, "key").toInt()); "" }
        "sendMessage" -> {
            val room = room(req)
            val me = me(conn)
            if (me.uid in room.mutedText) throw Fail(10170, "banned to post")
            val custom = req["custom"].let { if (it is String) BackendServer.parseJson(it) else it }
            room.customMessages += custom
            pushRoom(room, "sendMessageReport", obj("uid" to me.uid, "member" to BackendServer.toJson(memberView(s, me, room)), "custom" to custom))
            ""
        }
        else -> throw Fail(1404, "unknown route $route")
    }

    fun enter(room: Room, me: User, pwd: String): JsonMap {
        if (me.uid in room.black) throw Fail(10157, "you are in the room's blacklist")
        // the app asks for the password on 100207 (none given) and 100208 (a wrong one)
        if (room.roomPwd.isNotEmpty() && room.uid != me.uid && room.roomPwd != pwd) throw Fail(if (pwd.isEmpty()) 100207 else 100208, "room password not correct")
        if (room.uid == me.uid && !room.open) { room.open = true; room.openedAt = System.currentTimeMillis() }
        s.users[me.inRoomUid]?.let { _ -> s.rooms[me.inRoomUid]?.takeIf { it !== room }?.let { leave(it, me) } }
        room.members += me.uid
        room.enterTimes[me.uid] = System.currentTimeMillis()
        me.inRoomUid = room.uid
        s.users[room.uid]?.let { owner -> owner.recently.remove(me.uid) }
        me.recently.remove(room.uid); me.recently.add(0, room.uid)
        val memberIn = obj("member" to BackendServer.toJson(memberView(s, me, room)), "online_num" to room.members.size, "timestamp" to System.currentTimeMillis())
        // then the one entering is told the seats' values (the room's charm) as gifts left them
        val charm = obj("room_id" to room.roomId, "custom" to roomCharm(s, room))
        val pushes = { pushRoom(room, "chatRoomMemberIn", memberIn); push(me.uid, "sendMessageReport", charm) }
        afterReply.get()?.add(pushes) ?: pushes()
        return obj("room_user" to s.users[room.uid]?.let { memberView(s, it, room) }, "room_info" to roomView(s, room),
            "member" to memberView(s, me, room), "queue_list" to queueList(s, room), "rtcInfo" to rtcInfo(room, me))
    }

    fun leave(room: Room, me: User) {
        room.seatOf(me.uid)?.let { clearSeat(room, it) }
        if (!room.members.remove(me.uid)) return
        if (me.inRoomUid == room.uid) me.inRoomUid = 0
        if (room.uid == me.uid) room.open = false
        pushRoom(room, "chatRoomMemberExit", obj("uid" to me.uid, "online_num" to room.members.size))
        push(me.uid, "chatRoomMemberExit", obj("room_id" to room.roomId, "uid" to me.uid, "online_num" to room.members.size))
    }

    fun rtcInfo(room: Room, me: User) = obj("rtcChannel" to room.rtcChannel, "token" to "rtc-${room.roomId}-${me.uid}", "hasPush" to false, "privateMapKey" to "")

    private fun isAdmin(room: Room, u: User) = room.uid == u.uid || u.uid in room.managers

    fun upMic(room: Room, me: User, target: User, position: Int) {
        if (target.uid !in room.members) throw Fail(1404, "user not in room")
        if (target.uid != me.uid && !isAdmin(room, me)) throw Fail(1403, "no permission")
        if (position !in 0 until room.micNum) throw Fail(1400, "no such seat")
        val mic = room.mic(position)
        if (mic.uid != 0L && mic.uid != target.uid) throw Fail(10027, "seat taken")
        if (mic.posState == 1 && !isAdmin(room, me)) throw Fail(10028, "seat locked")
        room.seatOf(target.uid)?.takeIf { it !== mic }?.let { it.uid = 0 }
        mic.uid = target.uid
        pushRoom(room, "QueueMemberUpdateNotice", obj("key" to position, "type" to 1,
            "value" to BackendServer.toJson(memberView(s, target, room)), "rtcInfo" to BackendServer.toJson(rtcInfo(room, target))))
    }

    fun downMic(room: Room, me: User, position: Int) {
        val mic = room.mics[position] ?: return
        if (mic.uid != me.uid && !isAdmin(room, me)) throw Fail(1403, "no permission")
        clearSeat(room, mic)
    }

    fun clearSeat(room: Room, mic: Mic) {
        if (mic.uid == 0L) return
        mic.uid = 0
        pushRoom(room, "QueueMemberUpdateNotice", obj("key" to mic.position, "type" to 2))
    }

    fun micChanged(room: Room, mic: Mic) = pushRoom(room, "QueueMicUpdateNotice", obj("mic_info" to BackendServer.toJson(micView(mic))))
}
