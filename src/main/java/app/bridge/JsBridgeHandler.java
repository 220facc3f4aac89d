/*
 * Answers calls that arrive from the game runtime over the JS bridge, with one handler instance
 * per call type, each bound to a GameSession. handle picks a branch by the type fixed at
 * construction. The branch may read session and global state, update the game handle's loading
 * view, load tracker and ASR manager, or forward the call to the game listener held weakly in the
 * session. Most branches reply on the runtime with a JSON string carrying a success or failure
 * code. The branches for types 2, 3, 5 and 6 give the listener the runtime and send no reply
 * themselves.
 */
package app.bridge;

import android.os.Vibrator;

import app.asr.AsrManager;
import app.asrconfig.AsrConfig;
import app.config.SdkConfig;
import app.core.AppGlobals;
import app.download2.GameRuntime;
import app.fstapp.FstAppImpl;
import app.fstapp.GameHandle;
import app.jsapi.BridgeMethod;
import app.loading.LoadingProgressView;
import app.logging.TraceLog;
import app.network.NetworkInfo;
import app.report.LoadResult;

import com.obdarel.sdk.pri_mini.t1_2;
import com.obdarel.sdk.pri_mini.u1_2;

import io.reactivex.internal.operators.maybe.d_2;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONObject;

import tech.sud.mgp.asr.base.model.InitASRParamModel;
import tech.sud.mgp.core.ISudFSMMG;
import tech.sud.mgp.logger.SudLogger;

/**
 * JS 桥接调用处理，按 type 分发到对应逻辑
 */
public final class JsBridgeHandler implements BridgeMethod {

    /**
     * Selects the branch in handle: values 0 to 12 each have their own case, and any other value
     * falls to the default game-started branch.
     */
    public final int type;

    public final GameSession session;

    public JsBridgeHandler(GameSession session, int type) {
        this.type = type;
        this.session = session;
    }

    /**
     * Runs on each bridge call of this handler's type; data is the JSON text sent by the game, and
     * the reply goes out through runtime.success or runtime.failure. Several branches catch every
     * exception and turn it into a failure reply.
     */
    @Override
    public final void handle(GameRuntime runtime, String data) {
        switch (type) {
            case 0:
                NetworkInfo m9LifecycleInitializer = NetworkInfo.INSTANCE;
                int netType = m9LifecycleInitializer.getNetType(session.context);
                // Replies with the current network type as net_type alongside a success code.
                try {
                    JSONObject j = new JSONObject();
                    j.put("ret_code", (int) 0);
                    j.put("ret_msg", "success");
                    j.put("net_type", netType);
                    runtime.success(j.toString());
                } catch (Exception ex) {
                    // On a JSON error the message is wrapped in a second object; if building that
                    // object also throws, the text of the second exception is sent as the failure
                    // payload instead.
                    String err = ex.toString();
                    String json = "";
                    try {
                        JSONObject j = new JSONObject();
                        j.put("retCode", -1);
                        j.put("retMsg", err);
                        json = j.toString();
                    } catch (Exception e1) {
                        json = e1.toString();
                    }
                    runtime.failure(json);
                }
                break;
            case 1:
                {
                    // The loading view and tracker are only touched when a game handle is set; the
                    // reply is success either way.
                    GameHandle gameHandle = session.gameHandle;
                    if (gameHandle != null) {
                        JSONObject j;
                        int percent;
                        // Malformed data or a missing percent key skips every progress update but
                        // still replies success.
                        try {
                            j = new JSONObject(data);
                            percent = j.getInt("percent");
                        } catch (Exception e0) {
                            e0.printStackTrace();
                            runtime.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                            break;
                        }
                        FstAppImpl app = gameHandle.impl;
                        LoadingProgressView loadingView = app.loadingView;
                        if (loadingView != null) {
                            // For percent 40 the label reads 40/100.
                            String progress = String.format(Locale.US, "%s/%s", Integer.valueOf(percent), Integer.valueOf(100));
                            loadingView.progressText.setText(progress);
                            // baseProgress is set to 85 before animateProgress runs, the same base
                            // of 85 that the overall value below adds to; onProgressChanged
                            // follows only when a view exists.
                            loadingView.baseProgress = 85;
                            loadingView.animateProgress(15, 100, percent, 100L);
                            app.onProgressChanged();
                        }
                        // game loading fills the last 15% of the overall progress
                        int overall = Long.valueOf(percent * 15L / 100L).intValue() + 85;
                        t1_2 tracker = app.loadTracker;
                        // The parsed JSON and the overall value go to the tracker labelled
                        // loadGameRuntime when percent is 0 and loadGamePercent for any other
                        // value.
                        if (percent == 0) {
                            tracker.b(j, "loadGameRuntime", overall);
                        } else {
                            tracker.b(j, "loadGamePercent", overall);
                        }
                    }
                    runtime.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                    break;
                }
            case 2:
                // Game view info requests here, and game config requests in the next case, are
                // answered by the listener, which receives the runtime; if the weak reference has
                // been cleared, no reply is sent.
                ISudFSMMG getGameViewInfo = (ISudFSMMG) session.gameRef.get();
                if (getGameViewInfo != null) {
                    getGameViewInfo.onGetGameViewInfo(runtime, data);
                }
                break;
            case 3:
                ISudFSMMG getGameCfg = (ISudFSMMG) session.gameRef.get();
                if (getGameCfg != null) {
                    getGameCfg.onGetGameCfg(runtime, data);
                }
                break;
            // Reports the session identity. mg_id is sent both as a number and as text, for
            // example 123 and "123", and platform is the fixed value 2.
            case 4:
                try {
                    JSONObject j = new JSONObject();
                    j.put("ret_code", (int) 0);
                    j.put("ret_msg", "success");
                    j.put("user_id", session.userId);
                    j.put("room_id", session.roomId);
                    j.put("mg_id", session.mgIdNum);
                    j.put("mg_id_str", String.valueOf(session.mgIdNum));
                    j.put("code", session.code);
                    j.put("app_id", AppGlobals.appId);
                    j.put("platform", 2);
                    j.put("bundle_id", AppGlobals.bundleId);
                    j.put("sud_sdk_trace_id", AppGlobals.traceId);
                    runtime.success(j.toString());
                } catch (Exception ex) {
                    runtime.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                }
                break;
            case 5:
                {
                    GameHandle gameHandle = session.gameHandle;
                    if (gameHandle != null) {
                        // A null result from AsrConfig.parse is guarded before enabled is read.
                        AsrConfig asrConfig = AsrConfig.parse(data);
                        FstAppImpl app = gameHandle.impl;
                        // Because && binds tighter than ||, ASR data is handled when the parsed
                        // config is enabled or whenever a manager already exists, so a disabled
                        // config arriving after creation still reaches the existing manager.
                        if (asrConfig != null && asrConfig.enabled || app.asrManager != null) {
                            // create the ASR manager lazily on first use
                            if (app.asrManager == null) {
                                InitASRParamModel model = new InitASRParamModel();
                                // The manager is given the handle's proxy through a weak
                                // reference, not the impl used above.
                                FstAppImpl proxy = gameHandle.proxy;
                                model.iSudFSTAPP = new WeakReference<>(proxy);
                                app.asrManager = new AsrManager(model);
                            }
                            app.asrManager.handleGameASR(data);
                        }
                    }
                    // The listener hears of every ASR call as state mg_common_game_asr, even when
                    // no game handle is set, and is left to answer the runtime.
                    ISudFSMMG onGameStateChange = (ISudFSMMG) session.gameRef.get();
                    if (onGameStateChange != null) {
                        onGameStateChange.onGameStateChange(runtime, "mg_common_game_asr", data);
                    }
                    break;
                }
            case 6:
                // Expired-code handling is likewise left to the listener with the runtime; nothing
                // is sent from here.
                ISudFSMMG onExpireCode = (ISudFSMMG) session.gameRef.get();
                if (onExpireCode != null) {
                    onExpireCode.onExpireCode(runtime, data);
                }
                break;
            case 7:
                // Load start is only logged, and only when a game handle exists; the reply is
                // success in every case.
                if (session.gameHandle != null) {
                    TraceLog.log("onGameLoadStarted", "ProxySudFSTAPPImpl");
                    SudLogger.d(FstAppImpl.TAG, "onGameLoadStarted");
                }
                runtime.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                break;
            case 8:
                try {
                    JSONObject j = new JSONObject(data);
                    String state = j.getString("state");
                    // Replies with the cached JSON for the requested state; an unknown state gets
                    // an empty object {} rather than a failure, while unparseable data or a
                    // missing state key fails.
                    String cb = (String) session.states.get(state);
                    if (cb == null) {
                        cb = "{}";
                    }
                    runtime.success(cb);
                } catch (Exception ex) {
                    runtime.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                }
                break;
            case 9:
                {
                    GameHandle gameHandle = session.gameHandle;
                    if (gameHandle != null) {
                        TraceLog.log("onGameLoadCompleted", "ProxySudFSTAPPImpl");
                        SudLogger.d(FstAppImpl.TAG, "onGameLoadCompleted");
                        FstAppImpl app = gameHandle.impl;
                        t1_2 tracker = app.loadTracker;
                        // The LoadResult held by the tracker, when present, is set to code 0 and
                        // message success before tracker.a() and onLoadFinished run.
                        LoadResult result = (LoadResult) tracker.b;
                        if (result != null) {
                            result.code = 0;
                            result.message = "success";
                        }
                        tracker.a();
                        app.onLoadFinished();
                        // loadCompleted limits the state dispatch to once per app even if
                        // completion is reported repeatedly; onLoadFinished above still runs on
                        // each call.
                        if (!app.loadCompleted) {
                            app.loadCompleted = true;
                            app.dispatchState(3, 0, 100);
                        }
                        // Removes the app's pending runnable from its handler queue so it does not
                        // run after loading has completed.
                        app.handler.removeCallbacks(app.pendingRunnable);
                    }
                    runtime.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                    break;
                }
            case 10:
                try {
                    JSONObject j = new JSONObject(data);
                    long milliseconds = j.getLong("milliseconds");
                    // Vibrates for the requested milliseconds; bad JSON, a missing key or any
                    // exception from the vibrator service all produce the same failure reply.
                    Vibrator vibrator = (Vibrator) session.context.getSystemService("vibrator");
                    vibrator.vibrate(milliseconds);
                    runtime.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                } catch (Exception ex) {
                    runtime.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                }
                break;
            case 11:
                try {
                    // The log text is passed to the listener unchanged, and the reply is success
                    // even when the listener is gone.
                    ISudFSMMG onGameLog = (ISudFSMMG) session.gameRef.get();
                    if (onGameLog != null) {
                        onGameLog.onGameLog(data);
                    }
                    runtime.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                } catch (Exception ex) {
                    runtime.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                }
                break;
            case 12:
                try {
                    // Builds the environment description: locale, ASR language lists, app and
                    // trace identifiers, the game id in both forms, and three embedded JSON
                    // objects.
                    JSONObject j = new JSONObject();
                    j.put("ret_code", (int) 0);
                    j.put("ret_msg", "success");
                    j.put("env_type", AppGlobals.envType);
                    j.put("language", AppGlobals.language);
                    j.put("wordLanguage", "");
                    j.put("asr_text_language_list", AsrManager.getTextLanguages());
                    j.put("asr_number_language_list", AsrManager.getNumberLanguages());
                    j.put("sdk_version", "1.3.6.1181");

                    j.put("app_id", AppGlobals.appId);
                    j.put("platform", 2);
                    j.put("bundle_id", AppGlobals.bundleId);
                    j.put("sud_sdk_trace_id", AppGlobals.traceId);

                    j.put("mg_id", session.mgIdNum);
                    j.put("mg_id_str", String.valueOf(session.mgIdNum));

                    d_2 g = AppGlobals.appState;
                    SdkConfig d = g != null ? (SdkConfig) g.c : null;
                    // mg_api_cfg falls back to {} when the app state, its SdkConfig or the
                    // mgApiCfg string is null, so the JSONObject constructor below always receives
                    // non-null text.
                    String mgApiCfgJson = d != null ? d.mgApiCfg : "{}";
                    if (mgApiCfgJson == null) mgApiCfgJson = "{}";
                    j.put("mg_api_cfg", new JSONObject(mgApiCfgJson));

                    // dynamicConfig and appAuth start as {} in GameSession; if either holds text
                    // that is not a JSON object, the constructor throws and the whole call replies
                    // with the failure payload.
                    String dynamicConfigJson = session.dynamicConfig;
                    j.put("dynamic_config", new JSONObject(dynamicConfigJson));

                    String appAuthJson = session.appAuth;
                    j.put("app_auth", new JSONObject(appAuthJson));

                    d_2 g2 = AppGlobals.appState;
                    SdkConfig d2 = g2 != null ? (SdkConfig) g2.c : null;
                    // Without server info, both app_server_info_url and game_login_url are sent as
                    // empty strings.
                    u1_2 c = d2 != null ? d2.serverInfo : null;
                    if (c != null) {
                        j.put("app_server_info_url", c.c);
                    } else {
                        j.put("app_server_info_url", "");
                    }
                    j.put("game_login_url", c != null ? c.b : "");

                    runtime.success(j.toString());
                } catch (Exception ex) {
                    runtime.failure("{\"ret_code\":-1, \"ret_msg\":\"json serialize fail\"}");
                }
                break;
            // Any type outside 0 to 12 is treated as game started: it is logged when a handle
            // exists, the listener is notified if still reachable, and success is replied.
            default:
                if (session.gameHandle != null) {
                    TraceLog.log("onGameStarted", "ProxySudFSTAPPImpl");
                    SudLogger.d(FstAppImpl.TAG, "onGameStarted");
                }
                ISudFSMMG onGameStarted = (ISudFSMMG) session.gameRef.get();
                if (onGameStarted != null) {
                    onGameStarted.onGameStarted();
                }
                runtime.success("{\"ret_code\":0, \"ret_msg\":\"success\"}");
                break;
        }
    }
}
