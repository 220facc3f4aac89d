// Stand-in for the keys of the native library ndklib-common (com.qualerix.jni.JniUtils), which can't
// be had here. The app (through ShadowJniUtils) and the stand-in backend (BackendServer,
// RoomSocketServer) share these keys of this project's own; each can be set with a system property.
package com.calvenor.standin.backend

import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StandinKeys {
    /** AES-128 key and IV of the request/response and socket frames ("ed"): 16 bytes each. */
    @JvmStatic val ak: String get() = System.getProperty("standin.ak", "standin-aes-key1")
    @JvmStatic val akIv: String get() = System.getProperty("standin.akIv", "standin-aes-iv01")
    /** Signing key appended to the sorted parameters before the MD5 signature ("sn"). */
    @JvmStatic val dk: String get() = System.getProperty("standin.dk", "standin-sign-key")
    @JvmStatic val agoraKey: String get() = System.getProperty("standin.agoraKey", "standin-rtc-app")
    @JvmStatic val netEaseKey: String get() = System.getProperty("standin.netEaseKey", "standin-im-app")

    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(ak.toByteArray(), "AES"), IvParameterSpec(akIv.toByteArray()))
    }

    fun encrypt(text: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray()))

    fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text)))

    /** The signature ParamsInterceptor puts in "sn": MD5 over key=value of the sorted params and the key, first 7 hex digits. */
    fun sign(params: Map<String, String>): String {
        val text = params.toSortedMap().entries.joinToString("") { "${it.key}=${it.value}" } + dk
        return MessageDigest.getInstance("MD5").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }.take(7)
    }
}
