// Stand-in for Tencent TRTC / LiteAV (com.tencent.trtc, com.tencent.liteav; a native audio device): a plain engine with no audio I/O.
package com.tencent.trtc;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import com.tencent.liteav.audio.TXAudioEffectManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One room at a time: enterRoom/exitRoom, the anchor/audience role, local audio and mute; the
 * listener hears of each on the main thread, and every volume interval the local user (its
 * userId) at a nominal level while it may talk (anchor, local audio started, not muted), else 0.
 * Music files play through MediaPlayer, one player per music id.
 */
public class TRTCCloud {
    private static final int LOCAL_TALK_LEVEL = 60;
    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams room;
    private boolean localAudio;
    private boolean localMuted;
    private int captureVolume = 100;
    private int volumeInterval;
    private int audioRoute = TRTCCloudDef.TRTC_AUDIO_ROUTE_SPEAKER;
    private final Runnable volumeTick = this::reportVolume;
    private final LocalMusic music = new LocalMusic();

    private TRTCCloud() {
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) instance = new TRTCCloud();
        return instance;
    }

    /**
     * Always returns this fixed string, where TRTC returns its SDK version.
     */
    public static String getSDKVersion() {
        return "stand-in";
    }

    /**
     * These four log settings do nothing in this stub, where TRTC applies them to its own logs.
     */
    public static void setLogDirPath(String path) { }
    public static void setConsoleEnabled(boolean enabled) { }
    public static void setLogCompressEnabled(boolean enabled) { }
    public static void setLogLevel(int level) { }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    private void post(Runnable event) {
        if (listener != null) main.post(event);
    }

    /**
     * Has no effect here, since nothing is sent over a network.
     */
    public void setNetworkQosParam(TRTCCloudDef.TRTCNetworkQosParam param) { }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        boolean noRoom = params.roomId == 0 && (params.strRoomId == null || params.strRoomId.isEmpty());
        if (params.userId == null || params.userId.isEmpty() || noRoom) {
            post(() -> listener.onEnterRoom(-3316));
            return;
        }
        if (room != null) exitRoom();
        room = params;
        // The entry time is a fixed 1 ms here, since no server is joined.
        post(() -> listener.onEnterRoom(1));
        scheduleVolume();
    }

    public void exitRoom() {
        if (room == null) return;
        room = null;
        localAudio = false;
        main.removeCallbacks(volumeTick);
        music.stopAll();
        post(() -> listener.onExitRoom(0));
    }

    public void switchRole(int role) {
        switchRole(role, null);
    }

    public void switchRole(int role, String privateMapKey) {
        if (room == null) {
            post(() -> listener.onSwitchRole(-1, "not in a room"));
            return;
        }
        room.role = role;
        post(() -> listener.onSwitchRole(0, ""));
    }

    public void startLocalAudio(int quality) {
        localAudio = true;
        post(() -> listener.onSendFirstLocalAudioFrame());
    }

    public void stopLocalAudio() {
        localAudio = false;
    }

    public void muteLocalAudio(boolean mute) {
        localMuted = mute;
    }

    /**
     * Has no effect here, since no remote user ever joins the room.
     */
    public void muteAllRemoteAudio(boolean mute) { }

    public void setAudioRoute(int route) {
        if (route == audioRoute) return;
        int old = audioRoute;
        audioRoute = route;
        post(() -> listener.onAudioRouteChanged(route, old));
    }

    public int getAudioCaptureVolume() {
        return captureVolume;
    }

    public void setAudioCaptureVolume(int volume) {
        captureVolume = Math.max(0, Math.min(150, volume));
    }

    public void enableAudioVolumeEvaluation(boolean enable, TRTCCloudDef.TRTCAudioVolumeEvaluateParams params) {
        volumeInterval = enable && params != null ? Math.max(100, params.interval) : 0;
        scheduleVolume();
    }

    private void scheduleVolume() {
        main.removeCallbacks(volumeTick);
        if (room != null && volumeInterval > 0) main.postDelayed(volumeTick, volumeInterval);
    }

    private void reportVolume() {
        if (room == null) return;
        TRTCCloudDef.TRTCVolumeInfo local = new TRTCCloudDef.TRTCVolumeInfo();
        local.userId = room.userId;
        boolean talking = room.role == TRTCCloudDef.TRTCRoleAnchor && localAudio && !localMuted && captureVolume > 0;
        local.volume = talking ? LOCAL_TALK_LEVEL : 0;
        ArrayList<TRTCCloudDef.TRTCVolumeInfo> volumes = new ArrayList<>();
        volumes.add(local);
        if (listener != null) listener.onUserVoiceVolume(volumes, local.volume);
        scheduleVolume();
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return music;
    }

    /** Music and effects by id, each through its own MediaPlayer. */
    private final class LocalMusic implements TXAudioEffectManager {
        private final Map<Integer, MediaPlayer> players = new HashMap<>();
        private final Map<Integer, TXMusicPlayObserver> observers = new HashMap<>();
        private int volume = 100;

        @Override
        public void setMusicObserver(int id, TXMusicPlayObserver observer) {
            observers.put(id, observer);
        }

        @Override
        public boolean startPlayMusic(AudioMusicParam param) {
            stopPlayMusic(param.id);
            TXMusicPlayObserver observer = observers.get(param.id);
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(param.path);
                // A loopCount of 0 or more plays the file once here, whereas TRTC plays it
                // loopCount more times; only a negative count loops, and then it loops until
                // stopped.
                player.setLooping(param.loopCount < 0);
                player.prepare();
                if (param.startTimeMS > 0) player.seekTo((int) param.startTimeMS);
                player.setVolume(volume / 100f, volume / 100f);
                player.setOnCompletionListener(done -> {
                    release(param.id);
                    if (observer != null) observer.onComplete(param.id, 0);
                });
                player.start();
            } catch (Exception e) {
                player.release();
                if (observer != null) main.post(() -> observer.onStart(param.id, -4001));
                return false;
            }
            players.put(param.id, player);
            if (observer != null) {
                main.post(() -> observer.onStart(param.id, 0));
                progress(param.id, player, observer);
            }
            return true;
        }

        private void progress(int id, MediaPlayer player, TXMusicPlayObserver observer) {
            main.postDelayed(() -> {
                if (players.get(id) != player) return;
                if (player.isPlaying()) observer.onPlayProgress(id, player.getCurrentPosition(), player.getDuration());
                progress(id, player, observer);
            }, 1000);
        }

        private void release(int id) {
            MediaPlayer player = players.remove(id);
            if (player != null) player.release();
        }

        void stopAll() {
            for (Integer id : new ArrayList<>(players.keySet())) release(id);
        }

        @Override
        public void stopPlayMusic(int id) {
            release(id);
        }

        @Override
        public void pausePlayMusic(int id) {
            MediaPlayer player = players.get(id);
            if (player != null && player.isPlaying()) player.pause();
        }

        @Override
        public void resumePlayMusic(int id) {
            MediaPlayer player = players.get(id);
            if (player != null) player.start();
        }

        @Override
        public void seekMusicToPosInMS(int id, int pts) {
            MediaPlayer player = players.get(id);
            if (player != null) player.seekTo(pts);
        }

        @Override
        public void setAllMusicVolume(int volume) {
            this.volume = Math.max(0, Math.min(100, volume));
            for (MediaPlayer player : players.values()) player.setVolume(this.volume / 100f, this.volume / 100f);
        }

        @Override
        public long getMusicDurationInMS(String path) {
            MediaPlayer probe = new MediaPlayer();
            try {
                probe.setDataSource(path);
                probe.prepare();
                return probe.getDuration();
            } catch (Exception e) {
                return -1;
            } finally {
                probe.release();
            }
        }
    }
}
