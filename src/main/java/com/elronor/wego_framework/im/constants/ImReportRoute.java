/*
 * Route names of messages the server pushes to the client: room info, manager, blacklist, member
 * enter and exit, mic queue, rocket, mini-game, chat, level-up and notice events. Each value is a
 * literal string that must match the server's route text exactly, case included. Most values equal
 * the constant's name, but not all of them: the rocket delete, blow-up and diamond routes carry an
 * extra suffix, and roomRocketGet's value names a different word. Compare against the constant
 * itself, not against its name.
 */
package com.elronor.wego_framework.im.constants;

/**
 * 服务端一般推送
 */
public interface ImReportRoute {
    //所有排麦队列成员更新通知
    String AllQueueMemberUpdateNotice = "AllQueueMemberUpdateNotice";
    //金蛋数据更新
    String eggsBannerGift = "eggsBannerGift";
    //房间信息更新
    String ChatRoomInfoUpdated = "ChatRoomInfoUpdated";
    //房间管理员添加通知
    String ChatRoomManagerAdd = "ChatRoomManagerAdd";
    //房间管理员移除通知
    String ChatRoomManagerRemove = "ChatRoomManagerRemove";
    //房间黑名单添加通知
    String ChatRoomMemberBlackAdd = "ChatRoomMemberBlackAdd";
    //房间用户踢出提示
    String ChatRoomMemberKicked = "ChatRoomMemberKicked";
    //用户进房间通知
    String chatRoomMemberIn = "chatRoomMemberIn";
    //用户退出房间通知
    String chatRoomMemberExit = "chatRoomMemberExit";

    /**
     * Starts with a capital C, unlike chatRoomMemberIn; since matching is by exact string, that
     * casing must be kept.
     */
    String ChatRoomTip = "ChatRoomTip";
    //排麦队列成员更新通知
    String QueueMemberUpdateNotice = "QueueMemberUpdateNotice";
    //排麦队列连麦麦位更新
    String QueueMicUpdateNotice = "QueueMicUpdateNotice";
    //踢出房间
    String kickoff = "kickoff";
    //火箭被砸
    String roomRocketReward = "roomRocketReward";
    //私聊消息入库后服务端回推(预留)
    String sendMessageReport = "sendMessageReport";
    //聊天室文字消息
    String sendTextReport = "sendTextReport";
    //图片消息入库后服务端回推(预留)
    String sendImageReport = "sendImageReport";
    //im通知
    String sendNotice = "sendNotice";
    //上传日志
    String sendUploadLogNotice = "sendUploadLogNotice";
    //被禁言通知
    String bannedToPostNotice = "bannedToPostNotice";
    //单聊游戏广播消息 start
    String gameLudoMatchStart = "gameLudoMatchStart";
    //单聊游戏广播消息 end
    //当日送收记录通知
    String todaySendGold = "todaySendGold";
    //升级通知
    String levelUp = "levelUp";
    //游戏开始等待对戏
    String miniGameWait = "miniGameWait";
    //游戏以开频
    String miniGameLook = "miniGameLook";
    //游戏 ready 准备
    String miniGameReady = "miniGameReady";
    //游戏开始
    String miniGameStart = "miniGameStart";
    //游戏错误开始
    String miniGameStartErr = "miniGameStartErr";
    //游戏文本上报
    String miniGameTextReport = "miniGameTextReport";
    //房间用户表情上报
    String miniGameFaceReport = "miniGameFaceReport";
    //结束游戏结束
    String miniGameEnd = "miniGameEnd";
    //结束游戏换模式
    String miniGameModeChange = "miniGameModeChange";
    //游戏用户踢出
    String miniGameKickOut = "miniGameKickOut";
    //游戏用户退出
    String miniGameOut = "miniGameOut";
    //火箭被删除
    String roomRocketDel = "roomRocketDel_10";
    //火箭爆炸通知
    String roomRocketBlowUp = "roomRocketBlowUp_10";
    //用户上次获取的钻石数
    String roomRocketGet = "roomRocketDiamond_10";

    /**
     * Kept apart from the other miniGame routes, but like them its value equals the constant's
     * name.
     */
    String miniGameJoin = "miniGameJoin";

    //异常通知
    String notciefromsvr = "notciefromsvr";

    /**
     * Value equals the constant's name, so a check against either the constant or its text gives
     * the same result.
     */
    String intimacyBindSuccess = "intimacyBindSuccess";
}
