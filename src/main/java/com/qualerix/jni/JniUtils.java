/*
 * Encrypts and decrypts text with AES/CBC/PKCS5Padding, taking the key from getAk and the IV from
 * getAkIv in the native library loaded below. encrypt turns UTF-8 text into Base64 without line
 * breaks, and decrypt reverses that, so each accepts the other's output as long as the native
 * values stay the same.
 */
package com.qualerix.jni;

import android.app.Application;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class JniUtils {
    static {
        // Runs once when the class is first used, so every native method can be linked; a missing
        // library throws UnsatisfiedLinkError and leaves the class unusable.
        System.loadLibrary("ndklib-common");
    }

    public native static String getAgoraKey(Object obj);

    public native static String getDk(Object obj);

    public native static String getAkIv(Object obj);

    public native static String getAk(Object obj);

    public native static String getNetEaseKey(Object obj);

    public static String decrypt(Application context, String content) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String ak = getAk(context);
        String akIv = getAkIv(context);
        SecretKeySpec key = new SecretKeySpec(ak.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(akIv.getBytes());
        // The key bytes must be 16, 24 or 32 long and the IV bytes 16, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        // NO_WRAP matches encrypt's output; ciphertext whose decoded length is not a multiple of
        // 16 throws IllegalBlockSizeException.
        byte[] result = cipher.doFinal(Base64.decode(content, Base64.NO_WRAP));
        return new String(result, "utf-8");
    }

    public static String encrypt(Application context, String content) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        String ak = getAk(context);
        String akIv = getAkIv(context);
        SecretKeySpec key = new SecretKeySpec(ak.getBytes(), "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec iv = new IvParameterSpec(akIv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        // PKCS5 padding always adds 1 to 16 bytes, so a 5-byte text becomes 16 bytes (24 Base64
        // chars) and a 16-byte text becomes 32 bytes (44 chars).
        byte[] result = cipher.doFinal(content.getBytes("utf-8"));
        return Base64.encodeToString(result, Base64.NO_WRAP);
    }
}
