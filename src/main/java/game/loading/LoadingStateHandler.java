/*
 * Runs a staged game-loading sequence over one shared GameLoadingModel. onStepFinished sets a
 * fixed progress value for the finished phase. After the game-info phase it stores the GameInfo,
 * requests the large loading picture and creates the app object for the game's engine. It then
 * advances stageIndex and either starts the next stage or, past the last stage, starts the game.
 * onLoadFailed pushes the error code to the view model, the progress reporting and the load-error
 * record, while updateStageText stores stage text on the view model.
 */
package game.loading;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdarel.sdk.pri_mini.t1_2;
import com.obdarel.sdk.pri_mini.x1_2;

import imageloader.policy.LoadedFrom;
import imageloader.policy.MemoryPolicy;
import imageloader.policy.Priority;

import imageloader.BitmapCacheEntry;
import imageloader.ClickListener;
import imageloader.RequestDispatcher;
import imageloader.FragmentComponent;
import imageloader.GraphRequest;
import imageloader.ImageRequestAction;
import imageloader.ImageUtils;
import imageloader.ImageDrawable;
import imageloader.DefaultDownloader;
import imageloader.RequestData;
import imageloader.RequestAction;
import imageloader.StatsDispatcher;

import game.loading.phase.LoadPhase;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import tech.sud.mgp.R;
import tech.sud.mgp.core.GameInfo;
import tech.sud.mgp.core.ISudFSTAPP;
import tech.sud.mgp.logger.SudLogger;

/**
 * Keeps no state of its own apart from the model, so every callback reads and changes the
 * GameLoadingModel given at construction: its stage list, stageIndex, gameInfo and viewModel.
 */
public final class LoadingStateHandler implements LoadingCallback{

    /**
     * Shared with the loading stages; stageIndex must still point at the stage that just finished
     * when onStepFinished runs, because the index is only advanced near the end of that method.
     */
    public final GameLoadingModel loadingModel;

    public LoadingStateHandler(GameLoadingModel model) {
        loadingModel = model;
    }

    @Override
    public void onStepFinished(LoadPhase type) {
        {
            // Locals reused by each phase branch below to pass the stage label and the new
            // progress to the context's tracker.
            t1_2 tracker;
            int progress;
            // The view model may be null here, as updateStageText and onLoadFailed also allow.
            GameLoadingNormalViewModel viewModel = (GameLoadingNormalViewModel) loadingModel.viewModel;
            if (viewModel != null) {
            // Each known phase sets a fixed percentage: 20 after game info, 40 after the core, 80
            // after the package and 100 after the game load. Any other phase keeps the previous
            // value, which is still pushed to the bar and reported below.
            if (type == LoadPhase.GetMGInfo) { // 已经取得了游戏配置
                viewModel.progress = 20;
                tracker = viewModel.fsmHandler.proxyContext.tracker;
                progress = viewModel.progress;
                tracker.b(null, "getMgInfo", progress);
            } else if (type == LoadPhase.LoadCore) {
                viewModel.progress = 40;
                tracker = viewModel.fsmHandler.proxyContext.tracker;
                progress = viewModel.progress;
                tracker.b(null, "downloadCore", progress);
            } else if (type == LoadPhase.LoadPackage) {
                viewModel.progress = 80;
                tracker = viewModel.fsmHandler.proxyContext.tracker;
                progress = viewModel.progress;
                tracker.b(null, "checkoutGamePackage", progress);
            } else if (type == LoadPhase.LoadGame) {
                viewModel.progress = 100;
                tracker = viewModel.fsmHandler.proxyContext.tracker;
                progress = viewModel.progress;
                tracker.b(null, "loadGamePercent", progress);
            }

            // On API 24 and above the bar value goes through a helper call instead of setProgress;
            // both paths use the same viewModel.progress.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                android.support.v4.media.a.x(viewModel.progressBar, viewModel.progress);
            } else {
                viewModel.progressBar.setProgress(viewModel.progress);
            }

            // On the success path the code argument is 0, where onLoadFailed passes the failure
            // code with the same current progress.
            viewModel.fsmHandler.proxyContext.reportStage(2, 0, viewModel.progress);

            viewModel.refreshTitle();
            viewModel.refreshLogo();
            // Listeners get code 0 and the current progress, in the same shape that onLoadFailed
            // uses with a real error code.
            viewModel.notifyProgress(0, viewModel.progress, true, false);
            }
        }
        // Only the game-info phase has extra work: publishing GameInfo, starting the picture load
        // and choosing the engine app object.
        if (LoadPhase.GetMGInfo == type) { // 已经取得了游戏配置
            // 获取信息
            GameInfo info = ((MgInfoLoadingStage) loadingModel.stages.get(loadingModel.stageIndex)).gameInfo;
            // Stored on the model so that every later stage receives it through nextStage.start
            // and the final step can read gamePath and the engine.
            loadingModel.gameInfo = info;

            {
                // 取得大图链接
                String bigLoadingPic = info.bigLoadingPic;
                // 启动图片下载和显示
                GameLoadingNormalViewModel viewModel = (GameLoadingNormalViewModel) loadingModel.viewModel;
                // Labelled so that a memory-cache hit can leave right after showing the bitmap and
                // skip the clearing and enqueueing that a miss needs.
                loadBigPicture:
                {
                    // The picture is requested only when a view model exists, the big picture is
                    // enabled and the loading screen is not hidden; otherwise the block is skipped
                    // and loading continues.
                    if (viewModel != null && viewModel.bigPicEnabled && !viewModel.loadingHidden) {
                        Context context = viewModel.context;
                        // 初始化图片加载器单例
                        if (GraphRequest.singleton == null) {
                            synchronized (GraphRequest.class) {
                                if (GraphRequest.singleton == null) {
                                    // A null context throws IllegalStateException, and a null
                                    // application context throws IllegalArgumentException, so the
                                    // whole step fails before any loader state is created.
                                    if (context == null) {
                                        throw new IllegalStateException("context == null");
                                    }
                                    Context applicationContext = context.getApplicationContext();
                                    if (applicationContext == null) {
                                        throw new IllegalArgumentException("Context must not be null.");
                                    }
                                    Context appContext = applicationContext.getApplicationContext();
                                    File cacheDir = appContext.getApplicationContext().getCacheDir();
                                    // Disk cache directory under the app cache dir; it is created
                                    // when missing and then handed to the disk component.
                                    File file = new File(cacheDir, "sud-picasso-cache");
                                    if (!file.exists()) {
                                        file.mkdirs();
                                    }
                                    FragmentComponent downloader = new FragmentComponent(file);
                                    ActivityManager activityManager = (ActivityManager) appContext.getApplicationContext()
                                            .getSystemService("activity");
                                    // This flag bit in the application info chooses between the
                                    // large and the normal memory class.
                                    boolean largeHeap = (appContext.getApplicationInfo().flags & 0x100000) != 0;
                                    // The memory class in megabytes times 1 MiB, divided by 7,
                                    // computed as a long before the cast. A memory class of 256
                                    // gives 268435456 / 7 = 38347922 bytes for the memory cache.
                                    int cacheSize = (int) ((largeHeap ? activityManager.getLargeMemoryClass()
                                            : activityManager.getMemoryClass()) * 1048576L / 7L);
                                    x1_2 memoryCache = new x1_2(cacheSize, 5);
                                    DefaultDownloader service = new DefaultDownloader();
                                    StatsDispatcher stats = new StatsDispatcher(memoryCache);
                                    androidx.loader.content.k_2 handler = GraphRequest.HANDLER;
                                    // The dispatcher shares the memory cache and stats with the
                                    // singleton built next, so loads it finishes and lookups on
                                    // the main thread use the same cache.
                                    RequestDispatcher dispatcher = new RequestDispatcher(appContext, service, handler, downloader, memoryCache, stats);
                                    GraphRequest.singleton = new GraphRequest(appContext, dispatcher, memoryCache, stats);
                                }
                            }
                        }
                        GraphRequest with = GraphRequest.singleton;
                        ClickListener b5;
                        // A null or blank path builds a request with a null uri; with resource id
                        // 0 this leads to the branch below that only cancels and clears the view.
                        if (bigLoadingPic == null || bigLoadingPic.trim().length() == 0) {
                            b5 = new ClickListener(with, null);
                        } else {
                            // A blank or whitespace-only path is treated above as no picture, so
                            // this check does not throw.
                            if (bigLoadingPic.trim().length() == 0) {
                                throw new IllegalArgumentException("Path must not be empty.");
                            }
                            Uri uri = Uri.parse(bigLoadingPic);
                            b5 = new ClickListener(with, uri);
                        }
                        MemoryPolicy policy = MemoryPolicy.NO_STORE;
                        // The request's memoryPolicy bitmask gets bit 1 and then NO_STORE's index
                        // added; this mask later decides whether the memory cache is read and is
                        // passed to the queued action.
                        int i5 = b5.memoryPolicy |= 1;
                        if (policy == null) {
                            throw new IllegalArgumentException("Memory policy cannot be null.");
                        }
                        b5.memoryPolicy = policy.index | i5;
                        ImageView imageView = viewModel.bigPicView;
                        // Taken before the checks and stored as the action's start time.
                        long startNanos = System.nanoTime();
                        // The loader must be called on the main thread, so when the picture is
                        // enabled onStepFinished for GetMGInfo has to run there or it throws.
                        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                            throw new IllegalStateException("Method call should happen from the main thread.");
                        }
                        if (imageView == null) {
                            throw new IllegalArgumentException("Target must not be null.");
                        }
                        RequestData requestData = b5.data;
                        // With neither a uri nor a resource id, the view's pending request is
                        // cancelled and its image is cleared; nothing is enqueued.
                        if (requestData.uri == null && requestData.resourceId == 0) {
                            b5.imageLoader.cancelRequest(imageView);
                            imageView.setImageDrawable(null);
                            if (imageView.getDrawable() instanceof Animatable) {
                                ((Animatable) imageView.getDrawable()).start();
                            }
                        } else {
                            // 生成ID
                            int andIncrement = ClickListener.nextId.getAndIncrement();
                            RequestData requestData2 = b5.data;
                            // An unset priority defaults to NORMAL on the request data itself
                            // before the action copies it.
                            if (requestData2.priority == null) {
                                requestData2.priority = Priority.NORMAL;
                            }
                            Uri uri = requestData2.uri;
                            int resourceId = requestData2.resourceId;
                            Priority priority = requestData2.priority;
                            RequestAction requestAction = new RequestAction(uri, resourceId, priority);
                            requestAction.id = andIncrement;
                            requestAction.started = startNanos;
                            if (b5.imageLoader.loggingEnabled) {
                                ImageUtils.log("Main", "created", requestAction.logId(), requestAction.toString());
                            }
                            // The key is built in a shared static builder: the uri text, or the
                            // resource id when there is no uri, followed by a newline. For the uri
                            // "a.png" the key is "a.png\n". The builder is emptied right after
                            // toString so the next key starts empty.
                            StringBuilder sb = ImageUtils.KEY_BUILDER;
                            if (uri != null) {
                                String uri2 = uri.toString();
                                sb.ensureCapacity(uri2.length() + 50);
                                sb.append(uri2);
                            } else {
                                sb.ensureCapacity(50);
                                sb.append(resourceId);
                            }
                            sb.append('\n');
                            if (0.0F != 0.0F) {
                                sb.append("rotation:");
                                sb.append(0.0F);
                                sb.append('\n');
                            }
                            if (requestAction.hasSize()) {
                                sb.append("resize:");
                                sb.append(0);
                                sb.append('x');
                                sb.append(0);
                                sb.append('\n');
                            }
                            String sb2 = sb.toString();
                            sb.setLength(0);
                            // The memory cache is read only when the policy bits allow it;
                            // otherwise the code goes straight to clearing the view and
                            // enqueueing.
                            if (MemoryPolicy.shouldReadFromMemoryCache(b5.memoryPolicy)) {
                                GraphRequest graphRequest = b5.imageLoader;
                                // Looks up the key in the loader's LruCache; an absent entry gives
                                // a null bitmap.
                                BitmapCacheEntry cacheEntry = (BitmapCacheEntry) ((LruCache) graphRequest.cache.b).get(sb2);
                                Bitmap bitmap;
                                if (cacheEntry != null) {
                                    bitmap = cacheEntry.bitmap;
                                } else {
                                    bitmap = null;
                                }
                                StatsDispatcher stats = graphRequest.stats;
                                // The stats handler receives message 0 for a hit and message 1 for
                                // a miss, before the result is used.
                                if (bitmap != null) {
                                    stats.handler.sendEmptyMessage(0);
                                } else {
                                    stats.handler.sendEmptyMessage(1);
                                }
                                // On a hit, any pending request for the view is cancelled, an
                                // animated placeholder is stopped and the cached bitmap is shown
                                // at once, marked as loaded from MEMORY.
                                if (bitmap != null) {
                                    b5.imageLoader.cancelRequest(imageView);
                                    GraphRequest graphRequest2 = b5.imageLoader;
                                    Context loaderContext = graphRequest2.context;
                                    LoadedFrom loadedFrom = LoadedFrom.MEMORY;
                                    boolean indicatorsEnabled = graphRequest2.indicatorsEnabled;
                                    Drawable placeholder = imageView.getDrawable();
                                    if (placeholder instanceof Animatable) {
                                        ((Animatable) placeholder).stop();
                                    }
                                    imageView.setImageDrawable(new ImageDrawable(loaderContext, bitmap, placeholder, loadedFrom, false, indicatorsEnabled));
                                    if (b5.imageLoader.loggingEnabled) {
                                        ImageUtils.log("Main", "completed", requestAction.logId(), "from " + loadedFrom);
                                    }
                                    break loadBigPicture;
                                }
                            }
                            // On a miss the view is cleared, and the action carrying the view, the
                            // request, the policy mask and the cache key is handed to the loader.
                            imageView.setImageDrawable(null);
                            if (imageView.getDrawable() instanceof Animatable) {
                                ((Animatable) imageView.getDrawable()).start();
                            }
                            GraphRequest graphRequest3 = b5.imageLoader;
                            ImageRequestAction imageRequestAction = new ImageRequestAction(graphRequest3, imageView, requestAction, b5.memoryPolicy, sb2);
                            b5.imageLoader.enqueueAndSubmit(imageRequestAction);
                        }
                    }
                }
            }

            // Runs after the picture attempt whether or not it happened; the fsm context only
            // receives game info and an app object when gameInfo is non-null.
            proxy.SudFsmHandler fsmHandler = loadingModel.fsmHandler;
            GameInfo gameInfo = loadingModel.gameInfo;
            if (gameInfo != null) {
                proxy.SudFsmContext proxyContext = fsmHandler.proxyContext;
                proxyContext.gameInfo = gameInfo;
                app.bridge.GameSession session = proxyContext.stateHandler;
                String mgCommonInfo = gameInfo.dynamicConfig;
                logging.SudLog.log("setDynamicConfigJson dynamicConfig = " + mgCommonInfo, "SudFSMMGStateHandlerImpl");
                SudLogger.d(app.bridge.GameSession.TAG, "setDynamicConfigJson dynamicConfig = " + mgCommonInfo);
                // The dynamic config string is copied unchanged to the session, which is the same
                // object the context keeps as stateHandler.
                session.dynamicConfig = mgCommonInfo;
                proxy.SudFsmContext proxyContext2 = fsmHandler.proxyContext;
                app.bridge.GameSession session2 = proxyContext2.stateHandler;
                // A non-empty authorization secret is wrapped as a JSON object with the key
                // authorization_secret and stored on the session; if JSON building throws, the
                // trace is printed and authorizationJson is left as it was.
                String authorizationSecret = proxyContext2.config.authorizationSecret;
                if (authorizationSecret != null && authorizationSecret.length() > 0) {
                    try {
                        JSONObject jSONObject = new JSONObject();
                        jSONObject.put("authorization_secret", authorizationSecret);
                        session2.authorizationJson = jSONObject.toString();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                // Engine 1 builds a SudRealFsm from the context's activity, user id, instance id,
                // game container and session. Engine 5 uses NativeFsmImpl when native support is
                // reported and EmptyMgpApp otherwise. Any other engine leaves fstApp unchanged.
                int engine = gameInfo.engine;
                if (1 == engine) {
                    proxy.SudFsmContext target = fsmHandler.proxyContext;
                    proxy.SudFsmContext source = fsmHandler.proxyContext;
                    Activity activity = source.activity;
                    String userId = source.userId;
                    long instanceId = source.instanceId;
                    FrameLayout frameLayout = source.gameContainer;
                    app.bridge.GameSession session3 = source.stateHandler;
                    target.fstApp = new realengine.SudRealFsm(activity, userId, instanceId, frameLayout, session3);
                } else if (5 == engine) {
                    if (proxy.SudFsmContext.isNativeFsmSupported()) {
                        fsmHandler.proxyContext.fstApp = new nativefsm.NativeFsmImpl();
                    } else {
                        fsmHandler.proxyContext.fstApp = new mgp.stub.EmptyMgpApp();
                    }
                }
            }
        }
        // 加载下一个
        if (++loadingModel.stageIndex >= loadingModel.stages.size()) {
            {
                // Reached once the incremented stageIndex passes the last stage. With four stages,
                // finishing index 3 makes it 4, and 4 >= 4 starts the game instead of another
                // stage.
                logging.SudLog.log("loading finish", "SudGameLoadingModel");
                {
                    SudLogger.d(GameLoadingModel.TAG, "loading finish");
                    Context context = loadingModel.context;
                    if (context != null) {
                        {
                            // The launch-game stage text is set only when the model has a context;
                            // updateStageText itself also does nothing without a view model.
                            updateStageText(context.getString(R.string.fsm_mgp_game_loading_stage_loadPackage_launch_game));
                        }
                    }
                    if (loadingModel.viewModel != null) {
                        {
                            logging.SudLog.log("loading complete", "SudGameLoadingNormalViewModel");
                            {
                                SudLogger.d(GameLoadingNormalViewModel.TAG, "loading complete");
                            }
                        }
                    }
                }
            }
            // The game starts only when gameInfo is set, the context is not destroyed, the context
            // holds game info and an app object exists; otherwise only the logging above happens.
            proxy.SudFsmHandler fsmHandler = loadingModel.fsmHandler;
            GameInfo gameInfo = loadingModel.gameInfo;
            if (gameInfo != null) {
                proxy.SudFsmContext proxyContext = fsmHandler.proxyContext;
                String gamePath = gameInfo.gamePath;
                logging.SudLog.log("_startGame", "ProxySudFSTAPPImpl");
                SudLogger.d(proxy.SudFsmContext.TAG, "proxy _startGame");
                if (!proxyContext.destroyed && proxyContext.gameInfo != null) {
                    ISudFSTAPP iSudFSTAPP = proxyContext.fstApp;
                    if (iSudFSTAPP != null) {
                        int engine = gameInfo.engine;
                        if (1 == engine) {
                            // For engine 1 the app object must be the SudRealFsm created in the
                            // game-info step; a different type throws ClassCastException.
                            realengine.SudRealFsm realFsm = (realengine.SudRealFsm) iSudFSTAPP;
                            logging.SudLog.log("_startGame", "SUDRealSudFSTAPPImpl");
                            String realTag = realengine.SudRealFsm.TAG;
                            SudLogger.d(realTag, "_startGame");
                            // A destroyed real fsm skips creating the game but still reaches the
                            // test badge and afterStartGame below.
                            if (!realFsm.destroyed) {
                                Activity activity = realFsm.activity;
                                // The new game gets the custom command handler bound to the fsm's
                                // command bridge and the fsm's listener, and its root view is
                                // inserted first in the container, filling it.
                                wxgame.WxGame createdGame = realFsm.game = new wxgame.WxGame(activity);
                                bridge.CommandBridge commandBridge = realFsm.commandBridge;
                                createdGame.registerCommand("custom.CustomCommand", new realengine.CustomCommandHandler(commandBridge));
                                wxgame.WxGame listenedGame = realFsm.game;
                                listenedGame.gameListener = realFsm.gameListener;
                                realFsm.container.addView(listenedGame.rootView, 0, new FrameLayout.LayoutParams(-1, -1));
                                wxgame.WxRuntime checkedRuntime = realFsm.game.runtime;
                                // 需要 OpenGL ES 2.0 (0x20000)
                                boolean glEs2Supported = checkedRuntime != null
                                        && ((ActivityManager) checkedRuntime.activity.getSystemService("activity"))
                                        .getDeviceConfigurationInfo().reqGlEsVersion >= 131072;
                                if (!glEs2Supported) {
                                    logging.SudLog.log("error _startGame This device does not support OpenGL ES 2.0.",
                                            "SUDRealSudFSTAPPImpl");
                                    SudLogger.e(realTag, "_startGame This device does not support OpenGL ES 2.0.");
                                } else {
                                    wxgame.WxGame configuredGame = realFsm.game;
                                    // Fixed launch settings for this path; only the fps display
                                    // and the JS console depend on the debug flag.
                                    configuredGame.loadPath = "";
                                    configuredGame.sysUiVisible = false;
                                    configuredGame.activityLifecycle = false;
                                    configuredGame.logcatEnabled = true;
                                    if (debug.DebugConfig.enabled) {
                                        configuredGame.fpsEnabled = true;
                                        configuredGame.packHost = "";
                                        configuredGame.jsConsoleEnabled = true;
                                    } else {
                                        configuredGame.fpsEnabled = false;
                                        configuredGame.packHost = "";
                                        configuredGame.jsConsoleEnabled = false;
                                    }
                                    configuredGame.localStorageDb = "local_storage.db";
                                    configuredGame.pluginPath = "plugin.zip";
                                    // Per-user, per-game data dir under the activity's files dir:
                                    // user "u1" and mgId 42 give files/sud/mgp/user/u1/42/data.
                                    String dataDir = String.format(Locale.US, "sud/mgp/user/%s/%d/data", realFsm.userId,
                                            Long.valueOf(gameInfo.mgId));
                                    File filesDir = realFsm.activity.getFilesDir();
                                    String absolutePath = new File(filesDir, dataDir).getAbsolutePath();
                                    wxgame.WxGame wxGame = realFsm.game;
                                    String userId = realFsm.userId;
                                    String gameId = String.valueOf(gameInfo.mgId);
                                    int startResult;
                                    // startResult stays 1 only when the player is ready and the
                                    // code breaks out of startGame. A null runtime, a second start
                                    // call, an orientation error or a version mismatch all fall
                                    // through to startResult = 0.
                                    startGame: {
                                        configure: {
                                            if (wxGame.runtime != null) {
                                                // The started flag makes later start calls log and
                                                // fail instead of configuring the runtime again.
                                                if (wxGame.started) {
                                                    Log.e("WXGame", "Game.start called more than once, skipped.");
                                                } else {
                                                    wxGame.started = true;
                                                    try {
                                                        int orientation = wxGame.orientation;
                                                        // Only these orientation values are applied to the
                                                        // activity, and they also set defaultOrientation;
                                                        // any other value leaves the activity orientation as
                                                        // it is.
                                                        if (orientation == 6 || orientation == 8 || orientation == 0 || orientation == 1) {
                                                            wxGame.activity.setRequestedOrientation(orientation);
                                                            wxGame.runtime.setOption("defaultOrientation", "1");
                                                        }
                                                    } catch (Exception e4) {
                                                        e4.printStackTrace();
                                                        Log.e("WXGame", "read game.json failed");
                                                        break configure;
                                                    }
                                                    // Identification is built from userId, an underscore
                                                    // and gameId, and is passed to the runtime as
                                                    // wx.identification.
                                                    String identification = strings.TextJoiner.join(userId, "_", gameId);
                                                    // An empty path falls back to the placeholder
                                                    // pattern, and a relative path is resolved against
                                                    // the activity's files dir.
                                                    if (absolutePath == null || absolutePath.length() == 0) {
                                                        absolutePath = "{{USER_ID}}/{{GAME_ID}}";
                                                    }
                                                    if (!new File(absolutePath).isAbsolute()) {
                                                        File gameFilesDir = wxGame.activity.getFilesDir();
                                                        absolutePath = new File(gameFilesDir, absolutePath)
                                                                .getAbsolutePath();
                                                    }
                                                    // A path with neither placeholder gets
                                                    // "{{USER_ID}}/{{GAME_ID}}" appended before
                                                    // substitution. So files/sud/mgp/user/u1/42/data
                                                    // becomes files/sud/mgp/user/u1/42/data/u1/42.
                                                    String cachePath = (!absolutePath.contains("{{USER_ID}}")
                                                            && !absolutePath.contains("{{GAME_ID}}")
                                                            ? new File(absolutePath, "{{USER_ID}}/{{GAME_ID}}")
                                                            .getAbsolutePath() : absolutePath)
                                                            .replace("{{USER_ID}}", userId).replace("{{GAME_ID}}", gameId);
                                                    wxgame.WxRuntime runtime = wxGame.runtime;
                                                    wxgame.WxRuntimeConfig runtimeConfig = runtime.config;
                                                    runtimeConfig.cachePath = cachePath;
                                                    runtimeConfig.showFps = wxGame.fpsEnabled;
                                                    // Runtime options are set before the player exists,
                                                    // because create below receives them only through
                                                    // the options map built further on.
                                                    runtime.setOption("runtime.mode", "" + wxGame.runtimeMode);
                                                    wxGame.runtime.setOption("runtime.LoadPath", wxGame.loadPath);
                                                    wxgame.WxRuntime launchRuntime = wxGame.runtime;
                                                    String launchOptions;
                                                    // Launch options are a JSON object with scene 1001,
                                                    // an empty query, an empty share ticket and an empty
                                                    // referrer; if building it throws, "{}" is used.
                                                    try {
                                                        JSONObject object = new JSONObject();
                                                        object.put("scene", 1001L);
                                                        object.put("query", "{}");
                                                        object.put("shareTicket", "");
                                                        object.put("referrerInfo", new JSONObject());
                                                        launchOptions = object.toString();
                                                    } catch (Exception e4) {
                                                        e4.printStackTrace();
                                                        launchOptions = "{}";
                                                    }
                                                    launchRuntime.setOption("wx.launchOptions", launchOptions);
                                                    wxGame.runtime.setOption("wx.packHost", wxGame.packHost);
                                                    wxGame.runtime.setOption("wx.packExt", wxGame.packExt);
                                                    wxGame.runtime.setOption("wx.pluginPath", wxGame.pluginPath);
                                                    wxGame.runtime.setOption("wx.identification", identification);
                                                    wxGame.runtime.setOption("wx.gameId", gameId);
                                                    wxGame.runtime.setOption("wx.userId", userId);
                                                    wxGame.runtime.setOption("systemLanguage", wxGame.systemLanguage);
                                                    if (!wxGame.logcatEnabled) {
                                                        wxGame.runtime.setOption("jsConsole.noLogcat", "1");
                                                    }
                                                    // Placeholders in the local storage name are
                                                    // replaced; the value set above, local_storage.db,
                                                    // has none, so it passes through unchanged.
                                                    String localStorageDb = wxGame.localStorageDb;
                                                    if (localStorageDb != null) {
                                                        String dbPath = localStorageDb.replace("{{USER_ID}}", userId)
                                                                .replace("{{GAME_ID}}", gameId);
                                                        wxGame.runtime.setOption("localStorageDb", dbPath);
                                                    }
                                                    if (wxGame.jsConsoleEnabled) {
                                                        wxGame.runtime.setOption("jsConsole", "1");
                                                        wxGame.runtime.setOption("jsConsole.autoCreate", "0");
                                                    }
                                                    if (!wxGame.sysUiVisible) {
                                                        wxGame.runtime.setOption("sysUIVis", "0");
                                                    }
                                                    if (!wxGame.activityLifecycle) {
                                                        wxGame.runtime.setOption("activityLifecycle", "0");
                                                    }
                                                    wxgame.WxRuntime playerRuntime = wxGame.runtime;
                                                    // The runtime's extra options are cloned, so the
                                                    // entries put below go only into the map passed to
                                                    // create.
                                                    HashMap extraOptions = playerRuntime.extraOptions;
                                                    HashMap map;
                                                    if (extraOptions == null) {
                                                        map = new HashMap<>();
                                                    } else {
                                                        map = (HashMap) extraOptions.clone();
                                                    }
                                                    map.put("Entry", gamePath);
                                                    map.put("loadingTimeout", "0");
                                                    // The fps keys are added only when showFps is on,
                                                    // and fps.logTime then carries the config's log
                                                    // interval as text.
                                                    if (playerRuntime.config.showFps) {
                                                        map.put("fps.show", "true");
                                                        map.put("fps.logTime", Long.valueOf(playerRuntime.config.fpsLogTime).toString());
                                                    }
                                                    map.put("nativeRender", playerRuntime.config.nativeRenderDisabled ? "NO" : "YES");
                                                    map.put("nativeGLBatch", "NO");
                                                    map.put("cachePath", playerRuntime.config.cachePath);
                                                    map.put("preloadPath", playerRuntime.config.preloadPath);
                                                    map.put("transparent", "0");
                                                    map.put("immersiveMode", playerRuntime.config.immersiveMode ? "1" : "0");
                                                    map.put("useCutout", playerRuntime.config.useCutout ? "1" : "0");
                                                    playerRuntime.activity.getWindow().setSoftInputMode(35);
                                                    Log.e("SudNative", "NativePlayerFactory precreate");
                                                    (playerRuntime.player = new tech.sud.runtime.player.NativePlayerImpl()).create(playerRuntime.activity, map);
                                                    // The player must report at least two versions and
                                                    // the first two must be equal. Only then are queued
                                                    // commands registered, the queue cleared and the
                                                    // runtime marked ready.
                                                    String[] versions = playerRuntime.player.versions();
                                                    int playerReady;
                                                    // jar 与 so 版本一致时才注册命令
                                                    if (versions.length >= 2 && versions[0].equals(versions[1])) {
                                                        for (Map.Entry entry : (Set<Map.Entry>) playerRuntime.pendingCommands.entrySet()) {
                                                            String key = (String) entry.getKey();
                                                            playerRuntime.player.registerCommand(key, (tech.sud.runtime.player.NativePlayer.CommandHandler) entry.getValue());
                                                        }
                                                        playerRuntime.pendingCommands.clear();
                                                        playerReady = 1;
                                                        playerRuntime.ready = true;
                                                        startResult = 1;
                                                    } else {
                                                        // On a mismatch, playerReady is 0, so the views are
                                                        // not attached and the code falls through to the
                                                        // failure value.
                                                        Log.w("SudNative", "Versions of jar and so are different.");
                                                        startResult = 1;
                                                        playerReady = 0;
                                                    }
                                                    // Views are added in order: player view, overlay and
                                                    // top view, so later ones draw above earlier ones.
                                                    // The overlay and the activity helper are created
                                                    // only when absent.
                                                    if (playerReady != 0) {
                                                        ViewGroup rootView = wxGame.rootView;
                                                        tech.sud.runtime.player.NativePlayer player = wxGame.runtime.player;
                                                        rootView.addView(player == null ? null : (FrameLayout) player.getView(), -1,
                                                                new FrameLayout.LayoutParams(-1, -1));
                                                        if (wxGame.overlayLayout == null) {
                                                            Activity gameActivity = wxGame.activity;
                                                            wxGame.overlayLayout = new FrameLayout(gameActivity);
                                                        }
                                                        wxGame.rootView.addView(wxGame.overlayLayout, new FrameLayout.LayoutParams(-1, -1));
                                                        wxGame.rootView.addView(wxGame.topView, new FrameLayout.LayoutParams(-1, -1));
                                                        if (wxGame.activityHelper == null) {
                                                            Activity gameActivity = wxGame.activity;
                                                            wxGame.activityHelper = new helper.GameActivityHelper(gameActivity, wxGame);
                                                        }
                                                        if (wxGame.jsConsoleEnabled) {
                                                            wxgame.WxRuntime consoleRuntime = wxGame.runtime;
                                                            FrameLayout consoleParent = wxGame.rootView;
                                                            tech.sud.runtime.player.NativePlayer consolePlayer = consoleRuntime.player;
                                                            // The console is attached only when the JS console
                                                            // is enabled and a player exists.
                                                            if (consolePlayer != null) {
                                                                consolePlayer.attachConsole(consoleParent);
                                                            }
                                                        }
                                                        break startGame;
                                                    }
                                                }
                                            }
                                        }
                                        startResult = 0;
                                    }
                                    // A failed start is only logged; there is no exception, and
                                    // afterStartGame below still runs.
                                    if (startResult == 0) {
                                        logging.SudLog.log("error _game->start failed.", "SUDRealSudFSTAPPImpl");
                                        SudLogger.e(realengine.SudRealFsm.TAG, "_game->start failed.");
                                    }
                                }
                            }
                        } else {
                            // Engines other than 1 and 5 return here, with no test badge and no
                            // afterStartGame call.
                            if (5 != engine) {
                                return;
                            }
                            if (proxy.SudFsmContext.isNativeFsmSupported()) {
                                SudLogger.d(nativefsm.NativeFsmImpl.TAG, "_startGame");
                            } else {
                                SudLogger.d(mgp.stub.EmptyMgpApp.TAG, "_startGame");
                            }
                        }
                        // In environment type 2 a test badge is added to the game container,
                        // aligned by the given gravity with 10-unit right and bottom margins.
                        if (app.core.AppGlobals.envType == 2) {
                            {
                                View inflate = LayoutInflater.from(proxyContext.activity).inflate(R.layout.fsm_mgp_game_running_sud_test_logo, null);
                                ViewGroup.MarginLayoutParams layoutParams =
                                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8388693);
                                layoutParams.setMargins(0, 0,
                                        com.obdarel.sdk.pri_mini.a0_2.C(10, proxyContext.activity),
                                        com.obdarel.sdk.pri_mini.a0_2.C(10, proxyContext.activity));
                                inflate.setLayoutParams(layoutParams);
                                TextView testTextView = (TextView) inflate.findViewById(R.id.fsm_mgp_game_running_only_test);
                                String language = app.core.AppGlobals.language;
                                // Languages starting with "zh" get the simplified label for
                                // exactly "zh-CN" and the traditional one otherwise, for example
                                // "zh-TW". Any other language, or null, gets "Only Test".
                                String onlyTestStr = language != null && language.startsWith("zh") ? app.core.AppGlobals.language.equals("zh-CN") ? "仅供测试" : "僅供測試" : "Only Test";
                                testTextView.setText(onlyTestStr);
                                proxyContext.gameContainer.addView(inflate);
                            }
                        }
                        // Runs for engine 1, even when the game could not start, and for engine 5.
                        proxyContext.afterStartGame();
                    }
                }
            }
            // Ends the sequence; stageIndex now equals the stage count, so no stage is looked up.
            return;
        }
        // The next stage receives the shared gameInfo, which is null until the game-info phase has
        // set it, along with the model's stage params and callback.
        LoadingStage nextStage = (LoadingStage) loadingModel.stages.get(loadingModel.stageIndex);
        nextStage.start(loadingModel.gameInfo, loadingModel.stageParams, loadingModel.stageCallback);
    }

    @Override
    public void onLoadFailed(LoadPhase type, int code, String text) {
        {
            logging.SudLog.log("loading failed=" + text, "SudGameLoadingModel");
            {
                SudLogger.d(GameLoadingModel.TAG, "loading failed=" + text);
            }
        }
        // Without a view model only the log above happens: there is no progress report, no error
        // view, no tracker update and loadFailed stays unset.
        ButtonClickListener viewModel = loadingModel.viewModel;
        if (viewModel == null) {
            return;
        }
        // The message is wrapped in a Throwable so its toString gives "java.lang.Throwable: "
        // followed by the text, for example "java.lang.Throwable: timeout". Both the debug text
        // and the tracker record use that form.
        Throwable LaunchError = new Throwable(text);
        {
            GameLoadingNormalViewModel normalViewModel = (GameLoadingNormalViewModel) viewModel;
            if (debug.DebugConfig.enabled) {
                String text2 = type + " " + LaunchError.toString();
                normalViewModel.debugText.setText(text2);
            }
            // The progress is not reset on failure: the failure code is reported with the last
            // value the success path set.
            normalViewModel.fsmHandler.proxyContext.reportStage(2, code, normalViewModel.progress);
            normalViewModel.refreshTitle();
            normalViewModel.refreshLogo();
            normalViewModel.notifyProgress(code, normalViewModel.progress, true, false);
            // The error view is shown only when the loading screen is not hidden.
            if (!normalViewModel.loadingHidden) {
                normalViewModel.errorView.setVisibility(View.VISIBLE);
            }
            proxy.SudFsmHandler fsmHandler = normalViewModel.fsmHandler;
            {
                proxy.SudFsmContext proxyContext = fsmHandler.proxyContext;
                // The flag is set on the shared fsm context, before the tracker is updated.
                proxyContext.loadFailed = true;
                t1_2 loadGameTracker = proxyContext.tracker;
                {
                    // The error code and message are written to the tracker's load-error record
                    // only when it exists, and the message only when it is non-null.
                    tracking.LoadErrorRecord loadErrorRecord = (tracking.LoadErrorRecord) loadGameTracker.b;
                    if (loadErrorRecord != null) {
                        loadErrorRecord.errorCode = code;
                    }
                    String th = LaunchError.toString();
                    {
                        tracking.LoadErrorRecord loadErrorRecord2 = (tracking.LoadErrorRecord) loadGameTracker.b;
                        if (loadErrorRecord2 != null && th != null) {
                            loadErrorRecord2.errorMessage = th;
                        }
                    }
                }
                // The tracker is called only after both error fields have been written.
                fsmHandler.proxyContext.tracker.a();
            }
        }
    }

    // 更新加载阶段文字
    public void updateStageText(String str) {
        {
            // Does nothing without a view model, so stage text set before a view model exists is
            // lost.
            ButtonClickListener gameLoadingViewModel = loadingModel.viewModel;
            if (gameLoadingViewModel == null) {
                return;
            }
            GameLoadingNormalViewModel normalViewModel = (GameLoadingNormalViewModel) gameLoadingViewModel;
            if (debug.DebugConfig.enabled) {
                // The text is shown on screen only in debug mode; stageText is stored in every
                // case.
                normalViewModel.debugText.setText(str);
            }
            normalViewModel.stageText = str;
        }
    }
}
