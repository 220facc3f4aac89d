// Stand-in for the app's own backend (the REST server behind UriProvider.JAVA_WEB_URL) and, through
// RoomSocketServer, its room IM WebSocket: one in-process server on 127.0.0.1 for the tests and the
// README start command. It reads and writes ParamsInterceptor's protocol: the params come AES-encrypted
// in "ed" with a "t"/"sn" signature, the reply ({"code","message","data"}) goes back encrypted in "ed".
// On a port of its own it is also the H5 host (UriProvider.H5_WEB_URL): pages, the uploaded files under
// their keys and the placeholder pictures its answers name (Pictures.kt), fetched unsigned.
package com.calvenor.standin.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLConnection
import java.net.URLDecoder
import java.util.concurrent.Executors

class Call(val server: BackendServer, val path: String, val params: Map<String, String>, private val headers: Map<String, String>) {
    val state get() = server.state

    fun str(key: String): String = params[key] ?: ""
    fun long(key: String, default: Long = 0): Long = params[key]?.toLongOrNull() ?: default
    fun int(key: String, default: Int = 0): Int = params[key]?.toIntOrNull() ?: default
    fun header(key: String): String = headers[key.lowercase()] ?: ""
    fun page(size: Int = 20): Pair<Int, Int> {
        val no = maxOf(1, int("pageNum", int("pageNo", int("pageNumber", 1))))
        return no to maxOf(1, int("pageSize", int("limit", size)))
    }

    /** The signed-in user: the ticket (param or header) names them. */
    val me: User by lazy {
        val ticket = params["ticket"]?.ifEmpty { null } ?: headers["ticket"] ?: ""
        val uid = state.tickets[ticket] ?: throw Fail(401, "ticket invalid")
        state.user(uid)
    }

    /** The user a call is about: queryUid / targetUid / the caller. */
    fun target(vararg keys: String): User {
        for (key in keys) params[key]?.toLongOrNull()?.let { if (it > 0) return state.user(it) }
        return me
    }
}

typealias Handler = (Call) -> Any?

class BackendServer @JvmOverloads constructor(private val requestedPort: Int = 0, private val requestedSocketPort: Int = 0, private val requestedH5Port: Int = 0) {
    val state = BackendState()
    val routes = HashMap<String, Handler>()
    private var http: HttpServer? = null
    private var h5: ServerSocket? = null
    var socket: RoomSocketServer? = null
        private set

    val port: Int get() = http?.address?.port ?: -1
    val socketPort: Int get() = socket?.port ?: -1
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val h5Url: String get() = "http://127.0.0.1:${h5?.localPort ?: -1}/"
    val socketUrl: String get() = "ws://127.0.0.1:$socketPort/"

    init {
        accountRoutes(this)
        roomRoutes(this)
        giftRoutes(this)
        walletRoutes(this)
        socialRoutes(this)
        gameRoutes(this)
    }

    fun route(vararg paths: String, handler: Handler) {
        for (path in paths) routes[path.trimStart('/')] = handler
    }

    /** Starts both servers and sets the settings that point the app at them (see README). */
    fun start(): BackendServer {
        http = serve(requestedPort) { exchange -> handle(exchange) }
        h5 = serveH5(requestedH5Port)
        socket = RoomSocketServer(this, requestedSocketPort).also { it.startAndWait() }
        System.setProperty("wego.javaWebUrl", baseUrl)
        System.setProperty("wego.h5WebUrl", h5Url)
        System.setProperty("wego.imSocketUrl", socketUrl)
        System.setProperty("wego.upHost", "127.0.0.1:$port")
        // The app's server registers its users' nicks and avatars with the IM server (NIM).
        com.netease.nimlib.local.LocalIm.get().profiles = java.util.function.Function { id -> id.toLongOrNull()?.let { state.users[it] }?.let { arrayOf(it.nick, it.avatar) } }
        return this
    }

    fun stop() {
        socket?.stop(1000)
        socket = null
        http?.stop(0)
        http = null
        h5?.close()
        h5 = null
    }

    private fun serve(port: Int, handler: (HttpExchange) -> Unit) = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { handler(it) }
        executor = Executors.newCachedThreadPool { r -> Thread(r, "standin-backend").also { it.isDaemon = true } }
        start()
    }

    /**
     * The H5 host reads its requests itself: a picture host's address carries processing after `?` or `|`
     * (`x.png?imageslim|imageView2/...`), which is no URI to HttpServer (it answers 400 before any handler).
     * A client that hangs up mid-answer (a cancelled picture load) ends only its own exchange: an exception left to the
     * thread would reach the app's crash handler, which ends the process.
     */
    private fun serveH5(port: Int) = ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")).also { server ->
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "standin-h5").also { it.isDaemon = true } }
        pool.execute { while (!server.isClosed) runCatching { server.accept() }.getOrNull()?.let { pool.execute { runCatching { it.use { socket -> handleH5(socket) } } } } }
    }

    /** The H5 host: an uploaded file under its key (QiNiuOssUploader names it H5_WEB_URL + key), a placeholder picture, or a plain page naming what was asked for; processing after `?` or `|` is ignored. */
    private fun handleH5(socket: Socket) {
        val input = socket.getInputStream().bufferedReader(Charsets.ISO_8859_1)
        val (method, target) = input.readLine()?.split(' ')?.takeIf { it.size >= 2 } ?: return
        while (!input.readLine().isNullOrEmpty()) Unit
        val path = URLDecoder.decode(target.substringBefore('?').replace("+", "%2B"), "UTF-8").trimStart('/').substringBefore('|')
        val body = state.uploads[path] ?: placeholderPicture(path)
            ?: if (path.endsWith(".html")) "<html><body><h1>${path.substringAfterLast('/')}</h1></body></html>".toByteArray() else null
        val head = if (body == null || method != "GET") "404 Not Found\r\nContent-Length: 0" else "200 OK\r\nContent-Length: ${body.size}\r\nContent-Type: " +
            (URLConnection.guessContentTypeFromName(path) ?: URLConnection.guessContentTypeFromStream(body.inputStream()) ?: "application/octet-stream")
        socket.getOutputStream().run { write("HTTP/1.1 $head\r\nConnection: close\r\n\r\n".toByteArray()); if (method == "GET") body?.let { write(it) }; flush() }
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val path = exchange.requestURI.path.trimStart('/')
            if (path.isEmpty() && exchange.requestMethod == "POST") return formUpload(state, exchange)
            val handler = routes[path]
            if (handler == null) {
                exchange.sendResponseHeaders(404, -1)
                exchange.close()
                return
            }
            val raw = if (exchange.requestMethod == "GET") exchange.requestURI.rawQuery ?: ""
            else String(exchange.requestBody.readBytes())
            val ed = form(raw, true)["ed"] ?: ""
            val params = if (ed.isEmpty()) emptyMap() else form(StandinKeys.decrypt(ed), exchange.requestMethod != "GET")
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val sn = headers["sn"] ?: ""
            if (sn != StandinKeys.sign(params + ("t" to (headers["t"] ?: "")))) throw Fail(1401, "sign error")
            obj("code" to 200, "message" to "success", "data" to handler(Call(this, path, params, headers)))
        } catch (e: Fail) {
            obj("code" to e.code, "message" to e.message, "data" to e.data)
        } catch (e: Exception) {
            obj("code" to 500, "message" to (e.message ?: e.toString()), "data" to null)
        }
        val body = toJson(obj("ed" to StandinKeys.encrypt(toJson(reply)))).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    companion object {
        private val moshi = Moshi.Builder().build()
        private val adapter = moshi.adapter(Any::class.java).serializeNulls()

        fun toJson(value: Any?): String = adapter.toJson(value)

        @Suppress("UNCHECKED_CAST")
        fun parseJson(text: String): JsonMap = (adapter.fromJson(text) as? Map<String, Any?>)?.toMutableMap() ?: linkedMapOf()

        fun form(text: String, decode: Boolean): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            val key = if (i < 0) it else it.substring(0, i)
            val value = if (i < 0) "" else it.substring(i + 1)
            key to if (decode) URLDecoder.decode(value, "UTF-8") else value
        }

        /** Start command: runs the stand-in until killed, on the given ports (API, room socket, H5; 0 = any free one). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1)?.toInt() ?: 8081, args.getOrNull(2)?.toInt() ?: 8082).start()
            println("-Dwego.javaWebUrl=${server.baseUrl} -Dwego.h5WebUrl=${server.h5Url} -Dwego.imSocketUrl=${server.socketUrl} -Dwego.upHost=127.0.0.1:${server.port}")
            Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
        }
    }
}
