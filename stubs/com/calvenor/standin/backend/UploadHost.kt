// Stand-in for the Qiniu upload host (a hosted storage service), which the app's uploader
// (QiNiuOssUploader, through the served Qiniu SDK) reaches with the setting wego.upHost: the backend
// hands out up-tokens in Qiniu's form (/guild/getUpToken), and the form upload (multipart "file",
// "key", "token", "crc32" POSTed to /) is checked against its token and kept under its key.
package com.calvenor.standin.backend

import com.sun.net.httpserver.HttpExchange
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

private const val UPLOAD_ACCESS_KEY = "standin"
private const val UPLOAD_BUCKET = "wego"

private fun uploadSign(policy: String): String = Base64.getUrlEncoder().encodeToString(
    Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(StandinKeys.dk.toByteArray(), "HmacSHA1")) }.doFinal(policy.toByteArray()))

/** An up-token valid for [seconds]: ak:sign:<url-safe base64 of {"scope","deadline"}>. */
fun upToken(seconds: Long = 3600): String {
    val policy = Base64.getUrlEncoder().encodeToString(
        BackendServer.toJson(obj("scope" to UPLOAD_BUCKET, "deadline" to System.currentTimeMillis() / 1000 + seconds)).toByteArray())
    return "$UPLOAD_ACCESS_KEY:${uploadSign(policy)}:$policy"
}

/** The form upload: keeps the file under its key (or its hash) and answers {"key","hash"}, or 401 for a bad token. */
fun formUpload(s: BackendState, exchange: HttpExchange) {
    val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
    // ISO-8859-1 keeps one char per byte, so the file's bytes come back unchanged.
    val parts = String(exchange.requestBody.readBytes(), Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
    }.toMap()
    val token = parts["token"].orEmpty().split(':')
    val deadline = token.getOrNull(2)?.let { runCatching { BackendServer.parseJson(String(Base64.getUrlDecoder().decode(it)))["deadline"] }.getOrNull() }
    val file = parts["file"]?.toByteArray(Charsets.ISO_8859_1)
    val reply = if (token.size != 3 || token[1] != uploadSign(token[2]) || (deadline as? Number)?.toLong() ?: 0 < System.currentTimeMillis() / 1000) {
        401 to obj("error" to "bad token")
    } else if (file == null) {
        400 to obj("error" to "file not specified")
    } else {
        val hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(file))
        val key = parts["key"] ?: hash
        s.uploads[key] = file
        200 to obj("key" to key, "hash" to hash)
    }
    val body = BackendServer.toJson(reply.second).toByteArray()
    exchange.responseHeaders.add("Content-Type", "application/json")
    exchange.responseHeaders.add("X-Reqid", s.nextId().toString())
    exchange.sendResponseHeaders(reply.first, body.size.toLong())
    exchange.responseBody.use { it.write(body) }
}
