/*
 * Holds four untyped argument slots and an integer selector. On run() it casts the slots to the
 * types that selector expects and performs one of eight operations: finishing a core runtime
 * download, replacing and loading a game package, handling an SDK token lookup with retries,
 * forwarding to two static helpers, predicting an app event for a clicked view, or querying
 * product or SKU details through a reflective billing client with a dynamic-proxy listener.
 * Callers must fill the slots in the order the chosen branch casts them, or a ClassCastException
 * follows. Branches 0, 1 and 2 skip their work when CrashGuard flags their class, and hand any
 * throwable to it.
 */
package app.iap.purchase;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.iap.InAppPurchaseUtils$IAPProductType;
import com.facebook.appevents.ml.ModelManager$Task;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import kotlin.jvm.internal.Intrinsics;
import com.obdarel.sdk.pri_mini.x1_2;

import callback.PackageLoadCallback;
import app.core.AppGlobals;
import files.FileUtils;
import gamepackage.GamePackageInfo;
import initsdk.InitTask;
import initsdk.SdkInitializer;
import instrument.CrashGuard;
import listener.CoreListener;
import log.LogWriter;
import manager.RealSudGameCoreManager;
import manager.RealSudGamePackageManager;
import ml.ModelRunner;
import net.BaseResponse;
import runtime.CoreLoader;
import sdk.Flags;
import sdk.SdkBase;
import suggestions.FeatureExtractor;
import suggestions.PredictionHistory;
import suggestions.ViewOnClickListener;
import util.AppUtils;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tech.sud.mgp.core.ISudListenerInitSDK;
import tech.sud.mgp.logger.SudLogger;

/**
 * Deferred task whose {@code taskId} selects which captured operation runs.
 */
public final class TaskRunnable
implements Runnable {
    /**
     * Values 0 through 6 pick a case. Any other value runs the default branch, which finishes a
     * core runtime download.
     */
    public final int taskId;
    /**
     * Its runtime type depends on taskId, for example RealSudGameCoreManager for the default
     * branch and BillingClientWrapper for 0.
     */
    public final Object primary;
    /**
     * Like primary, each slot is cast by its branch in primary, secondary, tertiary, quaternary
     * order, so swapped arguments fail only when run() executes.
     */
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * The selector comes last, after the four slot values, which are stored in the order passed.
     */
    public TaskRunnable(Object p_primary, Object p_secondary, Object p_tertiary, Object p_quaternary, int p_taskId) {
        this.taskId = p_taskId;
        this.primary = p_primary;
        this.secondary = p_secondary;
        this.tertiary = p_tertiary;
        this.quaternary = p_quaternary;
    }

    @Override
    public final void run() {
        // Cases 1 through 6 and the default return inside the switch. Case 0 is empty and falls
        // out, so the code after the switch runs only for taskId 0.
        switch (this.taskId) {
            default: {
                RealSudGameCoreManager coreManager = (RealSudGameCoreManager)this.primary;
                Object extra = this.secondary;
                CoreLoader loader = (CoreLoader)this.tertiary;
                CoreListener coreListener = (CoreListener)this.quaternary;
                // Dereferences the manager, so a null primary throws NullPointerException before
                // the download result is examined.
                coreManager.getClass();
                // A secondary that is not Flags, including null, is reported as empty core info.
                // Loading needs both enabled and visible true; for example, enabled true with
                // visible false reports copy runtime fail.
                if (extra instanceof Flags) {

                    Flags _flags = (Flags)extra;
                    boolean unzipped = _flags.enabled;
                    boolean copied = _flags.visible;
                    if (unzipped) {
                        if (copied) {
                            // Loads with the app key of the manager's SdkBase. Every failure path
                            // instead calls notifyFailure with code -1 and a fixed message, then
                            // logs it twice.
                            loader.load(((SdkBase)coreManager.sdkBase).appKey, coreListener);
                            LogWriter.write("onDownloadSuccess success", "RealSudGameCoreManager");
                            SudLogger.d(SdkBase.TAG, "onDownloadSuccess success");
                        } else {
                            coreManager.notifyFailure(-1, "copy runtime fail", coreListener);
                            LogWriter.write("onDownloadSuccess copy runtime fail", "RealSudGameCoreManager");
                            SudLogger.d(SdkBase.TAG, "onDownloadSuccess copy runtime fail");
                        }
                    } else {
                        coreManager.notifyFailure(-1, "unzip fail", coreListener);
                        LogWriter.write("onDownloadSuccess unzip fail", "RealSudGameCoreManager");
                        SudLogger.d(SdkBase.TAG, "onDownloadSuccess unzip fail");
                    }
                } else {
                    coreManager.notifyFailure(-1, "core info empty", coreListener);
                    LogWriter.write("onDownloadSuccess core info empty", "RealSudGameCoreManager");
                    SudLogger.d(SdkBase.TAG, "onDownloadSuccess core info empty");
                }
                return;
            }
            case 6: {
                x1_2 holder = (x1_2)this.primary;
                File packageFile = (File)this.secondary;
                GamePackageInfo packageInfo = (GamePackageInfo)this.tertiary;
                PackageLoadCallback loadCallback = (PackageLoadCallback)this.quaternary;
                // Dereferences the holder, so a null primary fails before anything is logged.
                holder.getClass();
                LogWriter.write("processor onDownloadSuccess \u5b50\u7ebf\u7a0bstart:" + packageFile.getAbsolutePath(), "RealSudGamePackageManager");
                RealSudGamePackageManager packageManager = (RealSudGamePackageManager)holder.b;
                long gameId = packageInfo.gameId;
                // The lookup key is the decimal string of the game id; for example, gameId 42
                // searches "42".
                GamePackageInfo oldInfo = packageManager.packageStore.findPackage(String.valueOf(gameId));
                // Remove the previously stored package if it is not the one just downloaded
                if (oldInfo != null && !TextUtils.isEmpty(oldInfo.fileName)) {
                    // The old path comes from the stored version's directory and file name. When
                    // it equals the new file, it is kept, since deleting it would remove the
                    // package about to load.
                    File oldFile = new File(packageManager.getPackageDir(oldInfo.version), oldInfo.fileName);
                    if (!oldFile.equals(packageFile)) {
                        String oldPath = oldFile.getAbsolutePath();
                        LogWriter.write("deleteOldPackage oldFile:" + oldPath + " newFile:" + packageFile.getAbsolutePath(), "RealSudGamePackageManager");
                        FileUtils.deleteFile(oldPath);
                    }
                }
                // Runs whether or not an old package was found or deleted; the callback receives
                // whatever loadPackage returns.
                loadCallback.onResult(((RealSudGamePackageManager)holder.b).loadPackage(packageInfo, packageFile));
                return;
            }
            case 5:

            {
                SdkInitializer initializer = (SdkInitializer)this.primary;
                BaseResponse response = (BaseResponse)this.secondary;
                String appKey = (String)this.tertiary;
                InitTask task = (InitTask)this.quaternary;
                String tag = SdkInitializer.TAG;
                initializer.getClass();

                // With no init task there is no listener to proceed or fail, so the result is
                // dropped.
                if (task==null) {
                    return;
                }

                // A non-empty tertiary string counts as success: it is stored as sdkTokenUrl and
                // the task proceeds. The response is read only on the failure path.
                if (!TextUtils.isEmpty(appKey)) {
                    initializer.sdkTokenUrl = appKey;
                    task.proceed();
                    return;
                }

                int errorCode = response.retCode;
                // Joins the app id, test-environment flag, return code and a fixed hint, then
                // retMsg when non-null, with no separator before it.
                StringBuilder errorMessage = new StringBuilder();
                errorMessage.append("getFQSInfo fail appId=" + AppGlobals.appId);
                errorMessage.append(" isTestEnv=" + AppGlobals.enabled);
                errorMessage.append(" ");
                errorMessage.append(" ret_code=" + errorCode);
                errorMessage.append(" null == getSDKTokenUrl || getSDKTokenUrl.isEmpty(), Please contact SUD, Open production environment service");
                String PRINT_SEPARATOR = response.retMsg;

                if (PRINT_SEPARATOR != null) {
                    errorMessage.append(PRINT_SEPARATOR);
                }
                int corePoolSize = task.maxRetries;
                // Retry while attempts remain, otherwise report the failure
                if (corePoolSize>0) {

                    int retryCount  = task.attempt;
                    if (corePoolSize > retryCount) {
                        SdkInitializer owner = task.initializer;
                        Context context = task.context;
                        String taskAppId = task.appId;
                        String taskAppKey = task.appKey;
                        boolean testEnv = task.isTestEnv;
                        ISudListenerInitSDK listener = task.listener;
                        int nextAttempt = task.attempt + 1;
                        InitTask nextTask = new InitTask(owner, context, taskAppId, taskAppKey, testEnv, listener, task.maxRetries, nextAttempt);
                        // The retry builds a new InitTask instead of changing the old one,
                        // carrying over context, ids, environment flag and listener, and passes
                        // the incremented attempt to requestFqsInfo too.
                        owner.requestFqsInfo(taskAppId, nextAttempt, nextTask);

                    }else {
                        task.listener.onFailure(errorCode, errorMessage.toString());
                    }
                } else {
                    task.listener.onFailure(errorCode, errorMessage.toString());
                }

            return;
            }
            case 4: {
                // Passes the four slots, cast in order, to UserMetadata's static method a, with no
                // checks or error handling of its own.
                UserMetadata.a((UserMetadata)this.primary, (String)this.secondary, (Map)this.tertiary, (List)this.quaternary);
                return;
            }
            case 3: {
                // Same pattern as case 4, forwarding to DefaultScheduler's static method a.
                DefaultScheduler.a((DefaultScheduler)this.primary, (TransportContext)this.secondary, (TransportScheduleCallback)this.tertiary, (EventInternal)this.quaternary);
                return;
            }
            case 2: {
                JSONObject viewData = (JSONObject) this.primary;
                String string = (String)this.secondary;
                ViewOnClickListener clickListener = (ViewOnClickListener)this.tertiary;
                String string2 = (String)this.quaternary;
                HashSet viewsTracked = ViewOnClickListener.viewsTracked;
                // When CrashGuard has flagged ViewOnClickListener, no prediction runs.
                if (CrashGuard.isObjectCrashing(ViewOnClickListener.class)) {
                    return;
                }

                try {
                    // Null arguments fail these checks and reach the outer catch, which hands the
                    // throwable to CrashGuard.
                    Intrinsics.checkNotNullParameter(viewData, "$viewData");
                    Intrinsics.checkNotNullParameter(string, "$buttonText");
                    Intrinsics.checkNotNullParameter(clickListener, "this$0");
                    Intrinsics.checkNotNullParameter(string2, "$pathID");
                    try {
                        // The app name is lower-cased before extraction, so dense and text
                        // features both receive the same form.
                        String appName = AppUtils.getAppName(FacebookSdk.a()).toLowerCase();
                        Intrinsics.checkNotNullExpressionValue(appName, "this as java.lang.String).toLowerCase()");
                        float[] denseFeatures = FeatureExtractor.getDenseFeatures(appName, viewData);
                        String textFeature = FeatureExtractor.getTextFeature(string, clickListener.activityName, appName);
                        // A null dense feature vector ends the branch without a prediction or a
                        // record.
                        if (denseFeatures != null) {
                            // The model gets a one-row batch, so only the first result is read. An
                            // empty result array throws here and is swallowed by the inner catch.
                            String[] stringArray = ModelRunner.predict(ModelManager$Task.MTML_APP_EVENT_PREDICTION, new float[][]{denseFeatures}, new String[]{textFeature});
                            if (stringArray == null) return;
                            String predictedEvent = stringArray[0];

                            // Every prediction, including "other", is recorded under the path id
                            // before "other" returns early.
                            PredictionHistory.addPrediction(string2, predictedEvent);
                            if (Intrinsics.areEqual(predictedEvent, "other")) return;

                            HashSet set = ViewOnClickListener.viewsTracked;
                            androidx.credentials.provider.j_2.L(predictedEvent, string, denseFeatures);
                        }
                    } catch (Exception ignored) {
                        // prediction failures are ignored
                    }

                } catch (Throwable throwable) {
                    CrashGuard.handleThrowable(ViewOnClickListener.class, throwable);
                }
                return;
            }
            case 1: {
                FeedbackViewModel feedbackViewModel = (FeedbackViewModel)this.primary;
                Runnable runnable = (Runnable)this.secondary;
                InAppPurchaseUtils$IAPProductType iAPProductType = (InAppPurchaseUtils$IAPProductType)this.tertiary;
                List list = (List)this.quaternary;
                ViewModelCompanion companion = FeedbackViewModel.Companion;


                if (CrashGuard.isObjectCrashing(FeedbackViewModel.class)) {
                    return;
                }

                try {
                    Intrinsics.checkNotNullParameter(feedbackViewModel, "this$0");
                    Class listenerClass = feedbackViewModel.productDetailsListenerClass;
                    Intrinsics.checkNotNullParameter(runnable, "$completionHandler");
                    Intrinsics.checkNotNullParameter(iAPProductType, "$productType");
                    Intrinsics.checkNotNullParameter(list, "$productIds");
                    Class[] interfaces = new Class[]{listenerClass};
                    // Calls on the proxy go to a ListenerInvocationHandler holding the view model
                    // and a one-element array wrapping the completion handler. The proxy uses the
                    // listener class's own class loader.
                    Object proxy = Proxy.newProxyInstance(listenerClass.getClassLoader(), interfaces, new ListenerInvocationHandler(feedbackViewModel, new Object[]{runnable}));
                    Object queryParams = feedbackViewModel.createQueryParams(iAPProductType, list);
                    // Without query params no query is issued, and the proxy just built goes
                    // unused.
                    if (queryParams == null) return;
                    // The billing client is read only while the view model is not flagged as crashing
                    Object billingClient = null;
                    if (!CrashGuard.isObjectCrashing(feedbackViewModel)) {
                        try {
                            billingClient = feedbackViewModel.billingClient;
                        } catch (Throwable throwable) {
                            CrashGuard.handleThrowable(feedbackViewModel, throwable);
                        }
                    }
                    // When the view model is flagged, the client stays null and that null is what
                    // gets passed.
                    ReflectionUtils.invokeMethod(feedbackViewModel.billingClientClass, billingClient, feedbackViewModel.queryProductDetailsMethod, queryParams, proxy);
                } catch (Throwable throwable) {
                    CrashGuard.handleThrowable(FeedbackViewModel.class, throwable);
                }
                return;
            }
            case 0:
        }

        // Queries SKU details like case 1, but through BillingClientWrapper. The completion
        // handler goes to the invocation handler directly, and the query params get no null check.
        BillingClientWrapper wrapper = (BillingClientWrapper)this.primary;
        Runnable completionHandler = (Runnable)this.secondary;
        InAppPurchaseUtils$IAPProductType skuType = (InAppPurchaseUtils$IAPProductType)this.tertiary;
        List skuIds = (List)this.quaternary;
        // A flagged BillingClientWrapper class skips the query entirely.
        if (CrashGuard.isObjectCrashing(BillingClientWrapper.class)) {
            return;
        }

        try {
            Intrinsics.checkNotNullParameter(wrapper, "this$0");
            Class listenerClass = wrapper.skuDetailsListenerClass;
            Intrinsics.checkNotNullParameter(completionHandler, "$completionHandler");
            Intrinsics.checkNotNullParameter(skuType, "$skuType");
            Intrinsics.checkNotNullParameter(skuIds, "$skuIDs");
            // Calls on this proxy reach a ListenerInvocationHandler holding the wrapper and the
            // completion handler.
            Object obj = Proxy.newProxyInstance(listenerClass.getClassLoader(), new Class[]{listenerClass}, new ListenerInvocationHandler(wrapper, completionHandler));
            Object queryParams = wrapper.paramsBuilder.createQueryParams(skuType, skuIds);
            // The billing client is read only while the wrapper is not flagged as crashing
            Object billingClient = null;
            if (!CrashGuard.isObjectCrashing(wrapper)) {
                try {
                    billingClient = wrapper.billingClient;
                } catch (Throwable throwable) {
                    CrashGuard.handleThrowable(wrapper, throwable);
                }
            }
            // Any throwable from building params or from the reflective call is reported to
            // CrashGuard under BillingClientWrapper.
            ReflectionUtils.invokeMethod(wrapper.billingClientClass, billingClient, wrapper.querySkuDetailsMethod, queryParams, obj);
            return;
        } catch (Throwable throwable) {
            CrashGuard.handleThrowable(BillingClientWrapper.class, throwable);
        }
    }
}
