package app.dispatch;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;


import com.android.billingclient.api.BillingClient;
import callbacks.BoolCallback;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.facebook.FacebookSdk;
import com.facebook.appevents.FlushReason;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.installations.FirebaseInstallations;
import com.qualerix.androidx.widget.MicroWaveView;
import com.qualerix.library_utils.log.LogUtil;
import com.netease.nimlib.push.net.a_2;
import com.opensource.svgaplayer.SVGAImageView;
import com.obdarel.sdk.pri_mini.a0_2;
import com.obdarel.sdk.pri_mini.u2_2;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.widget.ninegrid.NineGridView;
import com.elronor.wego_core.frame.bean.SoundEffectsInfo;
import com.elronor.wego_frame.dialog.effects.SoundManager;
import com.elronor.wego_netease.uikit.session.module.list.MessageListPanel;
import com.elronor.wego_setting.activity.func.DressUpBackpackActivity;
import crashguard.CrashGuard;
import app.ui.binding.ActivityDressUpBackpackBinding;
import filter.ViewFilter;
import indexing.IndexingManager;
import indexing.IndexingTask;
import indexing.ViewIndexer;
import ioutil.StreamUtils;
import network.SdkRequest;
import app.billing2.BillingManager;
import app.billing2.SetupListener;
import queue.Queue;
import queue.QueueTask;
import requests.ApiRequest;
import support.AttributionInfo;
import support.Checker;
import support.EventProcessor;
import support.PendingCheck;
import viewscan.ViewScanner;
import viewscan.ViewTreeUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Runs one of many unrelated jobs, chosen by action. Each case casts target to the type it
 * expects, so a mismatched pair only fails with ClassCastException when run() is called.
 */
public final class ButtonClickListener implements Runnable {
    public final int action;
    public final Object target;

    /**
     * Nothing is checked here. Action 16 has no case, so it and any unlisted value reach the
     * default branch.
     */
    public ButtonClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case returns; none falls through into the next.
        switch (this.action) {
            case 0: {
                Activity activity = (Activity) this.target;
                // An activity that is already finishing is left alone.
                if (!activity.isFinishing()) {
                    androidx.core.app.ActivityCompat.recreate(activity);
                }
                return;
            }
            case 1: {
                ArrayList arrayList = (ArrayList) this.target;
                for (Object view : arrayList) ((View) view).setVisibility(View.INVISIBLE);
                return;
            }
            case 2:
                androidx.fragment.app.c0_2.p((androidx.fragment.app.c0_2) this.target);
                return;
            case 3: {
                androidx.room.r_2 room = (androidx.room.r_2) this.target;
                // The flag is cleared and i is updated under lock m before h is closed. An
                // IOException from close escapes run() unchecked through sneakyThrow.
                synchronized (room.m) {
                    room.g = false;
                    room.i.d();
                    Closeable closeable = room.h;
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            throw sneakyThrow(e);
                        }
                    }
                }
                return;
            }
            case 4:
                BaseLoadMoreModule.d((BaseLoadMoreModule) this.target);
                return;
            case 5: {
                FlushReason flushReason = (FlushReason) this.target;
                // Skipped while CrashGuard blocks the class. Any Throwable is reported to
                // CrashGuard instead of propagating. Cases 7, 8 and 9 follow the same rule.
                if (!CrashGuard.isBlocked(com.facebook.appevents.d_2.class)) {
                    try {
                        com.facebook.appevents.d_2.d(flushReason);
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(com.facebook.appevents.d_2.class, e);
                    }
                }
                return;
            }
            case 6:
                com.facebook.appevents.cloudbridge.m_2.a((SdkRequest) this.target);
                return;
            case 7: {
                String appId = (String) this.target;
                if (!CrashGuard.isBlocked(IndexingManager.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        AttributionInfo attributionInfo = androidx.credentials.provider.j_2.o(FacebookSdk.a());
                        // The positions are fixed: model, attribution id, "0", "1"/"0", locale.
                        // Empty strings hold a slot when a value is missing.
                        JSONArray extInfoArray = new JSONArray();
                        String model = Build.MODEL;
                        extInfoArray.put(model == null ? "" : model);
                        if ((attributionInfo != null ? attributionInfo.getAttributionId() : null) != null) {
                            extInfoArray.put(attributionInfo.getAttributionId());
                        } else {
                            extInfoArray.put("");
                        }
                        extInfoArray.put("0");
                        extInfoArray.put(com.facebook.appevents.internal.d_2.m() ? "1" : "0");
                        Locale locale = null;
                        try {
                            // A failed resource lookup or a null locale falls back to
                            // Locale.getDefault().
                            locale = FacebookSdk.a().getResources().getConfiguration().locale;
                        } catch (Exception ignored) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                        }
                        // For example, English/US gives "en_US", and a locale with no country
                        // gives "en_".
                        extInfoArray.put(locale.getLanguage() + "_" + locale.getCountry());
                        String extInfo = extInfoArray.toString();
                        bundle.putString("device_session_id", IndexingManager.getDeviceSessionId());
                        bundle.putString("extinfo", extInfo);
                        // For example, appId "123" gives "123/app_indexing_session".
                        String path = String.format(Locale.US, "%s/app_indexing_session", appId);
                        JSONObject response = ApiRequest.create(path, bundle, null).execute().jsonObject;
                        AtomicBoolean indexingEnabled = IndexingManager.indexingEnabled;
                        // A null response or a missing key counts as disabled.
                        indexingEnabled.set(response != null && response.optBoolean("is_app_indexing_enabled", false));
                        if (!indexingEnabled.get()) {
                            IndexingManager.activeSession = null;
                        } else {
                            ViewIndexer viewIndexer = IndexingManager.viewIndexer;
                            if (viewIndexer != null) {
                                viewIndexer.start();
                            }
                        }
                        // Reached only when nothing above threw. After a throw, the flag keeps its
                        // old value.
                        IndexingManager.isCheckingSession = false;
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(IndexingManager.class, e);
                    }
                }
                return;
            }
            case 8: {
                IndexingTask indexingTask = (IndexingTask) this.target;
                if (!CrashGuard.isBlocked(IndexingTask.class)) {
                    try {
                        indexingTask.execute();
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(IndexingTask.class, e);
                    }
                }
                return;
            }
            case 9: {
                ViewScanner viewScanner = (ViewScanner) this.target;
                if (!CrashGuard.isBlocked(ViewScanner.class)) {
                    try {
                        Reference reference = viewScanner.activityRef;
                        try {
                            View rootView = com.facebook.appevents.internal.d_2.k((Activity) reference.get());
                            Activity activity = (Activity) reference.get();
                            // The reference is read twice, and both the root view and the activity
                            // must be non-null.
                            if (rootView != null && activity != null) {
                                for (View child : (ArrayList<View>) ViewTreeUtils.collectViews(rootView)) {
                                    if (ViewFilter.isIgnored(child)) {
                                        continue;
                                    }
                                    String text = ViewTreeUtils.getText(child);
                                    // Only views with 1 to 300 characters of text are passed on.
                                    if (text.length() > 0 && text.length() <= 300) {
                                        String localClassName = activity.getLocalClassName();
                                        androidx.credentials.provider.j_2.e(child, rootView, localClassName);
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    } catch (Throwable e) {
                        CrashGuard.handleThrowable(ViewScanner.class, e);
                    }
                }
                return;
            }
            case 10:
                EventProcessor.process((EventProcessor) this.target);
                return;
            case 11: {
                PendingCheck pendingCheck = (PendingCheck) this.target;
                boolean result = Checker.check(pendingCheck.key);
                // The callback runs synchronously on this thread with the check result.
                pendingCheck.callback.onResult(result);
                return;
            }
            case 12:
                // nothing to run for this target
                return;
            case 13:
                ((DeviceAuthDialog) this.target).C();
                return;
            case 14:
                WorkInitializer.b((WorkInitializer) this.target);
                return;
            case 15:
                CarouselLayoutManager.a((CarouselLayoutManager) this.target);
                return;
            case 17:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            case 18:
                FirebaseInstallations.b((FirebaseInstallations) this.target);
                return;
            case 19: {
                BillingManager billingManager = (BillingManager) this.target;
                BillingClient billingClient = billingManager.getBillingClient();
                if (billingClient != null) {
                    billingClient.startConnection(new SetupListener(billingManager));
                } else {
                    LogUtil.e("BillingManager", "startServiceConnection --> _billingClient purchasesResult is null.");
                }
                return;
            }
            case 20:
                ((MicroWaveView) this.target).invalidate();
                return;
            case 21:
                com.netease.nimlib.m.d_2.c((com.netease.nimlib.m.d_2) this.target);
                return;
            case 22:
                a_2.c((a_2) this.target);
                return;
            case 23:
                com.netease.nimlib.push.net.lbs.c_2.a((com.netease.nimlib.push.net.lbs.c_2) this.target);
                return;
            case 24: {
                com.opensource.svgaplayer.j_2 parseCallback = (com.opensource.svgaplayer.j_2) this.target;
                if (parseCallback != null) {
                    // The callback must be a p, or the cast throws.
                    com.opensource.svgaplayer.p errorTarget = (com.opensource.svgaplayer.p) parseCallback;
                    SVGAImageView imageView = errorTarget.a;
                    if (imageView != null) {
                        BoolCallback onError = imageView.getOnError$com_opensource_svgaplayer();
                        if (onError != null) {
                            onError.invoke(imageView);
                        }
                    }
                    // Cleared after the callback, so a later run finds no view and does not call
                    // onError again.
                    errorTarget.a = null;
                }
                return;
            }
            case 25:
                NineGridView.onPostedLayout((NineGridView) this.target);
                return;
            case 26: {
                Application context = (Application) this.target;
                Object result;
                try {
                    File externalFilesDir = context.getExternalFilesDir(null);
                    File rootDir = new File((externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + "/audio/effects/");
                    if (rootDir.exists()) {
                        LogUtil.d("SoundManager", "rootDir: exists");
                    } else {
                        LogUtil.d("SoundManager", "mkdirs: " + rootDir.mkdirs());
                    }
                    String[] effectAssets = SoundManager.effectAssets;
                    // The bound is fixed at 8, so effectAssets and effectInfos must each hold at
                    // least 8 entries. The second loop uses extraAssets.length, so extraInfos must
                    // be at least that long.
                    for (int index = 0; index < 8; index++) {
                        String asset = effectAssets[index];
                        File file = new File(rootDir, a0_2.O(asset));
                        // An existing file is kept as it is; only its path is recorded.
                        if (!file.exists()) {
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                InputStream input = context.getAssets().open(asset);
                                stream.write(u2_2.O(input));
                            } catch (Throwable e) {
                                // The stream is closed with the failure attached and the failure
                                // is rethrown. That ends both loops, and later entries keep their
                                // previous paths.
                                StreamUtils.closeFinally(stream, e);
                                throw e;
                            }
                            StreamUtils.closeFinally(stream, null);
                        }
                        SoundEffectsInfo info = (SoundEffectsInfo) SoundManager.effectInfos.get(index);
                        info.setFilePath(file.getAbsolutePath());
                    }
                    String[] extraAssets = SoundManager.extraAssets;
                    int length = extraAssets.length;
                    for (int index = 0; index < length; index++) {
                        String asset = extraAssets[index];
                        File file = new File(rootDir, a0_2.O(asset));
                        if (!file.exists()) {
                            FileOutputStream stream = new FileOutputStream(file);
                            try {
                                InputStream input = context.getAssets().open(asset);
                                stream.write(u2_2.O(input));
                            } catch (Throwable e) {
                                StreamUtils.closeFinally(stream, e);
                                throw e;
                            }
                            StreamUtils.closeFinally(stream, null);
                        }
                        SoundEffectsInfo info = (SoundEffectsInfo) SoundManager.extraInfos.get(index);
                        info.setFilePath(file.getAbsolutePath());
                    }
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    // Any failure is only printed; nothing is rethrown to the caller.
                    result = ResultKt.createFailure(e);
                }
                Throwable error = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (error != null) {
                    error.printStackTrace();
                }
                return;
            }
            case 27: {
                Queue queue = (Queue) this.target;
                Object item;
                try {
                    // take() blocks this thread until an item is queued. An interruption is
                    // rethrown unchecked.
                    item = queue.pending.take();
                } catch (Exception e) {
                    throw sneakyThrow(e);
                }
                // The item is handed on after a 100 ms delay.
                com.blankj.utilcode.util.c0_2.a.postDelayed(new QueueTask(queue, item, 1), 100L);
                return;
            }
            case 28:
                MessageListPanel.onPostedRefresh((MessageListPanel) this.target);
                return;
            default: {
                DressUpBackpackActivity dressUpBackpackActivity = (DressUpBackpackActivity) this.target;
                // _binding must be non-null when this runs.
                ActivityDressUpBackpackBinding activityDressUpBackpackBinding = dressUpBackpackActivity._binding;
                ViewsKt.setGone(activityDressUpBackpackBinding.vapAnimView);
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // This never returns. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)". The cast is erased, so any Throwable passes through unchanged.
        throw (T) thrown;
    }
}
