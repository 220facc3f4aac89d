/*
 * Connects a SUD game SDK instance to the app: it answers the SDK's requests for configuration and
 * view size, hands its request for a fresh code to a posted callback, and turns the game's state
 * reports into app events and stored data. switchGame is the entry point; it tears down both
 * lazily built decorators and the current view, records roomId and gameRoomId, and passes an
 * InitSdkLoginCallback to the subclass's postTask. Reports arriving through onGameStateChange and
 * onPlayerStateChange are parsed from JSON with MoshiKit, then kept in SUDGameDataManager, sent on
 * the channel with ChannelKt.sendEvent, or, for a death, posted to the server. The fields roomId,
 * gameRoomId, gameView and isRunning are the state these methods share, and two casts to
 * QuickSUDGameViewModel require the concrete instance to be of that type. Every typed callback
 * after onPlayerStateChange is final and only forwards to the interface default.
 */
package com.caltevex.kit.model;

import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import lorrador.callback.CodeCallback;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanvovo.core.event.CoreManager;
import com.qualerix.library_utils.log.LogUtil;
import com.elronor.wego_core.auth.core.IAuthCore;
import com.elronor.wego_core.http.manager.OkHttpManager;
import com.elronor.wego_core.manager.room.AvRoomDataManager;
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager;
import com.elronor.wego_core.lorrador.bean.PublicMsg;
import com.elronor.wego_core.lorrador.bean.SUDGameData;
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo;
import com.elronor.wego_core.lorrador.bean.LorradorChatMessage;
import com.elronor.wego_core.lorrador.bean.LorradorCoordinateInfo;
import com.elronor.wego_core.lorrador.bean.LorradorGameEndInfo;
import com.elronor.wego_core.lorrador.bean.LorradorGameNetworkStateInfo;
import com.elronor.wego_core.lorrador.bean.LorradorGameStartedInfo;
import com.elronor.wego_core.lorrador.bean.LorradorPlayerClickInfo;
import com.elronor.wego_core.lorrador.bean.LorradorSelfDieStatus;
import com.elronor.wego_core.lorrador.event.LorradorPlayerClickEvent;
import com.elronor.wego_core.lorrador.event.LorradorSelfDieStatusEvent;
import com.elronor.wego_core.lorrador.event.LorradorStateEvent;
import com.elronor.wego_core.lorrador.event.LorradorTextEvent;
import com.elronor.wego_core.uri.UriProvider;
import com.elronor.wego_framework.params.ParamsProvider;

import com.drake.channel.ChannelKt;

import java.util.Objects;

import com.elronor.wego_core.moshi.manager.MoshiKit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import tech.sud.mgp.core.ISudFSMStateHandle;
import tech.sud.mgp.decorator.SudFSMMGDecorator;
import tech.sud.mgp.decorator.SudFSMMGListener;
import tech.sud.mgp.decorator.SudFSTAPPDecorator;
import tech.sud.mgp.model.GameConfigModel;
import tech.sud.mgp.model.GameViewInfoModel;
import tech.sud.mgp.state.MGStateResponse;
import tech.sud.mgp.state.SudMGPMGState;
import tech.sud.mgp.utils.SudJsonUtils;

/**
 * Subclasses supply only postTask and getUserId; every listener callback here is final, so any
 * change to how the game's callbacks are handled has to be made in this class.
 */
public abstract class BaseSUDGameModel implements SudFSMMGListener {
    /**
     * Room id of the game last accepted by switchGame; together with gameRoomId it decides whether
     * a new switchGame call is a repeat that can be skipped. It starts at 0 and is not reset when
     * switchGame stops at the activity check.
     */
    public long roomId;
    /**
     * Built by its factory on the first getValue call, not when the object is constructed.
     * LazyThreadSafetyMode.NONE takes no lock, so the first access must not race between threads
     * or the factory may run more than once; read it through getSudFSTAPPDecorator, which does the
     * cast.
     */
    public final Lazy sudFSTAPPDecorator =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, SudFSTAPPDecoratorFactory.INSTANCE);
    /**
     * Same lazy, lock-free rule as the field above; in this class it is only read in switchGame,
     * where it is cast and its current game is destroyed.
     */
    public final Lazy sudFSMMGDecorator =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, SudFSMMGDecoratorFactory.INSTANCE);

    /**
     * switchGame does nothing while this is false; nothing in this class ever sets it, so it stays
     * true unless other code changes it.
     */
    public boolean isRunning = true;

    /**
     * View whose measured size is reported to the game in onGetGameViewInfo; this class only
     * clears it, in switchGame, so it must be set again before the new game asks for its view
     * info.
     */
    public View gameView;
    /**
     * Because switchGame refuses a null or empty gameRoomId, this initial value and the value it
     * is reset to can never equal a new request, so the repeat check in switchGame never skips a
     * call while no game is recorded.
     */
    public String gameRoomId = "";
    /**
     * Lazily built configuration that onGetGameCfg serializes to JSON for the game; the same
     * lock-free lazy rule applies.
     */
    public final Lazy gameConfigModel =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, GameConfigModelFactory.INSTANCE);

    /**
     * Decides on which thread or queue the init-login and expire-code callbacks run; switchGame
     * and onExpireCode both rely on it and never run those callbacks themselves.
     */
    public abstract void postTask(CodeCallback runnable);

    /**
     * Supplies the id sent as "uid" when a death is reported to the server in onPlayerStateChange.
     */
    public abstract String getUserId();

    /**
     * Runs the login task after 5000 ms (5 s), using the main thread handler. Calling it twice
     * schedules two separate tasks.
     */
    public final void scheduleLogin(FragmentActivity activity, long roomId) {
        // The main handler is used so the login task runs on the UI thread, where activity and
        // view work is allowed, whatever thread calls this.
        Handler mainHandler = ThreadUtils.getMainHandler();
        // No reference to the posted runnable is kept, so a scheduled login cannot be cancelled
        // from this class; the runnable holds the activity until it fires.
        mainHandler.postDelayed(new LoginTaskRunnable(this, activity, roomId), 5000L);
    }

    /**
     * The first call builds the decorator through its factory; later calls return the same object.
     */
    public final SudFSTAPPDecorator getSudFSTAPPDecorator() {
        return (SudFSTAPPDecorator) sudFSTAPPDecorator.getValue();
    }

    /**
     * Replaces the running game. A call with a null or empty gameRoomId, while isRunning is false,
     * or with the same roomId and gameRoomId as the last accepted call returns before touching
     * anything. Otherwise both decorators drop their current game, the view is cleared, the new
     * ids are stored, and the SDK init and login are posted. Example: switchGame(10, a, "g1")
     * followed by switchGame(10, a, "g1") leaves the first game running; following it with
     * switchGame(11, a, "g1") tears it down and starts again.
     */
    final public void switchGame(long roomId, FragmentActivity activity, String gameRoomId) {
        // Rejected here before any state changes, so the game already running keeps running.
        if (gameRoomId == null || gameRoomId.length() == 0) {
            LogUtil.d("LORRADORWrapper", "switchGame --> gameRoomId is null or empty.");
            return;
        }
        // Checked before the repeat test and the teardown, so while this flag is false not even a
        // different game can replace the current one.
        if (!isRunning) {
            LogUtil.d("LORRADORWrapper", "switchGame --> isRunning is false.");
            return;
        }
        // Objects.equals handles a null stored gameRoomId; both ids must match for the call to
        // count as a repeat, so a new room with the same game room id still restarts the game.
        if (this.roomId == roomId && Objects.equals(this.gameRoomId, gameRoomId)) {
            return;
        }
        // Both decorators are torn down before the new ids are stored, so the old game is gone
        // even when the activity check below then stops the call.
        getSudFSTAPPDecorator().destroyMG();
        ((SudFSMMGDecorator) sudFSMMGDecorator.getValue()).destroyMG();
        // Clearing gameView makes onGetGameViewInfo answer with a failure until a new view is set.
        // The next line clears the view model's LiveData with setValue, which must run on the main
        // thread, and its cast throws ClassCastException unless this object is a
        // QuickSUDGameViewModel.
        gameView = null;
        ((QuickSUDGameViewModel) this).gameViewLiveData.setValue(null);
        // The new ids are stored before the activity check. If this call stops at that check,
        // gameRoomId is reset to "" so a later call with the same ids is not taken as a repeat.
        this.gameRoomId = gameRoomId;
        // roomId is kept even if the call stops at the activity check; that is harmless because
        // gameRoomId is reset there, and the repeat test needs both ids to match.
        this.roomId = roomId;
        // A destroyed or missing activity cannot host the game, so the teardown done above stands
        // but no new game is started.
        if (activity == null || activity.isDestroyed()) {
            LogUtil.d("LORRADORWrapper", "login --> activity is null or isDestroyed.");
            this.gameRoomId = "";
            return;
        }
        // The login and SDK init run in InitSdkLoginCallback on whatever postTask chooses; it
        // receives the same roomId and activity that passed the checks above.
        postTask(new InitSdkLoginCallback(roomId, activity, this));
    }

    /**
     * Called by the SDK when the code it was given has run out. This method does not answer the
     * handle itself; it passes the handle and the decorator to ExpireCodeCallback through
     * postTask.
     */
    @Override
    final public void onExpireCode(ISudFSMStateHandle sudFSTAPP, String baseCode) {
        LogUtil.d("LORRADORWrapper", "onExpireCode --> dataJson : " + baseCode + ".");
        // The decorator is fetched here, on the calling thread, so the callback receives the
        // instance this object already holds; this is also where it would be built if it did not
        // exist yet.
        SudFSTAPPDecorator sudFSTAPPDecorator = getSudFSTAPPDecorator();
        postTask(new ExpireCodeCallback(this, sudFSTAPPDecorator, sudFSTAPP));
    }

    /**
     * Only logs; no state in this class is reset when the game is destroyed.
     */
    @Override
    final public void onGameDestroyed() {
        LogUtil.d("LORRADORWrapper", "onGameDestroyed");
    }

    /**
     * Only logs the three values; loading progress is not forwarded to any listener or event.
     */
    @Override
    final public void onGameLoadingProgress(int stage, int retCode, int vulkanState) {
        LogUtil.d("LORRADORWrapper", "onGameLoadingProgress --> stage : " + stage + " ; retCode : " + retCode + " ; progress : " + vulkanState);
    }

    /**
     * Game log lines are written to the debug log only.
     */
    @Override
    final public void onGameLog(String msg) {
        LogUtil.d("LORRADORWrapper", "onGameLog --> " + msg);
    }

    /**
     * Handles game-wide states given as a state name plus raw JSON. Each handled state parses its
     * JSON with MoshiKit into its own bean; empty JSON or a null parse result is logged and that
     * state is dropped. The method returns true in every case, including empty and unknown states.
     */
    @Override
    final public boolean onGameStateChange(ISudFSMStateHandle sudMG, String state, String dataJson) {
        LogUtil.d("LORRADORWrapper", "onGameStateChange --> state : " + state + " ; dataJson : " + dataJson + ".");
        // An empty or null state is logged and still reported as handled by returning true.
        if (state == null || state.length() == 0) {
            LogUtil.e("LORRADORWrapper", "processOnGameStateChanged --> state is null or empty or LorradorGameStartEndStateEvent != state.");
            return true;
        }
        switch (state) {
            // Network state: a disconnect is ignored, and so is any report while
            // SUDGameDataManager says it is reconnecting; any other report sends a reconnect state
            // event. Example: a report that is not a disconnect, arriving while the manager is not
            // reconnecting, sends LorradorStateEvent reconnect.
            case "mg_common_game_network_state":
                if (dataJson == null || dataJson.length() == 0) {
                    LogUtil.e("LORRADORWrapper", "processGameNetworkStateEvent --> dataJson is null or empty.");
                    break;
                }
                // A JSON text that does not parse into the bean yields null here and is handled by
                // the check below.
                LorradorGameNetworkStateInfo lorradorGameNetworkStateInfo = dataJson == null || dataJson.length() == 0 ? null : (LorradorGameNetworkStateInfo) MoshiKit.fromJson(LorradorGameNetworkStateInfo.class, dataJson);
                if (lorradorGameNetworkStateInfo == null) {
                    LogUtil.e("LORRADORWrapper", "processGameNetworkStateEvent --> networkStateInfo is null.");
                    break;
                }
                // Disconnect reports end the branch without sending anything.
                if (lorradorGameNetworkStateInfo.isDisconnect()) {
                    LogUtil.e("LORRADORWrapper", "processGameNetworkStateEvent --> networkStateInfo is disconnect state, do not changed.");
                    break;
                }
                // While the shared data manager is in its reconnect state, the report is ignored
                // so no second reconnect event is sent.
                if (SUDGameDataManager.INSTANCE.isReconnect()) {
                    LogUtil.e("LORRADORWrapper", "processGameNetworkStateEvent --> networkStateInfo is reconnect state, do not changed.");
                    break;
                }
                LogUtil.i("LORRADORWrapper", "processGameNetworkStateEvent --> networkStateInfo is normal state, changed to normal state.");
                // The second argument of sendEvent is null; the same form is used for every event
                // this class sends.
                ChannelKt.sendEvent(LorradorStateEvent.Companion.reconnect(), null);
                break;
            // Player icon positions are only stored in SUDGameDataManager; no event is sent for
            // them.
            case "mg_common_game_player_icon_position":
                if (dataJson == null || dataJson.length() == 0) {
                    LogUtil.e("LORRADORWrapper", "processGamePlayerPosEvent --> dataJson is null or empty.");
                    break;
                }
                // Parsed into LorradorCoordinateInfo; the null log message below names a different
                // bean but refers to this result.
                LorradorCoordinateInfo lorradorCoordinateInfo = dataJson == null || dataJson.length() == 0 ? null : (LorradorCoordinateInfo) MoshiKit.fromJson(LorradorCoordinateInfo.class, dataJson);
                if (lorradorCoordinateInfo == null) {
                    LogUtil.e("LORRADORWrapper", "processGamePlayerPosEvent --> lorradorGameEndInfo is null.");
                    break;
                }
                // Each report is handed to the manager as one piece of position info.
                SUDGameDataManager.INSTANCE.putLorradorPosInfo(lorradorCoordinateInfo);
                break;
            // Settlement: the end flag is set in SUDGameDataManager before the game-end event is
            // sent, so receivers of the event already see the flag.
            case "mg_common_game_settle": // onGameEnd
                if (dataJson == null || dataJson.length() == 0) {
                    LogUtil.e("LORRADORWrapper", "processGameEndEvent --> dataJson is null or empty.");
                    break;
                }
                LorradorGameEndInfo lorradorGameEndInfo = dataJson == null || dataJson.length() == 0 ? null : (LorradorGameEndInfo) MoshiKit.fromJson(LorradorGameEndInfo.class, dataJson);
                if (lorradorGameEndInfo == null) {
                    LogUtil.e("LORRADORWrapper", "processGameEndEvent --> lorradorGameEndInfo is null.");
                    break;
                }
                // The parsed end info is only logged; it is not stored or attached to the event.
                LogUtil.i("LORRADORWrapper", "processGameEndEvent --> lorradorGameEndInfo is " + lorradorGameEndInfo + ".");
                SUDGameDataManager.INSTANCE.setGameStateEnd(true);
                ChannelKt.sendEvent(LorradorStateEvent.Companion.gameEnd(), null);
                break;
            // A public text message is converted to a LorradorChatMessage and sent as a text
            // notification event.
            case "mg_common_public_message": // 文本消息通知
                if (dataJson == null || dataJson.length() == 0) {
                    LogUtil.e("LORRADORWrapper", "processGameCommonPublicMessage --> dataJson is null or empty.");
                    break;
                }
                PublicMsg publicMsg = dataJson == null || dataJson.length() == 0 ? null : (PublicMsg) MoshiKit.fromJson(PublicMsg.class, dataJson);
                if (publicMsg == null) {
                    LogUtil.e("LORRADORWrapper", "processGameCommonPublicMessage --> publicMsg is null.");
                    break;
                }
                // The converted message, not the raw PublicMsg, is what receivers of the text
                // event get.
                LorradorChatMessage lorradorChatMessage = LorradorChatMessage.Companion.init(publicMsg);
                ChannelKt.sendEvent(LorradorTextEvent.Companion.textNotificationReport(lorradorChatMessage), null);
                break;
            // Game state: an idle state does nothing, a playing state sends the begin event, and
            // any other state also does nothing.
            case "mg_common_game_state": // onGameStarted
                if (dataJson == null || dataJson.length() == 0) {
                    LogUtil.e("LORRADORWrapper", "processGameStartedEvent --> dataJson is null or empty.");
                    break;
                }
                LorradorGameStartedInfo lorradorGameStartedInfo = dataJson == null || dataJson.length() == 0 ? null : (LorradorGameStartedInfo) MoshiKit.fromJson(LorradorGameStartedInfo.class, dataJson);
                // A null parse result and the idle state are both treated as nothing to report.
                if (lorradorGameStartedInfo == null || lorradorGameStartedInfo.isIdleState()) {
                    LogUtil.e("LORRADORWrapper", "processGameStartedEvent --> LorradorGameStartedInfo is null or game is idle state.");
                    break;
                }
                // Only the playing state produces an event; the begin event carries no data.
                if (lorradorGameStartedInfo.isPlayingState()) {
                    ChannelKt.sendEvent(LorradorStateEvent.Companion.begin(), null);
                    break;
                }
                // States that are neither idle nor playing end up here without any event.
                break;
            // States this class does not handle are still reported as handled by the return below.
            default:
                break;
        }
        // Returns true even when a branch dropped its data because of empty or unparsable JSON.
        return true;
    }

    /**
     * Replies at once and only with success: the lazy config, built on the first call, serialized
     * to JSON. The baseCode text is only logged.
     */
    @Override
    final public void onGetGameCfg(ISudFSMStateHandle sudFSTAPP, String baseCode) {
        LogUtil.d("LORRADORWrapper", "onGetGameCfg --> dataJson : " + baseCode + ".");
        sudFSTAPP.success(SudJsonUtils.toJson((GameConfigModel) gameConfigModel.getValue()));
    }

    /**
     * Tells the game the size of gameView. With no view it fails with ret_code -1; with a view not
     * yet measured it defers the answer to a layout listener; otherwise it succeeds with the
     * measured size.
     */
    @Override
    final public void onGetGameViewInfo(ISudFSMStateHandle sudFSTAPP, String baseCode) {
        LogUtil.d("LORRADORWrapper", "onGetGameViewInfo --> dataJson : " + baseCode + ".");
        View view = gameView;
        // The failure reply carries ret_code -1 and a text message; the game receives no size in
        // this case.
        if (view == null) {
            MGStateResponse model = new MGStateResponse();
            model.ret_code = -1;
            model.ret_msg = "gameView is null or empty, please check your code.";
            sudFSTAPP.failure(SudJsonUtils.toJson(model));
        } else {
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // A size of zero or less means the view has not been laid out yet. The handle is
            // passed to GameViewLayoutListener, so the answer is given there after a global layout
            // and this method returns without replying.
            if (width <= 0 || height <= 0) {
                view.getViewTreeObserver().addOnGlobalLayoutListener(new GameViewLayoutListener(view, this, sudFSTAPP));
            } else {
                // Example: a view measured at 1080 by 1920 pixels is answered with ret_code 0,
                // width 1080 and height 1920.
                GameViewInfoModel model = new GameViewInfoModel();
                model.ret_code = 0;
                // The size is written into the view_size object the model already holds; no new
                // size object is created here.
                GameViewInfoModel.GameViewSizeModel viewSizeModel = model.view_size;
                viewSizeModel.width = width;
                viewSizeModel.height = height;
                // Success is sent with the JSON of the whole model, ret_code included.
                sudFSTAPP.success(SudJsonUtils.toJson(model));
            }
        }
    }

    /**
     * Handles per-player states given as raw JSON. Returns true for the two states it knows, even
     * if their JSON is empty or does not parse, and false for every other state. userId is only
     * logged; the die branch uses the uid inside the parsed data instead.
     */
    @Override
    final public boolean onPlayerStateChange(ISudFSMStateHandle sudMG, String userId, String state, String dataJson) {
        LogUtil.d("LORRADORWrapper", "onPlayerStateChange --> userId : " + userId + " ; state : " + state + " ; dataJson : " + dataJson + ".");
        // A click on a player icon is parsed and forwarded as a player-click event with the parsed
        // info.
        if (Objects.equals(state, "mg_common_self_click_game_player_icon")) {
            if (dataJson == null || dataJson.length() == 0) {
                LogUtil.d("LORRADORWrapper", "processOnGamePlayerIconEvent --> dataJson is null or empty.");
            } else {
                // If parsing gives null, the click is logged and dropped; the state is still
                // reported as handled.
                LorradorPlayerClickInfo lorradorPlayerClickInfo = dataJson == null || dataJson.length() == 0 ? null : (LorradorPlayerClickInfo) MoshiKit.fromJson(LorradorPlayerClickInfo.class, dataJson);
                if (lorradorPlayerClickInfo == null) {
                    LogUtil.d("LORRADORWrapper", "processOnGamePlayerIconEvent --> lorradorPlayerClickInfo is null.");
                } else {
                    ChannelKt.sendEvent(LorradorPlayerClickEvent.Companion.playerClick(lorradorPlayerClickInfo), null);
                }
            }
        } else if (Objects.equals(state, "mg_common_self_die_status")) {
            // Die status: the parsed status may report a death to the server and may send a
            // self-die event; the two steps are checked separately below.
            if (dataJson == null || dataJson.length() == 0) {
                LogUtil.d("LORRADORWrapper", "processOnGamePlayerDieEvent --> dataJson is null or empty.");
            } else {
                LorradorSelfDieStatus lorradorSelfDieStatus = dataJson == null || dataJson.length() == 0 ? null : (LorradorSelfDieStatus) MoshiKit.fromJson(LorradorSelfDieStatus.class, dataJson);
                if (lorradorSelfDieStatus == null) {
                    LogUtil.d("LORRADORWrapper", "processOnGamePlayerDieEvent --> lorradorSelfDieStatus is null.");
                } else {
                    // Throws ClassCastException unless this object is a QuickSUDGameViewModel; it
                    // is only used to read the user id.
                    QuickSUDGameViewModel viewModel = (QuickSUDGameViewModel) this;
                    // Report the death to the server for the current play session
                    if (lorradorSelfDieStatus.isDeath()) {
                        LogUtil.i("SUDGameDataHelper", "publishDieStatus isDeath is true.");
                        // The server report is made only when the shared game data and its play
                        // info both exist; if either is missing the death goes unreported, without
                        // a log line.
                        SUDGameData sudGameData = SUDGameDataManager.INSTANCE.getSUDGameData();
                        if (sudGameData != null) {
                            SUDGamePlayInfo sudGamePlayInfo = sudGameData.getSudGamePlayInfo();
                            if (sudGamePlayInfo != null) {
                                // Request parameters are the default set plus uid (this user),
                                // operatorUid (the uid in the die status), ticket (from the auth
                                // core) and lookRoomId (from the current play info).
                                ArrayMap<String, String> params = ParamsProvider.getDefaultParam();
                                params.put("uid", viewModel.getUserId());
                                params.put("operatorUid", lorradorSelfDieStatus.getUid());
                                params.put("ticket", CoreManager.getCore(IAuthCore.class).getTicket());
                                params.put("lookRoomId", sudGamePlayInfo.getLookRoomId());
                                // The response goes to DieStatusSyncCallback; this method does not
                                // look at the result and returns true whatever it is.
                                OkHttpManager.getInstance()
                                        .doPostRequest(UriProvider.INSTANCE.lorradorGameSyncUserStatus(), params,
                                        new DieStatusSyncCallback());
                            }
                        }
                    } else {
                        // A status that is not a death is logged and skipped for the server
                        // report, but still reaches the owner check below.
                        LogUtil.i("SUDGameDataHelper", "publishDieStatus isDeath is false.");
                    }
                    // The self-die event is sent only when the status's uid is the room owner
                    // according to AvRoomDataManager and it reports a death; this does not depend
                    // on whether the server report above was made.
                    if (AvRoomDataManager.get().isOwner(lorradorSelfDieStatus.getUid())) {
                        if (lorradorSelfDieStatus.isDeath()) {
                            ChannelKt.sendEvent(LorradorSelfDieStatusEvent.Companion.init(lorradorSelfDieStatus), null);
                        }
                    }
                }
            }
        } else {
            // Unknown player states are the only case answered with false.
            return false;
        }
        return true;
    }

    /**
     * From here on, each callback only calls the SudFSMMGListener default with the same arguments.
     * Being final, none of them can be changed by a subclass, so handling any of these typed
     * states means editing this class.
     */
    @Override
    final public void onPlayerMGCommonGameCountdownTime(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonGameCountdownTime data) {
        SudFSMMGListener.super.onPlayerMGCommonGameCountdownTime(handle, userId, data);
    }

    @Override
    final public void onPlayerMGCommonPlayerCaptain(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerCaptain data) {
        SudFSMMGListener.super.onPlayerMGCommonPlayerCaptain(handle, userId, data);
    }

    @Override
    final public void onPlayerMGCommonPlayerChangeSeat(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerChangeSeat data) {
        SudFSMMGListener.super.onPlayerMGCommonPlayerChangeSeat(handle, userId, data);
    }

    @Override
    final public void onPlayerMGCommonPlayerIn(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerIn data) {
        SudFSMMGListener.super.onPlayerMGCommonPlayerIn(handle, userId, data);
    }

    @Override
    final public void onPlayerMGCommonPlayerOnline(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerOnline data) {
        SudFSMMGListener.super.onPlayerMGCommonPlayerOnline(handle, userId, data);
    }

    @Override
    final public void onPlayerMGCommonPlayerPlaying(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerPlaying data) {
        SudFSMMGListener.super.onPlayerMGCommonPlayerPlaying(handle, userId, data);
    }

    @Override
    final public void onPlayerMGCommonPlayerReady(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonPlayerReady data) {
        SudFSMMGListener.super.onPlayerMGCommonPlayerReady(handle, userId, data);
    }

    /**
     * The icon-click state is acted on only in onPlayerStateChange, from its raw JSON; this typed
     * callback adds nothing to that.
     */
    @Override
    final public void onPlayerMGCommonSelfClickGamePlayerIcon(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfClickGamePlayerIcon data) {
        SudFSMMGListener.super.onPlayerMGCommonSelfClickGamePlayerIcon(handle, userId, data);
    }

    /**
     * Likewise the die status is acted on only in onPlayerStateChange; this typed form just
     * forwards.
     */
    @Override
    final public void onPlayerMGCommonSelfDieStatus(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfDieStatus data) {
        SudFSMMGListener.super.onPlayerMGCommonSelfDieStatus(handle, userId, data);
    }

    @Override
    final public void onPlayerMGCommonSelfObStatus(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfObStatus data) {
        SudFSMMGListener.super.onPlayerMGCommonSelfObStatus(handle, userId, data);
    }

    @Override
    final public void onPlayerMGCommonSelfSelectStatus(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfSelectStatus data) {
        SudFSMMGListener.super.onPlayerMGCommonSelfSelectStatus(handle, userId, data);
    }

    @Override
    final public void onPlayerMGCommonSelfTurnStatus(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGCommonSelfTurnStatus data) {
        SudFSMMGListener.super.onPlayerMGCommonSelfTurnStatus(handle, userId, data);
    }

    /**
     * The MGDG callbacks, including this one and the score and painting ones below, receive
     * per-player data and pass it to the default unchanged.
     */
    @Override
    final public void onPlayerMGDGErroranswer(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGErroranswer data) {
        SudFSMMGListener.super.onPlayerMGDGErroranswer(handle, userId, data);
    }

    @Override
    final public void onPlayerMGDGPainting(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGPainting data) {
        SudFSMMGListener.super.onPlayerMGDGPainting(handle, userId, data);
    }

    @Override
    final public void onPlayerMGDGScore(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGScore data) {
        SudFSMMGListener.super.onPlayerMGDGScore(handle, userId, data);
    }

    @Override
    final public void onPlayerMGDGSelecting(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGSelecting data) {
        SudFSMMGListener.super.onPlayerMGDGSelecting(handle, userId, data);
    }

    @Override
    final public void onPlayerMGDGTotalscore(ISudFSMStateHandle handle, String userId, SudMGPMGState.MGDGTotalscore data) {
        SudFSMMGListener.super.onPlayerMGDGTotalscore(handle, userId, data);
    }

    /**
     * The baseball callbacks, from here to onGameMGBaseballShowGameScene, are all pass-throughs
     * with no handling in this class.
     */
    @Override
    final public void onGameMGBaseballTextConfig(ISudFSMStateHandle handle, SudMGPMGState.MGBaseballTextConfig data) {
        SudFSMMGListener.super.onGameMGBaseballTextConfig(handle, data);
    }

    @Override
    final public void onGameMGBaseballSetClickRect(ISudFSMStateHandle handle, SudMGPMGState.MGBaseballSetClickRect setClickRect) {
        SudFSMMGListener.super.onGameMGBaseballSetClickRect(handle, setClickRect);
    }

    @Override
    final public void onGameMGBaseballHideGameScene(ISudFSMStateHandle handle, SudMGPMGState.MGBaseballHideGameScene data) {
        SudFSMMGListener.super.onGameMGBaseballHideGameScene(handle, data);
    }

    @Override
    final public void onGameMGBaseballPrepareFinish(ISudFSMStateHandle handle, SudMGPMGState.MGBaseballPrepareFinish data) {
        SudFSMMGListener.super.onGameMGBaseballPrepareFinish(handle, data);
    }

    @Override
    final public void onGameMGBaseballMyRanking(ISudFSMStateHandle handle, SudMGPMGState.MGBaseballMyRanking data) {
        SudFSMMGListener.super.onGameMGBaseballMyRanking(handle, data);
    }

    @Override
    final public void onGameMGBaseballRanking(ISudFSMStateHandle handle, SudMGPMGState.MGBaseballRanking data) {
        SudFSMMGListener.super.onGameMGBaseballRanking(handle, data);
    }

    @Override
    final public void onGameMGBaseballRangeInfo(ISudFSMStateHandle handle, SudMGPMGState.MGBaseballRangeInfo data) {
        SudFSMMGListener.super.onGameMGBaseballRangeInfo(handle, data);
    }

    @Override
    final public void onGameMGBaseballShowGameScene(ISudFSMStateHandle handle, SudMGPMGState.MGBaseballShowGameScene data) {
        SudFSMMGListener.super.onGameMGBaseballShowGameScene(handle, data);
    }

    /**
     * The MGCommon game-wide callbacks that follow only forward to the default; none of them
     * touches the shared fields above.
     */
    @Override
    final public void onGameMGCommonAPPCommonSelfXResp(ISudFSMStateHandle handle, SudMGPMGState.MGCommonAPPCommonSelfXResp data) {
        SudFSMMGListener.super.onGameMGCommonAPPCommonSelfXResp(handle, data);
    }

    @Override
    final public void onGameMGCommonAlert(ISudFSMStateHandle handle, SudMGPMGState.MGCommonAlert data) {
        SudFSMMGListener.super.onGameMGCommonAlert(handle, data);
    }

    @Override
    final public void onGameMGCommonGameASR(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameASR asr) {
        SudFSMMGListener.super.onGameMGCommonGameASR(handle, asr);
    }

    @Override
    final public void onGameMGCommonGameAddAIPlayers(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameAddAIPlayers data) {
        SudFSMMGListener.super.onGameMGCommonGameAddAIPlayers(handle, data);
    }

    @Override
    final public void onGameMGCommonGameBgMusicState(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameBgMusicState data) {
        SudFSMMGListener.super.onGameMGCommonGameBgMusicState(handle, data);
    }

    @Override
    final public void onGameMGCommonGameCreateOrder(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameCreateOrder data) {
        SudFSMMGListener.super.onGameMGCommonGameCreateOrder(handle, data);
    }

    @Override
    final public void onGameMGCommonGameDiscoAction(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameDiscoAction data) {
        SudFSMMGListener.super.onGameMGCommonGameDiscoAction(handle, data);
    }

    @Override
    final public void onGameMGCommonGameDiscoActionEnd(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameDiscoActionEnd data) {
        SudFSMMGListener.super.onGameMGCommonGameDiscoActionEnd(handle, data);
    }

    @Override
    final public void onGameMGCommonGameFps(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameFps data) {
        SudFSMMGListener.super.onGameMGCommonGameFps(handle, data);
    }

    @Override
    final public void onGameMGCommonGameGetScore(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameGetScore data) {
        SudFSMMGListener.super.onGameMGCommonGameGetScore(handle, data);
    }

    @Override
    final public void onGameMGCommonGameIsAppChip(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameIsAppChip data) {
        SudFSMMGListener.super.onGameMGCommonGameIsAppChip(handle, data);
    }

    @Override
    final public void onGameMGCommonGameMoneyNotEnough(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameMoneyNotEnough data) {
        SudFSMMGListener.super.onGameMGCommonGameMoneyNotEnough(handle, data);
    }

    /**
     * Network state is acted on only in onGameStateChange from its raw JSON; this typed callback
     * only forwards.
     */
    @Override
    final public void onGameMGCommonGameNetworkState(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameNetworkState data) {
        SudFSMMGListener.super.onGameMGCommonGameNetworkState(handle, data);
    }

    @Override
    final public void onGameMGCommonGameOverTip(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameOverTip data) {
        SudFSMMGListener.super.onGameMGCommonGameOverTip(handle, data);
    }

    @Override
    final public void onGameMGCommonGamePieceArriveEnd(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePieceArriveEnd data) {
        SudFSMMGListener.super.onGameMGCommonGamePieceArriveEnd(handle, data);
    }

    @Override
    final public void onGameMGCommonGamePlayerColor(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePlayerColor data) {
        SudFSMMGListener.super.onGameMGCommonGamePlayerColor(handle, data);
    }

    /**
     * Icon positions reach SUDGameDataManager only through onGameStateChange; this typed callback
     * stores nothing.
     */
    @Override
    final public void onGameMGCommonGamePlayerIconPosition(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePlayerIconPosition data) {
        SudFSMMGListener.super.onGameMGCommonGamePlayerIconPosition(handle, data);
    }

    @Override
    final public void onGameMGCommonGamePlayerManagedState(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePlayerManagedState data) {
        SudFSMMGListener.super.onGameMGCommonGamePlayerManagedState(handle, data);
    }

    @Override
    final public void onGameMGCommonGamePlayerMonopolyCards(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePlayerMonopolyCards data) {
        SudFSMMGListener.super.onGameMGCommonGamePlayerMonopolyCards(handle, data);
    }

    @Override
    final public void onGameMGCommonGamePlayerPairSingular(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePlayerPairSingular data) {
        SudFSMMGListener.super.onGameMGCommonGamePlayerPairSingular(handle, data);
    }

    @Override
    final public void onGameMGCommonGamePlayerRanks(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePlayerRanks data) {
        SudFSMMGListener.super.onGameMGCommonGamePlayerRanks(handle, data);
    }

    @Override
    final public void onGameMGCommonGamePlayerScores(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePlayerScores data) {
        SudFSMMGListener.super.onGameMGCommonGamePlayerScores(handle, data);
    }

    @Override
    final public void onGameMGCommonGamePrepareFinish(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGamePrepareFinish data) {
        SudFSMMGListener.super.onGameMGCommonGamePrepareFinish(handle, data);
    }

    @Override
    final public void onGameMGCommonGameRule(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameRule data) {
        SudFSMMGListener.super.onGameMGCommonGameRule(handle, data);
    }

    @Override
    final public void onGameMGCommonGameSendBurstWord(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSendBurstWord data) {
        SudFSMMGListener.super.onGameMGCommonGameSendBurstWord(handle, data);
    }

    @Override
    final public void onGameMGCommonGameSetScore(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSetScore data) {
        SudFSMMGListener.super.onGameMGCommonGameSetScore(handle, data);
    }

    @Override
    final public void onGameMGCommonGameSettings(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSettings data) {
        SudFSMMGListener.super.onGameMGCommonGameSettings(handle, data);
    }

    /**
     * Settlement sets the end flag and sends the game-end event only in onGameStateChange; this
     * typed form only forwards.
     */
    @Override
    final public void onGameMGCommonGameSettle(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSettle data) {
        SudFSMMGListener.super.onGameMGCommonGameSettle(handle, data);
    }

    @Override
    final public void onGameMGCommonGameSound(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSound data) {
        SudFSMMGListener.super.onGameMGCommonGameSound(handle, data);
    }

    @Override
    final public void onGameMGCommonGameSoundList(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSoundList data) {
        SudFSMMGListener.super.onGameMGCommonGameSoundList(handle, data);
    }

    @Override
    final public void onGameMGCommonGameSoundState(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameSoundState data) {
        SudFSMMGListener.super.onGameMGCommonGameSoundState(handle, data);
    }

    /**
     * The begin event is sent only from onGameStateChange; the typed game-state callback sends
     * nothing.
     */
    @Override
    final public void onGameMGCommonGameState(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameState data) {
        SudFSMMGListener.super.onGameMGCommonGameState(handle, data);
    }

    @Override
    final public void onGameMGCommonGameUiCustomConfig(ISudFSMStateHandle handle, SudMGPMGState.MGCommonGameUiCustomConfig data) {
        SudFSMMGListener.super.onGameMGCommonGameUiCustomConfig(handle, data);
    }

    @Override
    final public void onGameMGCommonHideGameScene(ISudFSMStateHandle handle, SudMGPMGState.MGCommonHideGameScene data) {
        SudFSMMGListener.super.onGameMGCommonHideGameScene(handle, data);
    }

    @Override
    final public void onGameMGCommonKeyWordToHit(ISudFSMStateHandle handle, SudMGPMGState.MGCommonKeyWordToHit data) {
        SudFSMMGListener.super.onGameMGCommonKeyWordToHit(handle, data);
    }

    @Override
    final public void onGameMGCommonPlayerRoleId(ISudFSMStateHandle handle, SudMGPMGState.MGCommonPlayerRoleId data) {
        SudFSMMGListener.super.onGameMGCommonPlayerRoleId(handle, data);
    }

    /**
     * Public messages become text events only in onGameStateChange; this typed callback adds
     * nothing.
     */
    @Override
    final public void onGameMGCommonPublicMessage(ISudFSMStateHandle handle, SudMGPMGState.MGCommonPublicMessage data) {
        SudFSMMGListener.super.onGameMGCommonPublicMessage(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickCancelJoinBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickCancelJoinBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickCancelJoinBtn(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickCancelReadyBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickCancelReadyBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickCancelReadyBtn(handle, data);
    }

    /**
     * Clicks on the game's own buttons, such as exit, join, ready and start below, are not
     * handled; the default receives them unchanged.
     */
    @Override
    final public void onGameMGCommonSelfClickExitGameBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickExitGameBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickExitGameBtn(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickGameSettleAgainBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGameSettleAgainBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickGameSettleAgainBtn(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickGameSettleCloseBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGameSettleCloseBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickGameSettleCloseBtn(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickGoldBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGoldBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickGoldBtn(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickGood(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickGood data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickGood(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickJoinBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickJoinBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickJoinBtn(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickPoop(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickPoop data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickPoop(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickReadyBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickReadyBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickReadyBtn(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickShareBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickShareBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickShareBtn(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfClickStartBtn(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfClickStartBtn data) {
        SudFSMMGListener.super.onGameMGCommonSelfClickStartBtn(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfHeadphone(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfHeadphone data) {
        SudFSMMGListener.super.onGameMGCommonSelfHeadphone(handle, data);
    }

    @Override
    final public void onGameMGCommonSelfMicrophone(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSelfMicrophone data) {
        SudFSMMGListener.super.onGameMGCommonSelfMicrophone(handle, data);
    }

    @Override
    final public void onGameMGCommonSetClickRect(ISudFSMStateHandle handle, SudMGPMGState.MGCommonSetClickRect data) {
        SudFSMMGListener.super.onGameMGCommonSetClickRect(handle, data);
    }

    @Override
    final public void onGameMGCommonShowGameScene(ISudFSMStateHandle handle, SudMGPMGState.MGCommonShowGameScene data) {
        SudFSMMGListener.super.onGameMGCommonShowGameScene(handle, data);
    }

    @Override
    final public void onGameMGCommonUsersInfo(ISudFSMStateHandle handle, SudMGPMGState.MGCommonUsersInfo data) {
        SudFSMMGListener.super.onGameMGCommonUsersInfo(handle, data);
    }

    @Override
    final public void onGameMGCommonWorstTeammate(ISudFSMStateHandle handle, SudMGPMGState.MGCommonWorstTeammate data) {
        SudFSMMGListener.super.onGameMGCommonWorstTeammate(handle, data);
    }

    /**
     * The custom CR callbacks only forward their data to the default.
     */
    @Override
    final public void onGameMGCustomCrClickSeat(ISudFSMStateHandle handle, SudMGPMGState.MGCustomCrClickSeat data) {
        SudFSMMGListener.super.onGameMGCustomCrClickSeat(handle, data);
    }

    @Override
    final public void onGameMGCustomCrRoomInitData(ISudFSMStateHandle handle, SudMGPMGState.MGCustomCrRoomInitData data) {
        SudFSMMGListener.super.onGameMGCustomCrRoomInitData(handle, data);
    }

    /**
     * The rocket callbacks, from here to the end of the class, are all forwarding-only overrides
     * with no handling of their own.
     */
    @Override
    final public void onGameMGCustomRocketBuyComponent(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketBuyComponent data) {
        SudFSMMGListener.super.onGameMGCustomRocketBuyComponent(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketClickLockComponent(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketClickLockComponent data) {
        SudFSMMGListener.super.onGameMGCustomRocketClickLockComponent(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketComponentList(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketComponentList data) {
        SudFSMMGListener.super.onGameMGCustomRocketComponentList(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketConfig(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketConfig data) {
        SudFSMMGListener.super.onGameMGCustomRocketConfig(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketCreateModel(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketCreateModel data) {
        SudFSMMGListener.super.onGameMGCustomRocketCreateModel(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketDynamicFirePrice(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketDynamicFirePrice data) {
        SudFSMMGListener.super.onGameMGCustomRocketDynamicFirePrice(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketFireModel(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketFireModel data) {
        SudFSMMGListener.super.onGameMGCustomRocketFireModel(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketFlyClick(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketFlyClick data) {
        SudFSMMGListener.super.onGameMGCustomRocketFlyClick(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketFlyEnd(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketFlyEnd data) {
        SudFSMMGListener.super.onGameMGCustomRocketFlyEnd(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketHideGameScene(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketHideGameScene data) {
        SudFSMMGListener.super.onGameMGCustomRocketHideGameScene(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketModelList(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketModelList data) {
        SudFSMMGListener.super.onGameMGCustomRocketModelList(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketOrderRecordList(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketOrderRecordList data) {
        SudFSMMGListener.super.onGameMGCustomRocketOrderRecordList(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketPlayEffectFinish(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketPlayEffectFinish data) {
        SudFSMMGListener.super.onGameMGCustomRocketPlayEffectFinish(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketPlayEffectStart(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketPlayEffectStart data) {
        SudFSMMGListener.super.onGameMGCustomRocketPlayEffectStart(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketPrepareFinish(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketPrepareFinish data) {
        SudFSMMGListener.super.onGameMGCustomRocketPrepareFinish(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketReplaceComponent(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketReplaceComponent data) {
        SudFSMMGListener.super.onGameMGCustomRocketReplaceComponent(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketRoomRecordList(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketRoomRecordList data) {
        SudFSMMGListener.super.onGameMGCustomRocketRoomRecordList(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketSaveSignColor(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketSaveSignColor data) {
        SudFSMMGListener.super.onGameMGCustomRocketSaveSignColor(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketSetClickRect(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketSetClickRect data) {
        SudFSMMGListener.super.onGameMGCustomRocketSetClickRect(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketSetDefaultModel(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketSetDefaultModel data) {
        SudFSMMGListener.super.onGameMGCustomRocketSetDefaultModel(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketShowGameScene(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketShowGameScene data) {
        SudFSMMGListener.super.onGameMGCustomRocketShowGameScene(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketUploadModelIcon(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketUploadModelIcon data) {
        SudFSMMGListener.super.onGameMGCustomRocketUploadModelIcon(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketUserInfo(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketUserInfo data) {
        SudFSMMGListener.super.onGameMGCustomRocketUserInfo(handle, data);
    }

    @Override
    final public void onGameMGCustomRocketUserRecordList(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketUserRecordList data) {
        SudFSMMGListener.super.onGameMGCustomRocketUserRecordList(handle, data);
    }

    /**
     * Last of the forwarding overrides; adding handling here, as for any callback above, means
     * replacing the super call with code in this final method.
     */
    @Override
    final public void onGameMGCustomRocketVerifySign(ISudFSMStateHandle handle, SudMGPMGState.MGCustomRocketVerifySign data) {
        SudFSMMGListener.super.onGameMGCustomRocketVerifySign(handle, data);
    }
}
