/*
 * Runs the startup requests and caches what they return. init() sets up crash reporting and then
 * calls initSplashAndFace(), which sends the init request and the client configuration request.
 * The configuration response may in turn start a country list request. Results are stored in
 * DemoCache, and getCacheSplashVo() later reads them, treating init data older than 24 hours as
 * missing. The requesting flag blocks overlapping initSplashAndFace() calls.
 */
package com.elronor.wego_component.init;

import android.app.Application;
import android.util.ArrayMap;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.lanvovo.core.event.CoreManager;
import com.qualerix.library_utils.log.LogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.country.CountryInfo;
import com.elronor.wego_core.face.core.IFaceCore;
import com.elronor.wego_core.http.callback.HttpRequestCallBack;
import com.elronor.wego_core.initial.ClientConfigure;
import com.elronor.wego_core.initial.CoOpenComponent;
import com.elronor.wego_core.initial.FaceComponent;
import com.elronor.wego_core.initial.InitInfo;
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager;
import com.elronor.wego_core.mvp.model.BaseMvpModel;
import com.elronor.wego_core.lorrador.bean.GameType;
import com.elronor.wego_core.uri.UriProvider;
import com.elronor.wego_framework.constants.GlobalConfig;
import com.elronor.wego_framework.params.ParamsProvider;

import java.util.List;
import java.util.Map;

/**
 * 初始化接口相关
 */
public class InitModel extends BaseMvpModel {
    private static final String TAG = "InitModel";
    // 单例
    private static volatile InitModel model = null;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
     */
    private static final long TIME_EXPIRED = 86400000L;//24 hours
    /**
     * True only while an init request is in flight. initSplashAndFace() sets it, and either
     * callback clears it through resetRequesting().
     */
    private boolean requesting;
    /**
     * Chooses which splash entry InitInfo.getSplashVo returns. It starts at 0 and is replaced by
     * updateSplashImageIndex().
     */
    private int splashImageIndex = 0;

    /**
     * Lets the init callbacks clear the flag on this instance, so the next initSplashAndFace()
     * call can send a request again.
     */
    public static void resetRequesting(InitModel model) {
        model.requesting = false;
    }

    public static void requestCountryListInfo(InitModel model) {
        model.getCountryListInfo();
    }

    /**
     * Lazy singleton with double-checked locking. The static field is volatile, so a thread
     * outside the lock never sees a half-built instance.
     */
    public static InitModel get() {
        if (model == null) {
            synchronized (InitModel.class) {
                if (model == null) {
                    model = new InitModel();
                }
            }
        }
        return model;
    }

    /**
     * Fetches the country list and caches it. saveUserDefaultCountry() runs both on failure and
     * after a successful save, but a null or empty list returns early and skips it.
     */
    private void getCountryListInfo() {
        get(UriProvider.getCountryList(), getDefaultParams(), new HttpRequestCallBack<List<CountryInfo>>() {
            @Override
            public void onFailure(int code, String msg) {
                saveUserDefaultCountry();
            }

            @Override
            public void onSuccess(String msg, List<CountryInfo> response) {
                if (CollectionUtils.isEmpty(response)) {
                    return;
                }
                DemoCache.saveCountryInfo(response);
                saveUserDefaultCountry();
            }
        });
    }

    /**
     * 获取服务器全局配置
     */
    private void requestClientConfigure() {
        get(UriProvider.getConfigUrl(), getDefaultParams(), new HttpRequestCallBack<ClientConfigure>() {
            @Override
            public void onFailure(int code, String msg) {
                LogUtil.i(msg);
            }

            @Override
            public void onSuccess(String msg, ClientConfigure configure) {
                //获取配置出错
                if (configure == null) {
                    return;
                }
                // Gold values for each game are refreshed only when the configuration carries
                // them, so a null field keeps the earlier values in SUDGameDataManager.
                if (configure.getLudoGameGolds() != null) {
                    SUDGameDataManager.INSTANCE.refreshGameGold(GameType.Ludo, configure.getLudoGameGolds());
                }
                if (configure.getBumperGameGolds() != null) {
                    SUDGameDataManager.INSTANCE.refreshGameGold(GameType.Bumper, configure.getBumperGameGolds());
                }
                if (configure.getBallGameGolds() != null) {
                    SUDGameDataManager.INSTANCE.refreshGameGold(GameType.Ball, configure.getBallGameGolds());
                }
                if (configure.getDominoesGameGolds() != null) {
                    SUDGameDataManager.INSTANCE.refreshGameGold(GameType.Dominoes, configure.getDominoesGameGolds());
                }
                if (configure.getJackarooGameGolds() != null) {
                    SUDGameDataManager.INSTANCE.refreshGameGold(GameType.Jackaroo, configure.getJackarooGameGolds());
                }
                if (configure.getUmoGameGolds() != null) {
                    SUDGameDataManager.INSTANCE.refreshGameGold(GameType.UMO, configure.getUmoGameGolds());
                }
                if (configure.getBalootGameGolds() != null) {
                    SUDGameDataManager.INSTANCE.refreshGameGold(GameType.Baloot, configure.getBalootGameGolds());
                }
                //保存配置
                DemoCache.saveClientConfigure(configure);

                //国家列表
                if (DemoCache.readCountryVersionInfo() != configure.getCountryVersion() || DemoCache.isReLoadCountryInfo()) {
                    //国家更新则保存版本号，并重新请求国家列表
                    DemoCache.saveCountryVersionInfo(configure.getCountryVersion());
                    // The new version is saved before this request is sent. If the request then
                    // fails, a later configuration response with the same version will not request
                    // again unless isReLoadCountryInfo() is true. For example, a cached version of
                    // 3 and a configured version of 4 save 4 and then fetch.
                    requestCountryListInfo(InitModel.this);
                }
            }
        });
    }

    /**
     * 获取缓存的启动页信息
     */
    public CoOpenComponent getCacheSplashVo() {
        // The age check comes first, so stale data returns null even when it is cached. Data saved
        // 25 hours ago gives 90,000,000 ms, which is more than 86,400,000.
        long saveTime = System.currentTimeMillis();
        long interval = saveTime - DemoCache.readInitInfoSavingTime();
        if (interval > TIME_EXPIRED) {
            return null;
        }

        InitInfo info = DemoCache.readInitInfo();
        if (info == null) {
            return null;
        }

        return info.getSplashVo(splashImageIndex);
    }

    public void init() {
        final Application context = GlobalConfig.getAppContext();
        // Sets a fixed channel and a callback that logs each crash, native or not, with its
        // message and stack.
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        strategy.setAppChannel("google_play");
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                // 2: native crash
                if (2 == crashType) {
                    LogUtil.i(TAG, "native crash occur");
                } else {
                    LogUtil.i(TAG, "crash occur");
                }
                LogUtil.e(TAG, String.format("%s \n %s", errorMessage, errorStack));
                // Writes the buffered log to disk right away, because the process is crashing and
                // may end before a normal flush.
                LogUtil.flushToDisk();
                return null;
            }

            @Override
            public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
                return null;
            }
        });
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        // Adds an emulator marker to crash reports as user data.
        CrashReport.putUserData(context, "runtime_environment", "isSimulator:" + DeviceUtils.isEmulator());

        initSplashAndFace();
    }

    public void initSplashAndFace() {
        // While an init request is pending, a second call returns without sending either the init
        // request or the configuration request.
        if (requesting) {
            return;
        }
        requesting = true;
        // The cached face config supplies faceVersion for the request. It is also the fallback
        // when the response has no face data.
        final FaceComponent localFaceComponent = DemoCache.readFaceJson();
        ArrayMap<String, String> param = ParamsProvider.getDefaultParam();
        if (localFaceComponent != null) {
            param.put("faceVersion", localFaceComponent.getVersion());
        }
        get(UriProvider.getInit(), param, new HttpRequestCallBack<InitInfo>() {
            @Override
            public void onFailure(int code, String msg) {
                resetRequesting(InitModel.this);
            }

            @Override
            public void onSuccess(String msg, InitInfo response) {
                // Clears the flag first, so it is released even when the response is null.
                resetRequesting(InitModel.this);
                if (response == null) {
                    return;
                }

                FaceComponent faceJson = response.getFaceJson();
                // New face data is cached and passed to IFaceCore. Without it, the cached copy,
                // which may be null, is passed instead.
                if (faceJson != null) {
                    DemoCache.saveFaceJson(faceJson);
                    CoreManager.getCore(IFaceCore.class).onReceiveOnlineFaceJson(faceJson);
                } else {
                    CoreManager.getCore(IFaceCore.class).onReceiveOnlineFaceJson(localFaceComponent);
                }

                // The response and the current time are saved together, and getCacheSplashVo()
                // measures its 24-hour limit from that time.
                DemoCache.saveInitInfo(response);
                long saveTime = System.currentTimeMillis();
                DemoCache.saveInitInfoSavingTime(saveTime);
            }
        });
        // The configuration request is sent in the same call and does not depend on the init
        // response.
        requestClientConfigure();
    }

    public void updateSplashImageIndex() {
        // Sets the index to the stored splash image count, which getCacheSplashVo() then passes to
        // InitInfo.
        splashImageIndex = DemoCache.getSplashImageCount();
    }

    /**
     * Asks only for the client configuration again. It neither checks nor sets the requesting
     * flag, so it can run while an init request is pending.
     */
    public void reInit() {
        requestClientConfigure();
    }
}
