/*
 * Runs one of many unrelated deferred jobs through a single Runnable, chosen by the integer tag
 * a_3 and acting on the object b, which each branch casts to the type it expects. Branches cover
 * toolbar menu rebuilding, drawable and list-scroll animation frames, Room invalidation refresh,
 * billing disconnect handling, a WebSocket writer loop, download and game-load timeouts, and user
 * data cleanup. Some branches repost themselves or create a new instance: tag 23 queues a tag 22
 * instance on an executor, and tag 20 schedules a fresh tag 20 instance. The helper a() serves tag
 * 6 and b() serves tag 10; both cast b, so they only work with the matching tag.
 */
package androidx.appcompat.app

import android.content.Context
import android.database.sqlite.SQLiteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.view.menu.MenuBuilder
import androidx.customview.widget.ViewDragHelper
import androidx.room.InvalidationTracker
import androidx.viewpager.widget.ViewPager
import autoscroll.ListScrollHelper
import billing.BillingResults
import billing.ConnectionWatcher
import billing.EventLogs
import com.blankj.utilcode.util.f_2
import com.obdarel.sdk.pri_mini.a0_2
import com.obdarel.sdk.pri_mini.b0_2
import com.obdarel.sdk.pri_mini.c0_2
import com.obdarel.sdk.pri_mini.u2_2
import com.obdarel.sdk.pri_mini.w0_2
import com.elronor.wego_frame.widget.gift.combo.ComboGiftView
import com.elronor.wego_frame.widget.micro.AudioMicroView
import com.elronor.wego_web.activity.CommonWebViewActivity
import downloader.TransferTask
import downloader.core.task.result.cause.EndReason
import drawable.AnimatedDrawableContainer
import gameconfig.GameConfigStore
import gameconfig.text.model.entry.LocalizedText
import gamedownload.GameDownloadTask
import gameload.GameLoadingController
import guard.Guards
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.Locale
import java.util.UUID
import java.util.concurrent.LinkedBlockingQueue
import loadreport.LoadReport
import loadreport.LoadReporter
import org.json.JSONArray
import periodic.PeriodicTask
import sqlitedb.SimpleQuery
import stateflow.StateNotifier
import tech.sud.mgp.R
import tech.sud.mgp.logger.SudLogger
import trace.TraceLog
import userdata.UserDataCleaner
import websocket.SocketClient

/**
 * a_3 selects the branch in run() and b is the branch's target; a b of the wrong type fails with
 * ClassCastException at the cast, and tags with no branch of their own (9, 14 or any unlisted
 * value) fall through to the StateNotifier branch.
 */
class u0_2(@JvmField val a_3: Int,
           @JvmField val b: Any?) : Runnable {

    /**
     * Same as the primary constructor with the arguments swapped, so callers can pass the target
     * first.
     */
    constructor(b: Any?, a_3: Int) : this(a_3, b)

    /**
     * Holds the download task only weakly, so a pending timeout check does not keep a finished
     * task reachable.
     */
    constructor(task: GameDownloadTask) : this(20, WeakReference(task))

    override fun run() {
        when (a_3) {
            0 -> {
                val menuRead = b as ToolbarActionBar
                val dispatch = menuRead.mWindowCallback
                val menu = menuRead.getMenu()

                // Remembers whether dispatch was paused so the finally block resumes it only in
                // that case.
                var isMenuBuilder = false
                if (menu is MenuBuilder) {
                    isMenuBuilder = true
                    // Pauses item-change callbacks so clearing and refilling the menu does not
                    // trigger a refresh for every item.
                    menu.stopDispatchingItemsChanged()
                }
                try {
                    menu.clear()
                    // Both the create and prepare callbacks must accept the menu; if either
                    // returns false the menu is cleared again, leaving it empty rather than half
                    // built.
                    if (!(dispatch.onCreatePanelMenu(0, menu) && dispatch.onPreparePanel(0, null, menu))) {
                        menu.clear()
                    }
                } finally {
                    // Runs even if a callback throws, so the menu never stays stuck with dispatch
                    // paused.
                    if (isMenuBuilder) {
                        (menu as MenuBuilder).startDispatchingItemsChanged()
                    }
                }
            }
            1 -> {
                val drawableRead = b as AnimatedDrawableContainer
                drawableRead.animate(true)
                drawableRead.invalidateSelf()
            }
            2 -> {
                val ef = b as ListScrollHelper
                // One animation frame of auto-scrolling; it reposts itself each frame until the
                // stop condition below is met.
                if (ef.animating) {
                    // A pending reset restarts the scroller's clock at the current time and clears
                    // its stop time.
                    if (ef.needsReset) {
                        ef.needsReset = false
                        // Restart the scroller from now
                        val scroller = ef.scroller
                        val startTime = AnimationUtils.currentAnimationTimeMillis()
                        scroller.startTime = startTime
                        scroller.stopTime = -1L
                        scroller.deltaTime = startTime
                        scroller.stopValue = 0.5f
                    }
                    val lf = ef.scroller
                    // Animation ends once the ramp-down after a set stop time has elapsed, or when
                    // the helper reports it should no longer scroll.
                    if (lf.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > lf.stopTime + lf.rampDownDuration || !ef.shouldAnimate()) {
                        ef.animating = false
                        return
                    }
                    // Sends a single ACTION_CANCEL event (action 3) to the target so it abandons
                    // its own touch gesture once auto-scrolling takes over.
                    if (ef.needsCancel) {
                        ef.needsCancel = false
                        val uptime = SystemClock.uptimeMillis()
                        val lastEvent = MotionEvent.obtain(uptime, uptime, 3, 0.0f, 0.0f, 0)
                        ef.target.onTouchEvent(lastEvent)
                        lastEvent.recycle()
                    }
                    // deltaTime is set only by a start or reset, so zero means the scroller was
                    // never started.
                    if (lf.deltaTime != 0L) {
                        val currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis()
                        val lastReportedOffset = lf.valueAt(currentAnimationTimeMillis)
                        val delta: Long = currentAnimationTimeMillis - lf.deltaTime
                        lf.deltaTime = currentAnimationTimeMillis
                        // The factor 4v(1-v) peaks at 1 when v is 0.5 and falls to 0 at v = 0 or
                        // 1; for example a 16 ms frame with v = 0.5 and velocityY = 2 scrolls 16 *
                        // 1 * 2 = 32 pixels.
                        val scrollOffset = (delta.toFloat() * (-4.0f * lastReportedOffset * lastReportedOffset + lastReportedOffset * 4.0f) * lf.velocityY).toInt()
                        ef.listView.scrollListBy(scrollOffset)
                        // Schedules the next frame on the target view, keeping the loop going.
                        ef.target.postOnAnimation(this)
                    } else {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                }
            }
            3 -> {
                val crux = b as ViewDragHelper
                crux.setDragState(0)
            }
            4 -> {
                Guards.verify(b)
                SystemClock.uptimeMillis()
                throw NullPointerException()
            }
            5 -> {
                val mvar = b as androidx.media.a
                mvar.d.b.remove((mvar.b as androidx.media.l_2).a())
            }
            6 -> {
                val relativeProperty = b as InvalidationTracker
                // Holding the close lock keeps the database from being closed while the refresh
                // reads and clears the modification log.
                val closeLock = relativeProperty.database.closeLock
                closeLock.lock()
                var tableIdsWithPendingChanges: Set<Int>
                try {
                    // The refresh runs only when initialization succeeds, this call is the one
                    // that flips the pending flag from true to false, and no transaction is open;
                    // otherwise it returns without notifying.
                    if (relativeProperty.ensureInitialization() && relativeProperty.pendingRefresh.compareAndSet(true, false) && !relativeProperty.database.inTransaction()) {
                        val connection = relativeProperty.database.openHelper.openWritableDatabase()
                        connection.beginTransactionNonExclusive()
                        try {
                            // Reads and clears invalidated table ids inside one transaction, so
                            // ids are not lost between the read and the delete.
                            tableIdsWithPendingChanges = a()
                            connection.setTransactionSuccessful()
                        } finally {
                            connection.endTransaction()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    // A closed or broken database is logged and treated as no changes, so
                    // observers are simply not notified.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    tableIdsWithPendingChanges = emptySet()
                } catch (e2: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e2)
                    tableIdsWithPendingChanges = emptySet()
                } finally {
                    closeLock.unlock()
                }
                // Observers are notified after the close lock is released, only when at least one
                // table changed.
                if (tableIdsWithPendingChanges.isNotEmpty()) {
                    val observers = b as InvalidationTracker
                    // Iterates under the observer map's lock so observers cannot be added or
                    // removed mid-notification.
                    synchronized(observers.observerMap) {
                        val observerWrapper = observers.observerMap.iterator()
                        while (observerWrapper.hasNext()) {
                            observerWrapper.next().value.notifyByTableInvalidStatus(tableIdsWithPendingChanges)
                        }
                    }
                }
            }
            7 -> {
                val mVar = b as ViewPager
                // Setting the scroll state to idle before populate() lets the pager lay out pages
                // for its settled position.
                mVar.setScrollState(0)
                mVar.populate()
            }
            8 -> {
                val udr = b as ConnectionWatcher
                // Marks the billing client as disconnected and drops its service before reporting
                // the error result to the watcher.
                udr.client.connectionState = 0
                udr.client.billingService = null
                val error = BillingResults.ERROR_RESULT
                udr.client.recordEvent(EventLogs.failure(24, 6, error))
                udr.onResult(error)
            }
            10 -> {
                b()
            }
            11 -> {
                ComboGiftView.onScheduledRun(b as ComboGiftView)
            }
            12 -> {
                AudioMicroView.onScheduledRun(b as AudioMicroView)
            }
            13 -> {
                val webActivity = b as CommonWebViewActivity
                // Fakes page-load progress: it adds 3 every 10 ms and stops once it reaches 96, so
                // from 0 it climbs 0, 3, ..., 96 over 32 steps and then holds.
                if (webActivity.loadingProgress >= 96) return
                webActivity.loadingProgress += 3
                webActivity.requireBinding().progressBar.progress = webActivity.loadingProgress
                webActivity.mainHandler.postDelayed(this, 10)
            }
            15 -> {
                // Rethrows the stored exception unchecked on whichever thread runs this.
                throw RuntimeException(b as Exception)
            }
            16 -> {
                val collectionPolicy = b as Collection<TransferTask>
                // Each queued transfer is told it ended as canceled, with no error cause.
                for (task in collectionPolicy) {
                    task.listener.onTaskEnd(task, EndReason.CANCELED, null)
                }
                return
            }
            17 -> {
                val node = b as TransferTask
                node.listener.onTaskStart(node)
                return
            }
            18 -> {
                (b as PeriodicTask).onTick()
            }
            19 -> {
                val st = b as SocketClient
                // Names the thread after its id so the writer thread is recognizable in thread
                // dumps.
                Thread.currentThread().name = "WebSocketWriteThread-" + Thread.currentThread().id
                try {
                    try {
                        while (true) {
                            if (Thread.interrupted()) {
                                break
                            }
                            // take() blocks until a frame is queued; interrupting the thread ends
                            // the loop through InterruptedException.
                            val bb = SocketClient.getEngine(st).outQueue.take() as ByteBuffer
                            // Writes only up to limit(), so the frame buffer must be flipped or
                            // sized before it is queued.
                            SocketClient.getOutputStream(st).write(bb.array(), 0, bb.limit())
                            SocketClient.getOutputStream(st).flush()
                        }
                    } catch (ex: InterruptedException) {
                        // Flush whatever is still queued
                        val pending = (SocketClient.getEngine(st).outQueue as LinkedBlockingQueue<ByteBuffer>).iterator()
                        // After an interrupt, frames already queued are still written so they are
                        // not dropped on shutdown.
                        while (pending.hasNext()) {
                            val next = pending.next()
                            SocketClient.getOutputStream(st).write(next.array(), 0, next.limit())
                            SocketClient.getOutputStream(st).flush()
                        }
                    }
                } catch (e: IOException) {
                    // Any write failure is handed to the client, and the finally block then closes
                    // the socket and clears the writer-thread reference.
                    SocketClient.handleIoException(st, e)
                } finally {
                    SocketClient.closeSocket(st)
                    SocketClient.setWriteThread(st, null)
                }
            }
            20 -> {
                val downloadTaskWeakReference = b as WeakReference<*>
                val loader = downloadTaskWeakReference.get() as GameDownloadTask?
                if (loader == null || !loader.isRunning()) {
                    return
                }
                // Fails the download if no progress was recorded for more than 60000 ms; abs()
                // also catches a clock that moved backwards by that much.
                if (Math.abs(System.currentTimeMillis() - loader.lastProgressTime) > 60000) {
                    TraceLog.write("download timeout", "SudDownloadTask")
                    SudLogger.d(GameDownloadTask.TAG, "download timeout")
                    loader.fail(-10302, "download timeout")
                    val tracker = loader.progressTracker
                    if (tracker != null) {
                        // Listeners are cleared before canceling so they hear only the timeout
                        // failure, not the cancel.
                        tracker.listeners.clear()
                    }
                    loader.downloader.cancel()
                    return
                }
                loader.checkProgress()
                // Each check posts a new instance 60 s later and records it on the task, so the
                // task can remove the current pending check.
                val runner = u0_2(loader)
                loader.timeoutRunnable = runner
                loader.handler.postDelayed(runner, 60000L)
            }
            21 -> {
                val loadingHandler = b as GameLoadingController
                val panel = loadingHandler.loadingPanel
                if (panel != null) {
                    val progress = panel.progress
                    // The report is sent at most once per timeout, guarded by reportPending.
                    if (loadingHandler.reportPending) {
                        loadingHandler.reportPending = false
                        val loadStats = loadingHandler.loadStats
                        val statistic = loadStats.b as LoadReport?
                        if (statistic != null) {
                            // The timeout code depends on how far loading got
                            val errorField = when {
                                // Progress exactly 80 gives code -10303 and 85 to 99 gives -10304;
                                // any other value, such as 82 or 100, sets no code and sends
                                // nothing.
                                progress == 80 -> {
                                    statistic.errorCode = -10303
                                    statistic.lastErrorCode = -10303
                                    "\u5f15\u64ce\u52a0\u8f7d\u8d85\u65f6"
                                }
                                progress >= 85 && progress < 100 -> {
                                    statistic.errorCode = -10304
                                    statistic.lastErrorCode = -10304
                                    "\u6e38\u620f\u52a0\u8f7d\u8d85\u65f6"
                                }
                                else -> null
                            }
                            if (errorField != null) {
                                (loadStats.b as LoadReport).errorMessage = errorField
                                (loadStats.b as LoadReport).markStep("loadGameTimeout")
                                (loadStats.b as LoadReport).addSteps(loadStats.c as JSONArray?, "loadGame")
                                // The report is submitted with the timeout step, then marked
                                // finished and given a new trace id.
                                LoadReporter.submit(loadStats.b as LoadReport?)
                                (loadStats.b as LoadReport).markStep("loadGameFinished")
                                (loadStats.b as LoadReport).traceId = f_2.r(UUID.randomUUID().toString())
                            }
                        }
                    }

                    // At progress 80 the panel switches to a wait prompt and stops here, skipping
                    // the timeout cancel and finish notification below.
                    if (progress == 80) {
                        val waitPanel = loadingHandler.loadingPanel!!
                        // A dismissed panel is left untouched.
                        if (waitPanel.dismissed) {
                            return
                        }

                        waitPanel.statusText.text = ""
                        waitPanel.waitGroup.visibility = View.VISIBLE

                        val configManager = GameConfigStore.current()
                        val context: Context = waitPanel.context

                        var continueWaitTitle = (configManager?.e as LocalizedText?)?.forLanguage(GameConfigStore.language)
                        // Falls back to the bundled string when the config has no text for the
                        // current language; isEmpty covers both null and empty.
                        if (TextUtils.isEmpty(continueWaitTitle)) {
                            continueWaitTitle = context.getText(R.string.fsm_mgp_continue_wait_tip).toString()
                        }
                        waitPanel.tipText.text = continueWaitTitle

                        val configManager1 = GameConfigStore.current()
                        var continueWaitBtnText = (configManager1?.f as LocalizedText?)?.forLanguage(GameConfigStore.language)
                        if (TextUtils.isEmpty(continueWaitBtnText)) {
                            continueWaitBtnText = context.getText(R.string.fsm_mgp_continue_wait).toString()
                        }
                        waitPanel.actionText.text = continueWaitBtnText

                        waitPanel.detailText.text = waitPanel.detailLabel()
                        return
                    }
                }

                // Reached when there is no panel or progress is not 80; finishNotified ensures the
                // final state is sent only once however often this runs.
                loadingHandler.cancelTimeout()
                if (!loadingHandler.finishNotified) {
                    loadingHandler.finishNotified = true
                    loadingHandler.notifyState(3, 0, 100)
                }
            }
            22 -> {
                a0_2.S(b as String)
            }
            23 -> {
                val cc = b as UserDataCleaner
                // With userKey k and dataId 7 the source is .../user/k/7/data/k/7/tmp and the
                // destination is .../user/k/7/data_clean_tmp/<current millis>, so each run moves
                // to a new, distinct folder.
                val tmpPath = String.format(Locale.US, "sud/mgp/user/%s/%d/data/%s/%d/tmp", cc.userKey, cc.dataId, cc.userKey, cc.dataId)
                val toTmpPath = String.format(Locale.US, "sud/mgp/user/%s/%d/data_clean_tmp", cc.userKey, cc.dataId)
                val toTmpPathNew = String.format(Locale.US, "%s/%d", toTmpPath, System.currentTimeMillis())
                val toTmpPathFull = File(cc.context.filesDir, toTmpPath).absolutePath
                a0_2.e0(toTmpPathFull)
                // A failed rename is only logged; the cleanup task below is still queued.
                val result = File(cc.context.filesDir, tmpPath).renameTo(File(cc.context.filesDir, toTmpPathNew))
                if (!result) {
                    SudLogger.e(UserDataCleaner.TAG, "renameTo tmp failed")
                }

                // Queues a tag 22 instance, which passes the data_clean_tmp parent path to a0_2.S
                // on the cleaner's executor rather than on this thread.
                val mTask = u0_2(22, toTmpPathFull)
                UserDataCleaner.executor.execute(mTask)
            }
            else -> {
                val notifier = b as StateNotifier
                notifier.dispatchValue(notifier.currentValue)
            }
        }
    }

    // Appends this record to the shared file, dropping the oldest entry once the file grows too large
    private fun b() {
        System.currentTimeMillis()
        // Each record is stored as its toString() text, separated from others by commas in one
        // file.
        val data = (b as b0_2).toString()
        // Reads the shared context under the same class lock that guards it.
        val applicationContext: Context = synchronized(u2_2::class.java) {
            u2_2.a_3
        }
        val filesPath = File(applicationContext.getDir("obdarel_pri", 0), w0_2.f)
        // Record size plus one separator; the file is capped at 50 times this.
        val length = data.length + 1
        // The in-process lock serializes writers in this process, and the file lock taken below
        // serializes writers across processes.
        synchronized(c0_2.b) {
            val baos = ByteArrayOutputStream()
            var raf: RandomAccessFile? = null
            var randomlhannel: FileChannel? = null
            var lock: FileLock? = null
            try {
                raf = RandomAccessFile(filesPath, "rw")
                randomlhannel = raf.channel
                lock = randomlhannel.lock()
                var s = data
                // An empty file gets the record alone, with no leading comma.
                if (raf.length() != 0L) {
                    val buf = ByteBuffer.allocate(1024)
                    while (true) {
                        val i = randomlhannel.read(buf)
                        if (i <= 0) {
                            break
                        }
                        baos.write(buf.array(), 0, i)
                        buf.clear()
                    }
                    // New records go at the end, so the oldest is first.
                    s = "$baos,$data"
                    // For a 19-character record the cap is 20 * 50 = 1000 characters; above that
                    // only the text up to and including the first comma is removed, so just one
                    // oldest record is dropped per call.
                    if (s.length > length * 50) {
                        s = s.substring(s.indexOf(",") + 1)
                    }
                }
                // Rewrites from the start; the whole combined text replaces the file contents.
                randomlhannel.position(0L)
                val buffer = ByteBuffer.wrap(s.toByteArray())
                while (buffer.hasRemaining()) {
                    randomlhannel.write(buffer)
                }
                // Truncating to the bytes written removes stale tail bytes when the new text is
                // shorter than the old file.
                randomlhannel.truncate(buffer.position().toLong())
            } catch (throwable: Throwable) {
            } finally {
                // The lock is released only if it was acquired and is still held; release errors
                // are ignored so closing still happens.
                if (lock != null && lock.isValid) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                kotlin.reflect.full.a.b(randomlhannel)
                kotlin.reflect.full.a.b(raf)
            }
        }
    }

    /**
     * Returns the ids of tables flagged invalidated in Room's modification log and then clears
     * those flags; tag 6 calls it inside a transaction.
     */
    fun a(): Set<Int> {
        val record = b as InvalidationTracker
        val result = buildSet {
            val query = record.database.query(SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"))
            query.use { cursor ->
                while (cursor.moveToNext()) {
                    // Column 0 of each row is taken as the table id.
                    val id = cursor.getInt(0)
                    add(id)
                }
            }
        }

        // The cleanup statement runs only when something was invalidated, avoiding a write when
        // there are no changes.
        if (result.isNotEmpty()) {
            check((b as InvalidationTracker).cleanupStatement != null) { "Required value was null." }
            val delete = (b as InvalidationTracker).cleanupStatement
            requireNotNull(delete) { "Required value was null." }
            delete.executeUpdateDelete()
        }
        return result
    }
}
