/*
 * Serves as a listener whose single delegate field takes a different role depending on the
 * constructor and the methods called: a b_2 progress holder, a case-insensitive header map, a
 * cached ServiceInfo, or a SequenceClassifier. Download callbacks look up the task's SlotCache
 * entry through the holder. They reach the PkgDownloadTask through the holder's factory to update
 * byte totals, status, listeners and logs. When a download completes, its file is queued for an
 * MD5 check, and a cancel is mapped to a new status from the task's current one. Service queries
 * bind a remote service, wait up to one second for a binder, then run a b2_2 thread with a further
 * wait of up to one second.
 */
package app.download

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.RemoteException
import android.os.SystemClock
import breakpoint.BlockResponse
import breakpoint.ResponseInfo
import frame.cache.CacheEntry
import frame.cache.FrameCacheEntry
import frame.cache.SlotCache
import frame.cache.SlotFactoryImpl
import callback.TaskCallback
import com.obdarel.sdk.pri_mini.a2_2
import com.obdarel.sdk.pri_mini.b2_2
import com.obdarel.sdk.pri_mini.q_2
import downloader.ByteCounter
import downloader.DownloadListener
import downloader.DownloadTask
import engine.core.download.task.cause.CompletionCause
import engine.core.download.task.cause.RetryInfo
import executors.TaskExecutors
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.n_2
import logging.DebugLog
import pkgtask.Md5Callback
import pkgtask.PkgDownloadTask
import pkgtask.TaskController
import pkgtask.TaskRef
import pool.FramePool
import progress.ProgressCallback
import service.ServiceInfo
import app.task.TaskRunnable
import tech.sud.mgp.core.PkgDownloadStatus
import tech.sud.mgp.logger.SudLogger
import top.zibin.luban.io.b_2

/**
 * Subclasses supply readIdentifier and canFallback. Every other method casts delegate to the one
 * type it expects, so an instance built for one role cannot serve another.
 */
abstract class DownloadTaskListener : q_2, DownloadListener, TaskCallback {
    /**
     * Shared by all roles. a(), b() and queryInfo replace it with a ServiceInfo, which overwrites
     * whatever the instance held before.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Links both ways: the holder's b field points back to this listener, and the download
     * callbacks read that field when the holder has no factory.
     */
    constructor(downloader: b_2) {
        this.delegate = downloader
        downloader.b = this
    }

    /**
     * With a null delegate, isIgnored defers to canFallback and a() queries the service at once.
     */
    constructor(delegate: Any?) {
        this.delegate = delegate
    }

    // Only kind 5 is backed by a case-insensitive header map.
    constructor(kind: Int) {
        // Any other kind leaves delegate null, so getHeaderValue cannot be used on that instance.
        if (kind == 5) {
            this.delegate = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
        }
    }

    /**
     * Start and retry forward the same arguments to the holder's m, so a retry is handled exactly
     * like a fresh start.
     */
    override fun onTaskStart(task: DownloadTask, info: ResponseInfo) {
        (this.delegate as b_2).m(task, info)
    }

    override fun onRetry(
        task: DownloadTask,
        info: ResponseInfo,
        retry: RetryInfo
    ) {
        (this.delegate as b_2).m(task, info)
    }

    override fun onHeadersReceived(task: DownloadTask, headers: Map<String, List<String>>) {}

    override fun onConnectionStart(task: DownloadTask, info: Int, cb: Map<String, List<String>>) {}

    /**
     * Finds the task's cache entry and touches the per-block counter under its lock, but adds no
     * bytes; only onProgress changes totals.
     */
    override fun onResumeProgress(task: DownloadTask, blockIndex: Int, newTotal: Long) {
        val holder = this.delegate as b_2
        val slotCache = holder.d as SlotCache
        task.info()
        val entry = slotCache.findSlot(task)
        if (entry != null) {
            val factory = holder.c as SlotFactoryImpl?
            if (factory != null) {
                val frameEntry = entry as FrameCacheEntry
                synchronized(frameEntry.itemSlots.get(blockIndex) as ByteCounter) {
                    val elapsed = SystemClock.uptimeMillis()
                }
                val pool = factory.framePool
                if (pool != null) {
                    val block = entry.snapshot.blocks.get(blockIndex) as BlockResponse
                    val slots = frameEntry.itemSlots.get(blockIndex) as ByteCounter
                    val taskRef = pool as TaskRef
                }
            } else {
                val listener = holder.b as DownloadTaskListener?
                if (listener != null) {
                    val block = entry.snapshot.blocks.get(blockIndex) as BlockResponse
                    val listenerPool = listener as FramePool
                }
            }
        }
    }

    override fun onProgress(task: DownloadTask, blockIndex: Int, newTotal: Long) {
        val holder = this.delegate as b_2
        val slotCache = holder.d as SlotCache
        task.info()
        val entry = slotCache.findSlot(task)
        if (entry != null) {
            // The map must already hold a value for blockIndex, or the Long cast fails. For
            // example, a block at 4096 that receives 1024 moves to 5120, and the entry-wide total
            // kept in timestamp also grows by 1024.
            val blockTotal = (entry.entries.get(blockIndex) as Long) + newTotal
            entry.entries.put(blockIndex, blockTotal)
            entry.timestamp += newTotal
            val factory = holder.c as SlotFactoryImpl?
            if (factory != null) {
                // With a factory present the entry is a FrameCacheEntry, whose per-block
                // ByteCounter and header counter both receive the same delta.
                val frameEntry = entry as FrameCacheEntry
                (frameEntry.itemSlots.get(blockIndex) as ByteCounter).addBytes(newTotal)
                frameEntry.header.addBytes(newTotal)
                val pool = factory.framePool
                if (pool != null) {
                    val added = entry.entries.get(blockIndex) as Long
                    val slots = frameEntry.itemSlots.get(blockIndex) as ByteCounter
                    val taskRef = pool as TaskRef
                    val latestPool = factory.framePool
                    val totalBytes = entry.timestamp
                    // The task is reached through TaskRef.ref; if that yields null, the method
                    // returns before any listener, status or log update.
                    val downloadTask = (latestPool as TaskRef).ref.get() as PkgDownloadTask? ?: return
                    downloadTask.downloadedBytes = totalBytes
                    val totalSize = downloadTask.totalBytes
                    // Each listener gets the cumulative byte count and the task's total size, not
                    // the delta.
                    for (listener in downloadTask.listeners) {
                        (listener as ProgressCallback).onProgressChanged(totalBytes, totalSize)
                    }
                    // Status is set back to downloading on every progress event, whatever it was
                    // before.
                    downloadTask.updateStatus(PkgDownloadStatus.PKG_DOWNLOAD_DOWNLOADING)
                    val tag = PkgDownloadTask.TAG
                    val builder = StringBuilder("progress mgId:")
                    val mgId = downloadTask.mgId
                    builder.append(mgId)
                    // The same progress message is built twice, once for the tagged logger and
                    // once for DebugLog.
                    com.kongzue.dialogx.dialogs.a.v(builder, " 进度：", totalBytes, "/")
                    SudLogger.d(tag, builder.append(downloadTask.totalBytes).toString())
                    val builder2 = StringBuilder("progress mgId:")
                    builder2.append(mgId)
                    com.kongzue.dialogx.dialogs.a.v(builder2, " 进度：", totalBytes, "/")
                    DebugLog.write(builder2.append(downloadTask.totalBytes).toString(), "SudDownloadTask")
                }
            } else {
                val listener = holder.b as DownloadTaskListener?
                if (listener != null) {
                    val listenerPool = listener as FramePool
                }
            }
        }
    }

    override fun onBlockStart(
        task: DownloadTask,
        blockIndex: Int,
        startOffset: Long
    ) {
    }

    override fun onTaskEnd(
        task: DownloadTask,
        cause: CompletionCause,
        err: Exception?
    ) {
        val holder = this.delegate as b_2
        // Holding the holder's lock keeps two task endings on the same holder from interleaving.
        synchronized(holder) {
            val slotCache = holder.d as SlotCache
            val info = task.info()
            val blockIndex = task.id
            // Removes the task's entry under the cache's own lock, taking it from the lastHit
            // shortcut when the id matches and from the slots map otherwise.
            val entry: CacheEntry? = synchronized(slotCache) {
                if (slotCache.lastHit != null && slotCache.lastHit!!.index == blockIndex) {
                    val last = slotCache.lastHit
                    slotCache.lastHit = null
                    last
                } else {
                    val slot = slotCache.slots.get(blockIndex) as CacheEntry?
                    slotCache.slots.remove(blockIndex)
                    slot
                }
            }
            var slot = entry
            // If nothing was cached, a fresh entry is made from the factory, and bound to the task
            // info when there is one, so end handling still has an entry.
            if (slot == null) {
                val created = slotCache.factory.create(blockIndex)
                slot = created
                if (info != null) {
                    created.bind(info)
                }
            }
            val factory = holder.c as SlotFactoryImpl?
            if (factory != null) {
                val header = (slot as FrameCacheEntry).header
                if (header != null) {
                    synchronized(header) {
                        val timestamp = SystemClock.uptimeMillis()
                    }
                }
                val pool = factory.framePool
                if (pool != null) {
                    val taskRef = pool as TaskRef
                    val task2 = taskRef.ref.get() as PkgDownloadTask?
                    if (task2 != null) {
                        // An error message wins. A canceled task with no message gets "user
                        // cancel" and anything else gets an empty reason. The reason is only
                        // passed on in the failure branch.
                        var reason = err?.message
                        if (reason == null) {
                            if (cause == CompletionCause.CANCELED) {
                                reason = "user cancel"
                            } else {
                                reason = ""
                            }
                        }
                        val printableCause = DebugLog.describe(err)
                        DebugLog.write("taskEnd:" + task2.taskName + "  :mgId:" + task2.mgId + "  cause:" + cause + "  cancelCause:" + task2.status + "  realCause:" + printableCause, "SudDownloadTask")
                        SudLogger.d(PkgDownloadTask.TAG, "taskEnd:" + task2.taskName + "  :mgId:" + task2.mgId + "  cause:" + cause + "  cancelCause:" + task2.status)

                        err?.printStackTrace()
                        // A completed download moves to the file-check status, and its file and
                        // expected MD5 are handed to the shared executor, with Md5Callback
                        // receiving the outcome.
                        if (cause == CompletionCause.COMPLETED) {
                            task2.updateStatus(PkgDownloadStatus.PKG_DOWNLOAD_CHECK_FILE)
                            DebugLog.write("checkMd5:" + task2.taskName + "  :mgId:" + task2.mgId, "SudDownloadTask")
                            SudLogger.d(PkgDownloadTask.TAG, "checkMd5:" + task2.taskName + "  :mgId:" + task2.mgId)
                            val file = task.file()
                            val md5 = task2.checksumInfo.md5 as String?
                            val callback = Md5Callback(task2)
                            TaskExecutors.pool.execute(TaskRunnable(file, 19, md5, callback))
                        } else if (cause == CompletionCause.CANCELED) {
                            // Ordinal 0 counts as an unknown cancel and 3 returns the task to
                            // waiting. Ordinal 2 pauses it, and any other ordinal marks it
                            // canceled and releases it.
                            when (task2.status.ordinal) {
                                0 -> {
                                    task2.unknownCancelCount++
                                    DebugLog.write("unknown cancel:" + task2.unknownCancelCount, "SudDownloadTask")
                                    SudLogger.d(PkgDownloadTask.TAG, "unknown cancel:" + task2.unknownCancelCount)
                                    // For example, with maxUnknownCancelRetries at 3, the first
                                    // two unknown cancels return the task to waiting and the third
                                    // fails it with -10101.
                                    if (task2.unknownCancelCount >= task2.maxUnknownCancelRetries) {
                                        DebugLog.write("unknown cancel callback fail", "SudDownloadTask")
                                        SudLogger.d(PkgDownloadTask.TAG, "unknown cancel callback fail")
                                        task2.fail(-10101, "retry download fail. unknown cancel")
                                    } else {
                                        DebugLog.write("unknown cancel retry download", "SudDownloadTask")
                                        SudLogger.d(PkgDownloadTask.TAG, "unknown cancel retry download")
                                        task2.updateStatus(PkgDownloadStatus.PKG_DOWNLOAD_WAITING)
                                    }
                                }
                                3 -> {
                                    task2.updateStatus(PkgDownloadStatus.PKG_DOWNLOAD_WAITING)
                                }
                                2 -> {
                                    task2.updateStatus(PkgDownloadStatus.PKG_DOWNLOAD_PAUSE)
                                }
                                else -> {
                                    task2.updateStatus(PkgDownloadStatus.PKG_DOWNLOAD_CANCELED)
                                    task2.release()
                                }
                            }
                        } else {
                            // Any cause other than completed or canceled fails the task with code
                            // -1 and the derived reason.
                            task2.fail(-1, reason)
                        }
                        // After every branch, the controller's worker is stopped if the controller
                        // is still reachable.
                        val controller = task2.controllerRef.get() as TaskController?
                        if (controller != null) {
                            val taskPoolWorker = controller.worker
                            taskPoolWorker.stop()
                        }
                    }
                }
            } else {
                val listener = holder.b as DownloadTaskListener?
                if (listener != null) {
                    val listenerPool = listener as FramePool
                }
            }
        }
    }

    /**
     * Reuses only a cached result whose code is 0. A missing or non-zero result triggers a new
     * query, whose result is cached even when it failed.
     */
    override fun a(context: Context): ServiceInfo {
        val info = this.delegate as ServiceInfo?
        if (info == null || info.code != 0) {
            this.delegate = this.queryInfo(context)
        }
        return this.delegate as ServiceInfo
    }

    /**
     * rc stays -1 if binding throws and carries -100 or -105 when binding fails. Otherwise it
     * takes the code from runWithTimeout. Any Throwable is swallowed, so a ServiceInfo is returned
     * in every case.
     */
    fun queryInfo(context: Context): ServiceInfo {
        val serviceName = AtomicReference<String?>("")
        val messenger = AtomicReference<Any?>()
        val iBinder = AtomicReference<Any?>()
        var rc = -1
        try {
            rc = bindRemoteService(context, messenger, iBinder)
            if (rc == 0) {
                rc = runWithTimeout(context, messenger, iBinder, serviceName)
            }
        } catch (ignored: Throwable) {}
        return ServiceInfo(
            serviceName.get(),
            rc
        )
    }

    fun runWithTimeout(
        context: Context,
        messenger: AtomicReference<Any?>,
        iBinder: AtomicReference<Any?>,
        serviceName: AtomicReference<String?>
    ): Int {
        // The thread gets the shared holders and this lock. The method returns whatever result
        // holds when the wait ends, which is 0 unless the thread stored another code by then.
        val lock = Object()
        val result = AtomicReference(0)
        b2_2(
            this,
            messenger,
            result,
            serviceName,
            context,
            iBinder,
            lock
        ).start()
        synchronized(lock) {
            try {
                // wait needs the lock's monitor, hence the synchronized block. It lasts at most
                // one second and ends sooner if the lock is notified.
                lock.wait(1000L)
            } catch (ignored: Throwable) {
            }
        }
        return result.get() as Int
    }

    companion object {
        // Returns -100 when the service cannot be bound and -105 when no binder arrives in time.
        @JvmStatic
        fun bindRemoteService(
            context: Context,
            messenger: AtomicReference<Any?>,
            iBinder: AtomicReference<Any?>
        ): Int {
            // This lock goes to a2_2 together with the holders it may fill, and the method below
            // waits on it.
            val lock = Object()
            val intent = Intent(n_2.d(n_2.m))
            intent.component =
                ComponentName(n_2.d(n_2.i), n_2.d(n_2.j))
            val connection = a2_2(
                messenger,
                iBinder,
                lock
            )
            // Flag 1 is Context.BIND_AUTO_CREATE.
            return if (context.bindService(
                    intent,
                    connection,
                    1
                )
            ) {
                // The wait is skipped when the messenger was already set during bindService.
                if (messenger.get() == null) {
                    synchronized(lock) {
                        try {
                            lock.wait(1000L)
                        } catch (ignored: Throwable) {
                        }
                    }
                }
                // With no binder the reading thread never runs to unbind, so the connection is
                // released here.
                if (messenger.get() == null) {
                    context.unbindService(connection)
                    -105
                } else 0
            } else {
                -100
            }
        }
    }

    /**
     * The case-insensitive comparator lets "content-type" find a value stored under
     * "Content-Type". A missing key yields an empty string instead of null.
     */
    fun getHeaderValue(key: String): String {
        return (this.delegate as TreeMap<String, String>).get(key) as String? ?: ""
    }

    fun isIgnored(sequence: CharSequence?, start: Int): Boolean {
        // Start may equal the length but not exceed it or be negative.
        if (sequence == null || start < 0 || sequence.length - start < 0) {
            throw IllegalArgumentException()
        }
        val strategy = this.delegate as SequenceClassifier?
            ?: return this.canFallback()
        // Code 0 means true and 1 means false. Any other code, or no classifier at all, defers to
        // canFallback.
        return when (strategy.classify(sequence, start)) {
            0 -> true
            1 -> false
            else -> this.canFallback()
        }
    }

    /**
     * Unlike a(), this re-queries every time and overwrites any cached ServiceInfo.
     */
    override fun b(context: Context) {
        this.delegate = this.queryInfo(context)
    }

    /**
     * Subclasses read a string from the bound service's binder and may throw RemoteException.
     */
    @Throws(RemoteException::class)
    abstract fun readIdentifier(binder: IBinder): String
    abstract fun canFallback(): Boolean
}
