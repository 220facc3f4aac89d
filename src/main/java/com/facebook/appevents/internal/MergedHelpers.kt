// the coroutine helpers below use the standard library's internal continuation classes
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.facebook.appevents.internal

import android.app.Activity
import android.os.Build
import android.view.View
import com.dylanc.longan.withArguments
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.opensource.svgaplayer.cache.SVGAFileCache
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.setDrawableLeft
import com.elronor.wego_component.widget.text.BoundDrawableTextView
import com.elronor.wego_main.fragment.live.mine.HomeLivePagerMineFragment
import com.calvenor.android.R
import app.facebook.profile.BitmapDecoder
import java.io.File
import java.net.URL
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

object MergedHelpers {

    /**
     * Root for cached files. It is concatenated without a separator, so it must end in one. While
     * it is "/", ensureCacheRoot never creates directories.
     */
    @JvmField
    var cacheRoot: String = "/"

    /**
     * Goes through ensureCacheRoot first, so the root exists before the path is used. The trailing
     * slash marks the result as a directory path, while cacheFileFor builds the file form from the
     * same key.
     */
    @JvmStatic
    fun cacheDirFor(cacheKey: String): File {
        // With cacheRoot "/data/svga/" and key "abc", the string built is "/data/svga/abc/".
        return File(ensureCacheRoot() + cacheKey + "/")
    }

    /**
     * Builds the single-file form of an entry: with cacheRoot "/data/svga/" and key "abc", the
     * path is "/data/svga/abc.svga". cacheType checks this form before the directory form.
     */
    @JvmStatic
    fun cacheFileFor(cacheKey: String): File {
        return File(ensureCacheRoot() + cacheKey + ".svga")
    }

    // lowercase hex MD5 of the string
    @JvmStatic
    fun md5(str: String): String {
        // The 16-byte digest becomes 32 characters. %02x pads each byte to two digits, and for a
        // negative Byte the formatter prints its unsigned value, so 0x0a gives "0a" and -1 gives
        // "ff".
        val digest = MessageDigest.getInstance("MD5")
        val charset = Charset.forName("UTF-8")
        // The encoding is fixed to UTF-8, so the same string gives the same hash whatever the
        // platform's default charset is.
        val bytes = str.toByteArray(charset)
        digest.update(bytes)
        val hash = digest.digest()
        var result = ""
        for (byte in hash) {
            result += String.format("%02x", byte)
        }
        return result
    }

    @JvmStatic
    fun md5(url: URL): String {
        // Hashes the URL's toString form, so two URL objects hash equal exactly when their string
        // forms match.
        return md5(url.toString())
    }

    // deletes everything below the given path, recursing into directories
    @JvmStatic
    fun clearDir(path: String) {
        // Only the contents are removed and the directory at path itself stays. A missing path
        // does nothing, and failures are only logged when BitmapDecoder.logEnabled is set.
        try {
            var dir: File? = File(path)
            // A missing path is turned into null, so the rest is skipped without touching the file
            // system.
            if (!dir!!.exists()) {
                dir = null
            }
            if (dir != null) {
                // listFiles returns null when the path is not a directory or cannot be read, which
                // also ends the call quietly.
                val files = dir.listFiles()
                if (files != null) {
                    for (file in files) {
                        if (file.exists()) {
                            if (file.isDirectory) {
                                // Subdirectories are emptied first because File.delete removes a
                                // directory only when it is empty.
                                clearDir(file.absolutePath)
                            }
                            file.delete()
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            val msg = "Clear svga cache path: $path fail"
            if (BitmapDecoder.logEnabled) {
                val logger = BitmapDecoder.logger
                logger?.error("SVGACache", msg, ex)
            }
        }
    }

    /**
     * Builds a coroutine that has not started yet, and the caller must resume the returned
     * continuation to run block. A compiled suspend lambda is a BaseContinuationImpl and makes a
     * fresh instance of itself through create. Any other function is wrapped in a two-step state
     * machine whose completion receives the block's result.
     */
    @JvmStatic
    fun createCoroutineUnintercepted(
        block: Function2<Any?, Continuation<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation<Any?>
    ): Continuation<*> {
        return if (block is BaseContinuationImpl) {
            block.create(receiver, completion)
        } else {
            val context = completion.context
            // RestrictedContinuationImpl is used only for a completion whose context is
            // EmptyCoroutineContext, the case that class is made for. Any other context goes to
            // ContinuationImpl, which carries the context along.
            if (context === EmptyCoroutineContext) {
                // runs the block on the first resumption
                object : RestrictedContinuationImpl(completion) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? {
                        return when (label) {
                            // On the first resume, a failure passed in is rethrown before block
                            // runs. The block's return value, either a result or the suspension
                            // marker, goes back to the base class, which completes with it or
                            // waits.
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                block.invoke(receiver, this)
                            }
                            // This is reached only if block suspended and the wrapper was resumed
                            // again. The value passed in becomes the coroutine's result, and any
                            // later resume throws.
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("Coroutine already completed")
                        }
                    }
                }
            } else {
                object : ContinuationImpl(completion, context) {
                    private var label = 0

                    override fun invokeSuspend(result: Result<Any?>): Any? {
                        return when (label) {
                            0 -> {
                                label = 1
                                result.getOrThrow()
                                block.invoke(receiver, this)
                            }
                            1 -> {
                                label = 2
                                result.getOrThrow()
                            }
                            else -> throw IllegalStateException("Coroutine already completed")
                        }
                    }
                }
            }
        }
    }

    // ensures the root directory exists unless it is still the default "/"
    @JvmStatic
    fun ensureCacheRoot(): String {
        // mkdirs also creates any missing parents. This runs on every path lookup, so a root
        // deleted at run time is rebuilt on the next call.
        if (cacheRoot != "/") {
            val dir = File(cacheRoot)
            if (!dir.exists()) {
                dir.mkdirs()
            }
        }
        return cacheRoot
    }

    @JvmStatic
    fun cacheType(cacheKey: String): SVGAFileCache.Type? {
        // The .svga file is checked before the directory, so FILE wins when both exist. Neither
        // existing gives null, meaning nothing is cached for the key.
        if (cacheFileFor(cacheKey).exists()) {
            return SVGAFileCache.Type.FILE
        }
        if (cacheDirFor(cacheKey).exists()) {
            return SVGAFileCache.Type.ZIP
        }
        return null
    }

    // wraps an index into [0, count), returning 0 when count is 0
    @JvmStatic
    fun wrapIndex(index: Int, count: Int): Int {
        // Guarding 0 avoids division by zero. The result is in range only for index >= -count:
        // wrapIndex(-1, 5) = 4 and wrapIndex(7, 5) = 2, but wrapIndex(-6, 5) = -1.
        if (count == 0) {
            return 0
        }
        return (index + count) % count
    }

    @JvmStatic
    fun bigRocketDrawable(level: Int): Int {
        // Levels 1 to 7 each map to their own drawable. Any other level, 0 and negatives included,
        // gives 0, which is not a resource ID, so callers must treat it as no image.
        return when (level) {
            1 -> R.drawable.ic_room_big_rocket_1
            2 -> R.drawable.ic_room_big_rocket_2
            3 -> R.drawable.ic_room_big_rocket_3
            4 -> R.drawable.ic_room_big_rocket_4
            5 -> R.drawable.ic_room_big_rocket_5
            6 -> R.drawable.ic_room_big_rocket_6
            7 -> R.drawable.ic_room_big_rocket_7
            else -> 0
        }
    }

    @JvmStatic
    fun getRootView(activity: Activity?): View? {
        // A blocked class, a null activity or a null window give null. Exceptions are swallowed,
        // and other throwables are reported to CrashShieldHandler.
        if (CrashShieldHandler.isObjectCrashing(MergedHelpers::class.java)) {
            return null
        }
        if (activity == null) {
            return null
        }
        var view: View? = null
        try {
            // A null window returns null at once.
            val window = activity.window ?: return null
            // The decor view's rootView is the top of that window's view hierarchy.
            view = window.decorView.rootView
        } catch (e: Exception) {
            // no root view is available
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, MergedHelpers::class.java)
        }
        return view
    }

    @JvmStatic
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> {
        // Only a ContinuationImpl knows its context's interceptor. intercepted asks that
        // interceptor, such as a dispatcher, to wrap the continuation, so resuming it follows the
        // interceptor's rules. Any other continuation comes back unchanged.
        val impl = continuation as? ContinuationImpl
        return impl?.intercepted() ?: continuation
    }

    // emulator detection based on build properties
    @JvmStatic
    fun isEmulator(): Boolean {
        // Returns true when any of these holds: the fingerprint starts with "generic" or
        // "unknown", the model contains one of three SDK or emulator names, the manufacturer
        // contains "Genymotion", brand and device both start with "generic", or the product equals
        // "google_sdk". A device with fingerprint "vendor/device/...", model "X1", brand "vendor"
        // passes every test and returns false at the product check.
        val fingerprint = Build.FINGERPRINT
        if (!fingerprint.startsWith("generic")) {
            if (!fingerprint.startsWith("unknown")) {
                val model = Build.MODEL
                if (!model.contains("google_sdk")) {
                    if (!model.contains("Emulator")) {
                        if (!model.contains("Android SDK built for x86")) {
                            if (!Build.MANUFACTURER.contains("Genymotion")) {
                                // Brand and device must both start with "generic". One alone is
                                // not enough, and the code then falls through to the product
                                // check.
                                if (Build.BRAND.startsWith("generic")) {
                                    if (Build.DEVICE.startsWith("generic")) {
                                        return true
                                    }
                                }
                                if ("google_sdk" != Build.PRODUCT) {
                                    return false
                                }
                            }
                        }
                    }
                }
            }
        }
        return true
    }

    @JvmStatic
    fun newHomeLivePagerMineFragment(tagId: Int): HomeLivePagerMineFragment {
        // The tag ID is stored in the fragment's arguments under "TagId", so it survives fragment
        // recreation. The fragment must read that exact key.
        return HomeLivePagerMineFragment().withArguments("TagId" to tagId)
    }

    @JvmStatic
    fun setCountText(type: Int?, count: Int?, view: BoundDrawableTextView) {
        // Only types 1 and 2 get the string resource appended, formatted with an empty argument.
        // For example, count 5 with type 3 shows just "5".
        val builder = StringBuilder(count.toString())
        if (type == 1 || type == 2) {
            builder.append(StringUtils.getString(com.elronor.wego_core.R.string.tv_car_dealine_time, ""))
        }
        view.text = builder.toString()
    }

    @JvmStatic
    fun setCurrencyIcon(type: Int?, view: BoundDrawableTextView) {
        // Types 3 and 4 pick their currency icons. Any other type, null included, passes a color
        // resource in place of an icon.
        view.setDrawableLeft(
            if (type == 3) {
                R.drawable.ic_gold_currency_new
            } else if (type == 4) {
                R.drawable.ic_game_currency_new
            } else {
                R.color.black_transparent_0
            }
        )
    }

    /**
     * Runs block at once on the calling thread, without an interceptor. If block finishes without
     * suspending, its value is returned directly and completion is never resumed. If block returns
     * the suspension marker, that marker is returned, and the wrapper later passes the resumed
     * result on to completion.
     */
    @JvmStatic
    fun startCoroutineUninterceptedOrReturn(
        block: Function2<Any?, Continuation<Any?>, Any?>,
        receiver: Any?,
        completion: Continuation<Any?>
    ): Any? {
        val context = completion.context
        // Picks the wrapper class by context, in the same way as createCoroutineUnintercepted.
        val wrapper: BaseContinuationImpl = if (context === EmptyCoroutineContext) {
            object : RestrictedContinuationImpl(completion) {
                override fun invokeSuspend(result: Result<Any?>): Any? {
                    // Rethrows a failed result so that completion receives it as an exception. A
                    // success value passes through unchanged.
                    return result.getOrThrow()
                }
            }
        } else {
            object : ContinuationImpl(completion, context) {
                override fun invokeSuspend(result: Result<Any?>): Any? {
                    return result.getOrThrow()
                }
            }
        }
        return block.invoke(receiver, wrapper)
    }
}
