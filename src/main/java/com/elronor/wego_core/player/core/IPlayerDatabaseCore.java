package com.elronor.wego_core.player.core;

import com.lanvovo.core.event.IBaseCore;
import com.elronor.wego_core.player.bean.LocalMusicInfo;

import java.util.List;

/**
 * 本地音乐播放器模块的数据库操作接口
 */
public interface IPlayerDatabaseCore extends IBaseCore {
    /**
     * 从数据库中查询整张表中的音乐
     * @return 一个集合
     */
    List<LocalMusicInfo> queryAllLocalMusicInfos();

    /**
     * 从数据库中查询播放列表中的音乐
     * @return 一个集合
     */
    List<LocalMusicInfo> queryPlayerListLocalMusicInfos();

    /**
     * 用传入的列表替换数据库中的全部本地音乐
     * @param musicInfoList 本地音乐列表
     */
    void replaceAllLocalMusics(List<LocalMusicInfo> musicInfoList);

    /**
     * 根据本地音乐id请求本地音乐信息
     * @param localId 本地音乐id
     * @return LocalMusicInfo
     */
    LocalMusicInfo requestLocalMusicInfoByLocalId(long localId);

    /**
     * 将一首歌添加到播放列表
     * @param musicInfo 一首音乐
     */
    void addToPlayerList(LocalMusicInfo musicInfo);

    /**
     * 从播放列表中删除一首歌
     * @param musicInfo 一首音乐
     */
    void deleteFromPlayerList(LocalMusicInfo musicInfo);

}
