/*
 * Routes many unrelated library callbacks through one class, where the constructor number a_3
 * picks which static helper each interface method calls. Most methods are a when on a_3 that
 * forwards the argument, cast to the type that branch expects, to a helper elsewhere, so passing
 * the wrong object type throws ClassCastException. onCompleted holds the real logic. Modes 0 to 2
 * react to an enable flag by toggling tracking state, by installing the crash handler and
 * uploading stored crash shield reports, or by uploading error reports. Every other number starts
 * the session tracker in the companion. CrashGuard wraps several steps, skipping blocked classes
 * and taking their throwables.
 */
package com.facebook.appevents.internal

import android.content.Context
import android.text.Editable
import android.util.Log
import anr.EventFlusher
import anr.SessionTracker
import com.blankj.utilcode.util.f_2
import com.facebook.FacebookSdk
import com.facebook.internal.FeatureManager
import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.appcheck.internal.AppCheckTokenResponse
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.reporting.MessagingClientEventExtension
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.MsgDeleteSelfOption
import com.netease.nimlib.sdk.msg.model.SessionMsgDeleteOption
import com.netease.nimlib.session.v_2
import core.AppEventsCallback
import core.FeatureGate
import core.ReportFileFilter
import core.Utilities
import crashguard.CrashGuard
import crashreport.CrashReporter
import errorreport.ErrorReportFile
import graph.RequestFactory
import kotlin.jvm.internal.n_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sdk.BatchRequestTask
import sdk.RequestBatch
import sdk.SdkGate
import sdk.UploadCallback
import shieldreport.ShieldReport
import sorting.ReportComparator
import tracking.TrackingState
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * a_3 is fixed at construction and read by each method that switches on it. A number a method does
 * not list falls to its else branch, so one instance can do different work in each interface.
 */
class a(@JvmField val a_3: Int) : AppEventsCallback, ShapeAppearanceModel.CornerSizeUnaryOperator,
    TextInputLayout.LengthCounter, LibraryVersionComponent.VersionExtractor<Any?>, Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>, OnFailureListener, Transformer<Any?, Any?>, com.netease.nimlib.r.e_2.a {

    /**
     * Mode 0 copies the flag into TrackingState.enabled. Both branches skip the write when
     * CrashGuard has blocked TrackingState, and they pass any throwable to CrashGuard.handle
     * instead of letting it escape.
     */
    override fun onCompleted(enabled: Boolean) {
        when (a_3) {
            0 -> if (enabled) {
                if (!CrashGuard.isBlocked(TrackingState::class.java)) {
                    try {
                        TrackingState.enabled.set(true)
                    } catch (e: Throwable) {
                        CrashGuard.handle(TrackingState::class.java, e)
                    }
                }
            } else {
                if (!CrashGuard.isBlocked(TrackingState::class.java)) {
                    try {
                        TrackingState.enabled.set(false)
                    } catch (e: Throwable) {
                        CrashGuard.handle(TrackingState::class.java, e)
                    }
                }
            }
            1 -> if (enabled) {
                // The lock makes installation happen once even if two callers race. A second call
                // only logs a warning and keeps the existing handler.
                synchronized(CrashReporter.lock) {
                    if (SdkGate.isEnabled()) {
                        androidx.credentials.provider.j_2.P()
                    }
                    if (CrashReporter.instance != null) {
                        Log.w(CrashReporter.TAG, "Already enabled!")
                    } else {
                        // The current default handler is read before it is replaced and is passed
                        // to the new CrashReporter, so it is not lost.
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        val handler = CrashReporter(previousHandler)
                        CrashReporter.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                // Report upload runs only when the CrashShield feature is on, the SDK is enabled
                // and data is not restricted. CrashGuard.enabled is set once the feature is on,
                // whether or not anything was uploaded.
                if (FeatureGate.isEnabled(FeatureManager.Feature.CrashShield)) {
                    f_2.b = true
                    if (SdkGate.isEnabled() && !Utilities.isDataRestricted()) {
                        val reportDir = com.facebook.appevents.cloudbridge.d_2.c()
                        // A missing report directory, or a failed listFiles, gives an empty array,
                        // so no requests are built.
                        val files: Array<File> = if (reportDir == null) {
                            emptyArray()
                        } else {
                            reportDir.listFiles(ReportFileFilter(2)) ?: emptyArray()
                        }
                        val requests = ArrayList<Any?>()
                        for (file in files) {
                            val report = ShieldReport(file)
                            // Invalid reports are skipped. Each valid one becomes its own POST
                            // request, whose body holds the report text under "crash_shield" and
                            // whose path is FacebookSdk.b() followed by "/instruments".
                            if (report.isValid()) {
                                val payload = JSONObject()
                                try {
                                    payload.put("crash_shield", report.toString())
                                    val graphPath = String.format("%s/instruments", FacebookSdk.b())
                                    requests.add(RequestFactory.newPostRequest(null, graphPath, payload, UploadCallback(report, 3)))
                                } catch (e: JSONException) {
                                    // a report that can't be serialized is skipped
                                }
                            }
                        }
                        // All requests go out together as one batch on FacebookSdk.d()'s executor.
                        // With no valid reports, nothing is sent.
                        if (requests.isNotEmpty()) {
                            val batch = RequestBatch(requests)
                            n_2.C(batch)
                            BatchRequestTask(batch).executeOnExecutor(FacebookSdk.d())
                        }
                    }
                    CrashGuard.enabled = true
                }
                FeatureGate.isEnabled(FeatureManager.Feature.ThreadCheck)
            }
            2 -> if (enabled) {
                if (SdkGate.isEnabled() && !Utilities.isDataRestricted()) {
                    val reportDir = com.facebook.appevents.cloudbridge.d_2.c()
                    val files: Array<File> = if (reportDir == null) {
                        emptyArray()
                    } else {
                        reportDir.listFiles(ReportFileFilter(4)) ?: emptyArray()
                    }
                    val reports = ArrayList<ErrorReportFile>()
                    for (file in files) {
                        val report = ErrorReportFile(file)
                        // A report missing its message or timestamp is left out of both the upload
                        // and the list given to the callback.
                        if (report.errorMessage != null && report.timestamp != null) {
                            reports.add(report)
                        }
                    }
                    // Sorting happens before the 1000 cap, so the order set by ReportComparator(3)
                    // decides which reports are sent when there are more. With 1500 reports, the
                    // first 1000 after sorting go out.
                    reports.sortWith(ReportComparator(3))
                    val array = JSONArray()
                    // at most 1000 reports are sent at once
                    var i = 0
                    while (i < reports.size && i < 1000) {
                        array.put(reports[i])
                        i++
                    }
                    // The array is sent under the key "error_reports", and the callback gets the
                    // whole sorted list.
                    com.facebook.appevents.cloudbridge.d_2.h("error_reports", array, UploadCallback(reports, 4))
                }
            }
            else -> b(enabled)
        }
    }

    /**
     * Does not read a_3, so every instance forwards the corner size to MaskableFrameLayout.b.
     */
    override fun apply(size: CornerSize): CornerSize {
        return MaskableFrameLayout.b(size)
    }

    /**
     * Like the corner operator, this ignores a_3 and leaves the counting to TextInputLayout.b.
     */
    override fun countLength(editable: Editable?): Int {
        return TextInputLayout.b(editable)
    }

    /**
     * Modes 6 to 8 each pick their own extractor, and every other mode uses
     * FirebaseCommonRegistrar.a. The argument must be a Context in all cases.
     */
    override fun extract(o: Any?): String {
        return when (a_3) {
            6 -> FirebaseCommonRegistrar.b(o as Context)
            7 -> FirebaseCommonRegistrar.c(o as Context)
            8 -> FirebaseCommonRegistrar.d(o as Context)
            else -> FirebaseCommonRegistrar.a(o as Context)
        }
    }

    /**
     * Every failure is forwarded to FirebaseCrashlytics.a, whatever a_3 is.
     */
    override fun onFailure(e: Exception) {
        FirebaseCrashlytics.a(e)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(o: Any?): Task<Any?> {
        return when (a_3) {
            12 -> PlayIntegrityAppCheckProvider.e(o as AppCheckTokenResponse)
            19 -> FirebaseRemoteConfig.e(o as ConfigContainer)
            20 -> FirebaseRemoteConfig.a(o as ConfigFetchHandler.FetchResponse)
            else -> FirebaseRemoteConfig.c(o as ConfigFetchHandler.FetchResponse)
        } as Task<Any?>
    }

    override fun transform(o: Any?): Any? {
        return when (a_3) {
            // Modes 22 and 23 do the same thing, building a MsgDeleteSelfOption from the packet.
            // Modes 24 to 28 each read the same packet type with their own helper, and any other
            // mode expects an IMMessage instead.
            22 -> MsgDeleteSelfOption(o as com.netease.nimlib.push.packet.b.c_2)
            23 -> MsgDeleteSelfOption(o as com.netease.nimlib.push.packet.b.c_2)
            24 -> SessionMsgDeleteOption.fromProperty(o as com.netease.nimlib.push.packet.b.c_2)
            25 -> com.netease.nimlib.d.b.h.h_2.d(o as com.netease.nimlib.push.packet.b.c_2)
            26 -> com.netease.nimlib.d.b.h.i_2.d(o as com.netease.nimlib.push.packet.b.c_2)
            27 -> v_2.a(o as com.netease.nimlib.push.packet.b.c_2)
            28 -> com.netease.nimlib.d.b.h.k_2.f(o as com.netease.nimlib.push.packet.b.c_2)
            else -> com.netease.nimlib.d.b.i.e_2.d(o as IMMessage)
        }
    }

    override fun apply(o: Any?): Any? {
        return when (a_3) {
            // Mode 14 hands the report to the Crashlytics sender helper. Mode 17 and every other
            // mode serialize the message to bytes, with the else branch expecting a PerfMetric.
            14 -> DataTransportCrashlyticsReportSender.a(o as CrashlyticsReport)
            17 -> (o as MessagingClientEventExtension).toByteArray()
            else -> (o as PerfMetric).toByteArray()
        }
    }

    /**
     * This overload receives the finished task itself. Modes 10 and 11 go to
     * DefaultFirebaseAppCheck helpers, and mode 15 and every other mode go to
     * FcmBroadcastProcessor helpers.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (a_3) {
            10 -> DefaultFirebaseAppCheck.e(task)
            11 -> DefaultFirebaseAppCheck.c(task)
            15 -> FcmBroadcastProcessor.d(task)
            else -> FcmBroadcastProcessor.c(task)
        }
    }

    /**
     * Holds the default onCompleted branch, used for every mode outside 0 to 2. A false flag does
     * nothing.
     */
    companion object {
        // starts the tracker once and schedules its periodic task every 500 ms
        @JvmStatic
        private fun b(enabled: Boolean) {
            if (enabled) {
                synchronized(SessionTracker::class.java) {
                    if (!CrashGuard.isBlocked(SessionTracker::class.java)) {
                        try {
                            // getAndSet(true) returns the previous value, so only the first
                            // enabled call in the process starts anything. Later calls find true
                            // and skip.
                            if (!SessionTracker.started.getAndSet(true)) {
                                if (SdkGate.isEnabled()) {
                                    // Pending reports are sent only while the SDK is enabled, but
                                    // the flusher is scheduled either way.
                                    SessionTracker.sendReports()
                                }
                                if (!CrashGuard.isBlocked(EventFlusher::class.java)) {
                                    try {
                                        // Runs EventFlusher.task right away, then 500 ms after
                                        // each run finishes, since a fixed delay counts from the
                                        // end of the previous run. Runs that take 200 ms each
                                        // start at 0, 700 and 1400 ms.
                                        EventFlusher.executor.scheduleWithFixedDelay(EventFlusher.task, 0L, 500L, TimeUnit.MILLISECONDS)
                                    } catch (e: Throwable) {
                                        CrashGuard.handle(EventFlusher::class.java, e)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(SessionTracker::class.java, e)
                        }
                    }
                }
            }
        }
    }
}
