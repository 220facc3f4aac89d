// Stand-in for Tencent TRTC / LiteAV (com.tencent.trtc, com.tencent.liteav; a native audio device): a plain engine with no audio I/O.
package com.tencent.liteav.audio;

public interface TXAudioEffectManager {
    void setMusicObserver(int id, TXMusicPlayObserver observer);

    boolean startPlayMusic(AudioMusicParam param);

    void stopPlayMusic(int id);

    void pausePlayMusic(int id);

    void resumePlayMusic(int id);

    void seekMusicToPosInMS(int id, int pts);

    void setAllMusicVolume(int volume);

    long getMusicDurationInMS(String path);

    class AudioMusicParam {
        public int id;
        public String path;
        public int loopCount;
        public boolean publish;
        public boolean isShortFile;
        public long startTimeMS;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }
}
