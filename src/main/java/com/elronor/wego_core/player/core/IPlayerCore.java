package com.elronor.wego_core.player.core;

import com.lanvovo.core.event.IBaseCore;
import com.elronor.wego_core.player.bean.LocalMusicInfo;

import java.util.List;

/**
 * 本地音乐播放核心接口
 */
public interface IPlayerCore extends IBaseCore {

    /**
     * 播放器的播放状态
     */
    int STATE_STOP = 0;
    /**
     * Playback states take 0 to 2 and are what getState returns.
     */
    int STATE_PLAY = 1;
    int STATE_PAUSE = 2;

    /**
     * 播放模式
     */
    int STATE_PLAY_LIST = 3;
    /**
     * Play modes continue at 3, so a mode value never equals a playback state value.
     */
    int STATE_PLAY_LOOP = 4;
    int STATE_PLAY_RANDOM = 5;

    /**
     * 搜索本地音乐
     * @return List
     */
    List<LocalMusicInfo> requestLocalMusicInfos();

    /**
     * 从本地播放器列表查询获取LocalMusicInfo集合
     * @return List
     */
    List<LocalMusicInfo> requestPlayerListLocalMusicInfos();

    /**
     * 播放
     * @param info LocalMusicInfo
     * @return int
     */
    int play(LocalMusicInfo info);

    /**
     * 暂停
     */
    void pause();

    /**
     * 播放下一首
     * @param force 强制切换
     * @return int
     */
    int playNext(boolean force);

    /**
     * 播放上一首
     * @return int
     */
    int playPrevious();

    /**
     * 停止
     */
    void stop();

    /**
     * 获取当前正在播放的音乐
     * @return LocalMusicInfo
     */
    LocalMusicInfo getCurrent();

    /**
     * 获取当前播放状态
     * @return int
     */
    int getState();

    /**
     * 是否刷新本地音乐
     * @return boolean
     */
    boolean isRefresh();

    /**
     * Takes one of STATE_PLAY_LIST, STATE_PLAY_LOOP or STATE_PLAY_RANDOM, numbered 3 to 5, not a
     * playback state.
     */
    void setPlayMode(int mode);

    /**
     * Returns a play-mode value, separate from the value returned by getState.
     */
    int getPlayMode();

    /**
     * 获取当前播放器的音量
     * @return int
     */
    int getCurrentVolume();

    /**
     * 把当前的音量调成所传入的值
     * @param volume 传入的音量值
     */
    void seekVolume(int volume);

    /**
     * 获取当前录音的音量
     * @return int
     */
    int getCurrentRecordingVolume();

    /**
     * 把当前的录音音量调成所传入的值
     * @param volume 传入的音量值
     */
    void seekRecordingVolume(int volume);

    /**
     * 把传入的音乐添加到播放列表中
     * @param info 被添加的音乐
     */
    void addMusicToPlayerList(LocalMusicInfo info);

    /**
     * 把传入的音乐从播放列表中删除
     * @param info 被删除的音乐
     */
    void deleteMusicFromPlayerList(LocalMusicInfo info);

    /**
     * 更新本地音乐播放器
     */
    void refreshLocalMusic();

    /**
     * 获取播放列表中的音乐
     * @return 一个集合
     */
    List<LocalMusicInfo> getPlayerListMusicInfos();

}
