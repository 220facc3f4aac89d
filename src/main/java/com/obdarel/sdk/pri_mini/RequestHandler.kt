/*
 * Sends requests from a Looper-backed Handler and registers the device when no device id is
 * stored. Message 1 only registers the device, while message 2 sends a queued RequestWrapper and
 * retries it on failure. reportDevice fills a DeviceInfo with screen, CPU, storage and build
 * fields, sends it through sendRequest and saves the returned text as the device id. sendRequest
 * serialises the body, wraps it in an Envelope numbered by rolling counters, packs and encrypts it
 * with the entry held by configStore, sends it through transport and unwraps the reply item that
 * matches the wrapper's reply command. configStore is locked around each access to its entry, and
 * AppContextHolder's class is locked while the app context is read.
 */
package com.obdarel.sdk.pri_mini

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StatFs
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import crypto.CryptoUtils
import settings.ConfigEntry
import app.download2.GameRuntime
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * maxRetries caps how many resends follow the first attempt in handleMessage; a null transport
 * makes every send end with code -5.
 */
class RequestHandler(
    looper: Looper,
    val transport: FragmentComponent?,
    val configStore: GameRuntime,
    val maxRetries: Int,
) : Handler(looper) {
    /**
     * Per-message counter, bumped before use in sendRequest and wrapped back to 1 at
     * Int.MAX_VALUE.
     */
    var msgId: Int = 1

    /**
     * Per-envelope counter, bumped and wrapped the same way as msgId.
     */
    var seqId: Int = 1

    /**
     * One header instance shared by every send; sendRequest overwrites its status and path before
     * each use.
     */
    val config: Fig = Fig().apply { port = 89 }

    /**
     * Used when a wrapper carries no retry policy; its value 18 selects the retry-on-any-failure
     * branch in handleMessage.
     */
    val defaultRetryPolicy = com.facebook.login.h0_2(18, null)

    /**
     * Collects device fields, sends them as one request and, when the reply decodes to Cherry,
     * stores its text as the device id; otherwise returns the transport error or code -11.
     */
    fun reportDevice(context: Context?): Response2 {
        System.currentTimeMillis()
        val storageKey = DeviceIdUtils.storageKey
        val atomicReference: AtomicReference<*> = CacheHolder.cache
        var width = -1
        var height = -1
        try {
            // A null context throws inside the try, so the dimension stays -1 instead of failing
            // the report.
            val wm = context!!.getSystemService("window") as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            width = dm.widthPixels
        } catch (e: Throwable) {
            width = -1
        }
        try {
            val wm2 = context!!.getSystemService("window") as WindowManager
            val dm2 = DisplayMetrics()
            wm2.defaultDisplay.getMetrics(dm2)
            height = dm2.heightPixels
        } catch (e: Throwable) {
            height = -1
        }
        // Puts the longer side first: 1080 by 2340 becomes "2340*1080". If only the width read
        // failed, -1 ends up second, as in "2340*-1".
        if (width < height) {
            val tmp = width
            width = height
            height = tmp
        }
        val d = DeviceInfo()
        d.remark = ""
        d.imei = "0"
        d.imsi = "0"
        d.productId = 92
        d.appKey = "YOUR_APP_KEY"
        // sdkVersion is the app version name appended to an empty builder.
        val tmpread = PriFileUtils.newBuilder("")
        d.channel = 89
        val tmp3 = AppContextHolder.versionName
        val sb = tmpread
        sb.append(tmp3)
        d.sdkVersion = sb.toString()
        d.platform = 2
        d.buildNumber = 201
        d.rooted = false
        try {
            d.packageName = context!!.packageName
        } catch (ignored: Throwable) {
        }
        d.sdkInt = android.os.Build.VERSION.SDK_INT
        d.languageId = 2052
        d.osType = 1
        d.androidId = ""
        val freqBuilder = PriFileUtils.newBuilder("")
        // CpuInfo.maxFreq caches the value across calls; -1 means the file has not been read yet.
        var maxFreq = CpuInfo.maxFreq
        if (maxFreq == -1L) {
            var streamReader: InputStreamReader? = null
            var reader: BufferedReader? = null
            var failed = false
            var line: String? = null
            try {
                streamReader = InputStreamReader(
                    FileInputStream("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"),
                    "UTF-8"
                )
                reader = BufferedReader(streamReader)
                line = reader.readLine()
                if (line != null) {
                    // A blank line gives 0, and text that is not a number throws, which takes the
                    // failure path below.
                    val trimmed = line.trim { it <= ' ' }
                    maxFreq = if (trimmed.length > 0) trimmed.toLong() else 0L
                } else {
                    streamReader.close()
                    reader.close()
                }
            } catch (e: Throwable) {
                failed = true
            }
            // A failed read caches 0, so later reports skip the file.
            if (failed) {
                maxFreq = 0L
                try {
                    streamReader?.close()
                    reader?.close()
                } catch (e: IOException) {
                    AppContextHolder.logMessage(e.message)
                    AppContextHolder.logStackTrace(e)
                }
                CpuInfo.maxFreq = maxFreq
            } else {
                try {
                    streamReader!!.close()
                    reader!!.close()
                } catch (e: IOException) {
                    AppContextHolder.logMessage(e.message)
                    AppContextHolder.logStackTrace(e)
                }
                if (line != null) {
                    CpuInfo.maxFreq = maxFreq
                } else {
                    // An empty file reports 0 without caching it
                    maxFreq = 0L
                }
            }
        }
        d.cpuMaxFreq = freqBuilder.append(maxFreq).toString()
        // Counts the entries accepted by CpuDirFilter and caches the count; a null listing or an
        // exception yields 1 without caching it.
        d.cpuCores = run {
            if (CpuInfo.coreCount == null) {
                try {
                    val fileArray = File("/sys/devices/system/cpu/").listFiles(CpuDirFilter())
                    if (fileArray == null) return@run 1
                    CpuInfo.coreCount = fileArray.size
                } catch (ignored: Throwable) {
                    return@run 1
                }
            }
            CpuInfo.coreCount
        }
        d.resolution = "$width*$height"
        var total: Long = 0
        // Size is block size times block count, for example 4096 × 1,000,000 = 4,096,000,000
        // bytes.
        val rootTotal: Long? = try {
            val rootDir = Environment.getRootDirectory()
            val file = if (rootDir.exists()) rootDir else File("/system")
            val stat = StatFs(file.path)
            val blockSize = stat.blockSize.toLong()
            val blockCount = stat.blockCount.toLong()
            blockSize * blockCount
        } catch (ignored: Throwable) {
            null
        }
        // The data partition only counts when the system partition could be read
        if (rootTotal != null) {
            try {
                val dataDir = Environment.getDataDirectory()
                val file = if (dataDir.exists()) dataDir else File("/data")
                val stat = StatFs(file.path)
                val blockSize = stat.blockSize.toLong()
                val blockCount = stat.blockCount.toLong()
                total = blockSize * blockCount
            } catch (ignored: Throwable) {
            }
            // If the data partition read fails, total holds only the system partition size.
            total += rootTotal
        }
        d.totalStorage = total
        d.brand = android.os.Build.BRAND ?: ""
        d.incremental = android.os.Build.VERSION.INCREMENTAL ?: ""
        d.osRelease = android.os.Build.VERSION.RELEASE ?: ""
        d.appVersion = "1.0.0"
        d.appVersionCode = 1
        d.appChannel = ""
        d.manufacturer = android.os.Build.MANUFACTURER ?: "UNKNOWN"
        d.simCount = 0
        d.sensorCount = 0
        d.device = android.os.Build.DEVICE ?: ""
        d.board = android.os.Build.BOARD ?: ""
        d.serialNumber = ""
        d.macAddress = ""
        d.bluetoothAddress = ""
        d.wifiBssid = ""
        val bv = try {
            // getRadioVersion is called by reflection; a failure is logged and the field is left
            // blank.
            Class.forName("android.os.Build").getMethod("getRadioVersion").invoke(null) as String?
        } catch (e5: Throwable) {
            AppContextHolder.logThrowable(e5)
            ""
        }
        d.radioVersion = bv ?: ""
        d.cpuAbi = ""
        d.hardware = ""
        d.bootloader = ""
        d.fingerprint = ""
        d.buildHost = ""
        // All lines of /proc/version are joined with no separator; an error while reading keeps
        // the text read so far.
        val version = try {
            val fileInputStream = FileInputStream("/proc/version")
            val reader = BufferedReader(InputStreamReader(fileInputStream), 8192)
            val sb2 = StringBuilder("")
            try {
                while (true) {
                    val read = reader.readLine() ?: break
                    sb2.append(read)
                }
            } catch (br: Throwable) {
                AppContextHolder.logThrowable(br)
            } finally {
                try {
                    reader.close()
                } catch (fc: Throwable) {
                    AppContextHolder.logThrowable(fc)
                }
                try {
                    fileInputStream.close()
                } catch (fc2: Throwable) {
                    AppContextHolder.logThrowable(fc2)
                }
            }
            sb2.toString()
        } catch (e4: Throwable) {
            AppContextHolder.logThrowable(e4)
            ""
        }
        d.kernelVersion = version
        d.emulator = false
        d.emulatorScore = 0
        // ROM version per vendor; every recognised vendor currently yields an empty value
        val vendor: String? = try {
            val mf = android.os.Build.MANUFACTURER
            if (android.text.TextUtils.isEmpty(mf)) {
                null
            } else {
                // Lower-casing with the English locale keeps the vendor match independent of the
                // device locale; an empty or unmatched manufacturer gives null, which is stored as
                // "".
                val p = mf.lowercase(java.util.Locale.ENGLISH)
                when {
                    p.contains("huawei") -> ""
                    p.contains("xiaomi") -> ""
                    p.contains("gionee") -> ""
                    p.contains("vivo") -> {
                        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
                            StringBuilder().append("").append("_").append("").toString()
                        } else {
                            ""
                        }
                    }
                    p.contains("meizu") -> ""
                    p.contains("lenovo") -> {
                        val parts = if (!TextUtils.isEmpty("")) "".split("_") else null
                        val first = if (parts != null && parts.size > 0) parts[0] else null
                        if (!TextUtils.isEmpty(first)) first else ""
                    }
                    p.contains("letv") -> ""
                    else -> null
                }
            }
        } catch (e3: java.lang.Exception) {
            AppContextHolder.logThrowable(e3)
            null
        }
        d.romVersion = vendor ?: ""
        val req = Request2(1, 10001, 0)
        req.body = d
        // The reply is decoded against this Cherry template after the send.
        req.replyTemplate = Cherry()
        val wrapped = RequestWrapper(req)
        // sendRequest gets the app context read under the holder lock, while the device id is
        // saved with the caller's context.
        val appContextCopy: Context?
        synchronized(AppContextHolder::class.java) {
            appContextCopy = AppContextHolder.appContext
        }
        val response2 = sendRequest(appContextCopy, wrapped)
        // A failed send is returned unchanged, so the caller sees the stage that failed.
        if (response2.code != 0) return response2
        val tail = ArrayUtils.decode(response2.data, wrapped.replyTemplate)
        if (tail is Cherry) {
            DeviceIdUtils.saveDeviceId(context, tail.text)
            return response2
        }
        return Response2.error(-11)
    }

    /**
     * Returns code 0 with the matching reply item's data, -14 when that item carries an error, or
     * another negative code for the stage that failed.
     */
    fun sendRequest(context: Context?, wrapped: RequestWrapper): Response2 {
        val command = wrapped.command
        var requestBytes = wrapped.bodyBytes
        // Prebuilt bodyBytes take precedence; otherwise the body is serialised in UTF-8.
        if (requestBytes == null) {
            val w = wrapped.body
            val pw = ProtoWriter()
            pw.charset = "UTF-8"
            w.writeTo(pw)
            requestBytes = pw.toByteArray()
        }
        // The old value is compared before the increment, so the first call sends seq 2; when the
        // old value is Int.MAX_VALUE the counter restarts at 1.
        if (msgId++ >= 0x7fff_ff_ff.toInt()) {
            msgId = 1
        }
        val msgInput = TuringConfigMessage()
        msgInput.seq = this.msgId
        msgInput.command = command
        msgInput.state = 0
        msgInput.version = 0
        msgInput.payload = requestBytes
        val cfg: ConfigEntry?
        synchronized(configStore) {
            if (configStore.entry == null) configStore.reload()
            cfg = configStore.entry as ConfigEntry?
        }
        val appId = DeviceIdUtils.getDeviceId(context)
        // The header carries the entry token as status and the stored device id as path.
        config.status = cfg!!.token
        config.path = appId
        if (seqId++ >= 0x7fff_ff_ff.toInt()) seqId = 1
        val env = Envelope()
        env.messages = ArrayList()
        env.messages.add(msgInput)
        env.seq = seqId
        env.header = config
        val pwEnv = ProtoWriter()
        pwEnv.charset = "UTF-8"
        env.writeTo(pwEnv)
        val payload = pwEnv.toByteArray()
        val path = env.header.path
        val id = cfg.appId
        val reqId = env.seq
        val rspId = env.ack
        var uncompressedFlag = 0
        var packed: ByteArray? = null
        try {
            // Payloads of 50 bytes or fewer go as is with flag 1. A longer payload uses the t_2.b
            // result only when it is non-null and shorter: 200 bytes giving 120 sends 120 with
            // flag 0. An exception there returns -13.
            if (payload!!.size > 50) {
                val result = kotlin.jvm.internal.t_2.b(payload)
                if (result != null && result.size < payload.size) {
                    packed = result
                    uncompressedFlag = 0
                } else {
                    packed = payload
                    uncompressedFlag = 1
                }
            } else {
                packed = payload
                uncompressedFlag = 1
            }
        } catch (ignored: java.lang.Exception) {
            packed = null
        }
        if (packed == null) return Response2.error(-13)
        val gameFile = cfg.ticket as ByteArray?
        val rand = cfg.token
        var encrypted: ByteArray? = null
        try {
            val secret = cfg.secret
            // The secret is turned into UTF-8 bytes; a null secret passes null to encrypt.
            val secretBytes = secret?.toByteArray(charset("utf-8"))
            encrypted = CryptoUtils.encrypt(packed, secretBytes)
        } catch (ignored: UnsupportedEncodingException) {
        }
        // The outer frame holds two blocks, tagged 10 and 11. Null strings, zero ids and flag 0
        // are left out, so the flag field appears only when the payload went as is.
        val pw = ProtoWriter()
        pw.charset = "UTF-8"
        pw.reserve(2)
        pw.writeHead(10.toByte(), 0)
        if (rand != null) pw.writeString(rand, 1)
        if (uncompressedFlag != 0) pw.writeInt(uncompressedFlag, 2)
        if (path != null) pw.writeString(path, 3)
        pw.writeInt(id, 4)
        if (reqId != 0) pw.writeInt(reqId, 5)
        if (rspId != 0) pw.writeInt(rspId, 6)
        pw.reserve(2)
        pw.writeHead(11.toByte(), 0)
        val gf = gameFile
        if (gf != null) pw.writeBytes(gf, 1)
        if (encrypted != null) pw.writeBytes(encrypted, 2)
        val envelopeBytes = pw.toByteArray()
        val sender = transport
        // A transport exception becomes -6. Otherwise the transport code and body are copied into
        // the holder that Response2 is built from.
        val outcome: Response2 = if (sender == null) {
            Response2.error(-5)
        } else {
            try {
                val res2 = sender.send(envelopeBytes)
                val o2 = com.squareup.moshi.e0_2(1)
                o2.a = res2.code
                o2.d = res2.body as ByteArray?
                Response2(o2)
            } catch (t: Throwable) {
                Response2.error(-6)
            }
        }
        if (outcome.code != 0) return outcome
        // A reply that does not decode, or has no header, gives -7.
        val cumquat = ArrayUtils.decode(outcome.data, Cumquat()) as Cumquat?
        if (cumquat == null) return Response2.error(-7)
        val header = cumquat.header ?: return Response2.error(-7)

        // Status 2 reloads the config entry so the next attempt uses fresh credentials, and
        // returns -9; any other non-zero status gives -12.
        if (header.status == 2) {
            synchronized(configStore) { configStore.reload() }
            return Response2.error(-9)
        }
        if (header.status != 0) return Response2.error(-12)

        val accessContext = wrapped.replyCommand
        var entry: ConfigEntry? = cfg
        val entryParts = cumquat.sessionData
        // Session data replaces the token while keeping the secret and appId. If it decodes
        // without a token, entry becomes null, so the body is skipped and -7 is returned, though
        // the stored entry is kept.
        if (entryParts != null && entryParts.isNotEmpty()) {
            val runtime = configStore
            val pb = ArrayUtils.decode(entryParts, Codlin()) as Codlin?
            if (pb == null || TextUtils.isEmpty(pb.token)) {
                entry = null
            } else {
                val entryRefresh = ConfigEntry(cfg.secret, cfg.appId, pb.token, pb.tokenType, null)
                entry = entryRefresh
                synchronized(runtime) { runtime.entry = entryRefresh }
            }
        }

        val bodyBytes = cumquat.body
        if (entry != null && bodyBytes != null && bodyBytes.isNotEmpty()) {
            // The flag with value 2 clear means the body is decrypted with the entry's secret, and
            // the flag with value 1 clear means it is then passed through t_2.f. With flags 0 both
            // steps run; with flags 3 the body is used as received.
            val flags = header.flags
            var cleanBody: ByteArray? = bodyBytes
            if (cleanBody.isNotEmpty()) {
                if ((flags and 2) == 0) {
                    try {
                        val mm = entry.secret
                        val mb = mm?.toByteArray(charset("utf-8"))
                        cleanBody = CryptoUtils.decrypt(cleanBody, mb)
                    } catch (ignored: UnsupportedEncodingException) {
                        cleanBody = null
                    }
                }
                cleanBody = if (cleanBody != null && cleanBody.isNotEmpty()) cleanBody else null
                if (cleanBody != null && cleanBody.isNotEmpty()) {
                    if ((flags and 1) == 0) {
                        val unpacked = kotlin.jvm.internal.t_2.f(cleanBody)
                        cleanBody = if (unpacked != null && unpacked.isNotEmpty()) unpacked else null
                    }
                }
            } else cleanBody = null

            if (cleanBody != null && cleanBody.isNotEmpty()) {
                // Only the first item whose command equals replyCommand counts: zero error and
                // sub-code give code 0 with its data; anything else gives -14 with both codes. No
                // matching item falls through to -7.
                val msg = ArrayUtils.decode(cleanBody, Core()) as Core?
                if (msg != null) {
                    val seqList = msg.items
                    if (seqList != null) {
                        val it = seqList.iterator()
                        while (it.hasNext()) {
                            val cand = it.next()
                            if (cand.command != accessContext) continue
                            if (cand.errorCode == 0 && cand.subCode == 0) {
                                val o3 = com.squareup.moshi.e0_2(1)
                                o3.a = 0
                                o3.d = cand.data
                                return Response2(o3)
                            }
                            val o4 = com.squareup.moshi.e0_2(1)
                            o4.a = -14
                            o4.b = cand.errorCode
                            o4.c = cand.subCode
                            return Response2(o4)
                        }
                    }
                }
            }
        }
        return Response2.error(-7)
    }

    /**
     * what 1 registers the device when no id is stored; what 2 sends the RequestWrapper in obj and
     * reports the outcome to its callback.
     */
    override fun handleMessage(msg: Message) {
        val code = msg.what
        if (code == 1) {
            System.currentTimeMillis()
            val context: Context?
            synchronized(AppContextHolder::class.java) {
                context = AppContextHolder.appContext
            }
            if (android.text.TextUtils.isEmpty(
                    DeviceIdUtils.getDeviceId(
                        context
                    )
                )
            ) {
                reportDevice(context)
            }
        } else if (code == 2) {
            val wrapped = msg.obj as RequestWrapper
            val callbackHolder = wrapped.callback
            val context: Context?
            synchronized(AppContextHolder::class.java) {
                context = AppContextHolder.appContext
            }
            if (android.text.TextUtils.isEmpty(
                    DeviceIdUtils.getDeviceId(
                        context
                    )
                )
            ) {
                val reported = reportDevice(context)
                // A failed registration goes straight to the callback, and the request itself is
                // not sent.
                if (reported.code != 0) {
                    callbackHolder.j(reported)
                    return
                }
            }
            var outcome = sendRequest(context, wrapped)
            // Policy value 18 retries any non-zero code; other policies do not retry -7. With
            // maxRetries 3, a request is sent at most 4 times.
            val policy =
                if (wrapped.retryPolicy != null) wrapped.retryPolicy else this.defaultRetryPolicy
            var attemptIndex = 0
            while (attemptIndex < maxRetries) {
                val shouldRetry = when ((policy as com.facebook.login.h0_2).a) {
                    18 -> if (outcome.code != 0) 1 else 0
                    else -> if (outcome.code == -7) 0 else if (outcome.code != 0) 1 else 0
                }
                if (shouldRetry == 0) break
                outcome = sendRequest(context, wrapped)
                attemptIndex += 1
            }
            // Only the outcome of the last attempt reaches the callback.
            wrapped.callback.j(outcome)
        }
    }
}
