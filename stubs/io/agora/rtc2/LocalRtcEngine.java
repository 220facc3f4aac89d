// Stand-in for the Agora voice SDK (io.agora.rtc2, a native audio device): a plain engine with no audio I/O.
package io.agora.rtc2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Joins and leaves one channel at a time, keeps the role and mute state, and reports through the
 * app's handler on the main thread: join/leave, role changes, and every volume interval the local
 * speaker (uid 0) at a nominal level while it may talk (broadcaster, local audio on, not muted),
 * else at 0. Music files play through MediaPlayer with the SDK's mixing states.
 */
final class LocalRtcEngine extends RtcEngine implements IAudioEffectManager {
    /**
     * A fixed level stands in for the microphone, where the SDK reports the measured volume, from
     * 0 to 255.
     */
    private static final int LOCAL_TALK_LEVEL = 128;
    private static final int MIXING_PLAYING = 710, MIXING_PAUSED = 711, MIXING_STOPPED = 713, MIXING_FAILED = 714;
    private static final int REASON_CAN_NOT_OPEN = 701, REASON_STARTED = 720, REASON_ALL_LOOPS_COMPLETED = 723,
            REASON_STOPPED_BY_USER = 724, REASON_PAUSED = 726, REASON_RESUMED = 727;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final IRtcEngineEventHandler handler;
    private String channel;
    private long joinedAt;
    private int channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudio = true;
    private boolean localMuted;
    private boolean speakerphone;
    private int volumeInterval;
    private MediaPlayer music;
    private int mixingVolume = 100;
    private final Runnable volumeTick = this::reportVolume;
    private final Runnable positionTick = this::reportPosition;

    LocalRtcEngine(Context context, IRtcEngineEventHandler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** The SDK takes files and, under /assets/, the app's assets. */
    private void setSource(MediaPlayer player, String path) throws java.io.IOException {
        if (path != null && path.startsWith("/assets/")) {
            try (AssetFileDescriptor fd = context.getAssets().openFd(path.substring(8))) {
                player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            }
        } else {
            player.setDataSource(path);
        }
    }

    private void post(Runnable event) {
        if (handler != null) main.post(event);
    }

    @Override
    public int joinChannel(String token, String channelId, String optionalInfo, int uid) {
        if (channelId == null || channelId.isEmpty()) return -2;
        if (channel != null) return -17;
        channel = channelId;
        joinedAt = SystemClock.elapsedRealtime();
        String joined = channelId;
        // A uid of 0 is reported back as 0, whereas the SDK assigns a nonzero uid in its place.
        post(() -> handler.onJoinChannelSuccess(joined, uid, 0));
        scheduleVolume();
        return 0;
    }

    @Override
    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        main.removeCallbacks(volumeTick);
        stopAudioMixing();
        IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    @Override
    public int renewToken(String token) {
        return token == null || token.isEmpty() ? -2 : 0;
    }

    @Override
    public int setChannelProfile(int profile) {
        channelProfile = profile;
        if (profile == Constants.CHANNEL_PROFILE_COMMUNICATION) role = Constants.CLIENT_ROLE_BROADCASTER;
        return 0;
    }

    @Override
    public int setClientRole(int newRole) {
        return setClientRole(newRole, null);
    }

    @Override
    public int setClientRole(int newRole, ClientRoleOptions options) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) return -2;
        int old = role;
        role = newRole;
        if (channel != null && old != newRole) post(() -> handler.onClientRoleChanged(old, newRole, options));
        return 0;
    }

    @Override public int setAudioProfile(int profile, int scenario) { return 0; }
    @Override public int disableVideo() { return 0; }
    @Override public int enableDualStreamMode(boolean enabled) { return 0; }
    @Override public int adjustRecordingSignalVolume(int volume) { return volume < 0 || volume > 400 ? -2 : 0; }
    @Override public int setDefaultAudioRoutetoSpeakerphone(boolean defaultToSpeaker) { speakerphone = defaultToSpeaker; return 0; }
    @Override public int setEnableSpeakerphone(boolean enabled) { speakerphone = enabled; return 0; }
    @Override public boolean isSpeakerphoneEnabled() { return speakerphone; }
    @Override public int muteAllRemoteAudioStreams(boolean muted) { return 0; }

    @Override
    public int enableLocalAudio(boolean enabled) {
        localAudio = enabled;
        return 0;
    }

    @Override
    public int muteLocalAudioStream(boolean muted) {
        localMuted = muted;
        return 0;
    }

    @Override
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeInterval = interval;
        scheduleVolume();
        return 0;
    }

    private void scheduleVolume() {
        main.removeCallbacks(volumeTick);
        if (channel != null && volumeInterval > 0) main.postDelayed(volumeTick, volumeInterval);
    }

    private void reportVolume() {
        if (channel == null) return;
        IRtcEngineEventHandler.AudioVolumeInfo local = new IRtcEngineEventHandler.AudioVolumeInfo();
        local.uid = 0;
        boolean talking = role == Constants.CLIENT_ROLE_BROADCASTER && localAudio && !localMuted;
        local.volume = talking ? LOCAL_TALK_LEVEL : 0;
        if (handler != null) handler.onAudioVolumeIndication(new IRtcEngineEventHandler.AudioVolumeInfo[]{local}, local.volume);
        scheduleVolume();
    }

    // ---- music

    private void mixingState(int state, int reason) {
        post(() -> handler.onAudioMixingStateChanged(state, reason));
    }

    @Override
    public int startAudioMixing(String filePath, boolean loopback, int cycle, int startPos) {
        stopMusic();
        MediaPlayer player = new MediaPlayer();
        try {
            setSource(player, filePath);
            // Only a negative cycle loops, so any cycle above 1 still plays the file once, whereas
            // the SDK plays it that many times.
            player.setLooping(cycle < 0);
            player.prepare();
            if (startPos > 0) player.seekTo(startPos);
            float gain = mixingVolume / 100f;
            player.setVolume(gain, gain);
            player.setOnCompletionListener(done -> {
                stopMusic();
                mixingState(MIXING_STOPPED, REASON_ALL_LOOPS_COMPLETED);
            });
            player.start();
        } catch (Exception e) {
            player.release();
            mixingState(MIXING_FAILED, REASON_CAN_NOT_OPEN);
            return 0;
        }
        music = player;
        mixingState(MIXING_PLAYING, REASON_STARTED);
        main.postDelayed(positionTick, 1000);
        return 0;
    }

    private void reportPosition() {
        if (music == null) return;
        long position = music.getCurrentPosition();
        if (handler != null) handler.onAudioMixingPositionChanged(position);
        main.postDelayed(positionTick, 1000);
    }

    private void stopMusic() {
        main.removeCallbacks(positionTick);
        if (music != null) {
            music.release();
            music = null;
        }
    }

    @Override
    public int stopAudioMixing() {
        if (music == null) return 0;
        stopMusic();
        mixingState(MIXING_STOPPED, REASON_STOPPED_BY_USER);
        return 0;
    }

    @Override
    public int pauseAudioMixing() {
        if (music == null || !music.isPlaying()) return -3;
        music.pause();
        main.removeCallbacks(positionTick);
        mixingState(MIXING_PAUSED, REASON_PAUSED);
        return 0;
    }

    @Override
    public int resumeAudioMixing() {
        if (music == null) return -3;
        music.start();
        main.postDelayed(positionTick, 1000);
        mixingState(MIXING_PLAYING, REASON_RESUMED);
        return 0;
    }

    @Override
    public int adjustAudioMixingVolume(int volume) {
        mixingVolume = Math.max(0, Math.min(100, volume));
        if (music != null) music.setVolume(mixingVolume / 100f, mixingVolume / 100f);
        return 0;
    }

    @Override
    public int getAudioMixingDuration() {
        return music == null ? -3 : music.getDuration();
    }

    @Override
    public int setAudioMixingPosition(int pos) {
        if (music == null) return -3;
        music.seekTo(pos);
        return 0;
    }

    @Override
    public IAudioEffectManager getAudioEffectManager() {
        return this;
    }

    /** A sound effect plays once through its own MediaPlayer, released when it ends. */
    @Override
    public int playEffect(int soundId, String filePath, int loopCount, double pitch, double pan, double gain, boolean publish, int startPos) {
        // soundId, loopCount, pitch, pan, publish and startPos are all ignored, so the effect
        // plays once from the start at the given gain, whereas the SDK plays it loopCount more
        // times (-1 forever) and applies pitch and pan.
        MediaPlayer effect = new MediaPlayer();
        try {
            setSource(effect, filePath);
            effect.prepare();
            effect.setVolume((float) gain / 100f, (float) gain / 100f);
            effect.setOnCompletionListener(MediaPlayer::release);
            effect.start();
            return 0;
        } catch (Exception e) {
            effect.release();
            return -1;
        }
    }
}
