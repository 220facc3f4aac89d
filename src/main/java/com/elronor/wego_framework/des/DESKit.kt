package com.elronor.wego_framework.des

import android.util.Base64
import com.elronor.wego_framework.aes.JniAesKit
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * DES with the native des key (JniAesKit.desKey, its first 8 bytes), carried as Base64: passwords
 * sent to the login, the data of share and deep links, and encrypted effect URLs.
 */
data object DESKit {

    private fun cipher(mode: Int): Cipher {
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(JniAesKit.desKey.toByteArray()))
        return Cipher.getInstance("DES/ECB/PKCS5Padding").apply { init(mode, key) }
    }

    private fun encrypt(text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    // Malformed Base64 or a wrong key throws, and callers catch it.
    private fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.DEFAULT)), Charsets.UTF_8)

    fun desPwdAndBase64(password: String): String = encrypt(password)

    fun ensImplicitData(data: String): String = encrypt(data)

    fun desImplicitData(data: String): String? = decrypt(data)

    fun desAndBase64DecryptByCar(url: String): String? = decrypt(url)
}
