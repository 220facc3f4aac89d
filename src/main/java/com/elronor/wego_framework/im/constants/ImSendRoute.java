package com.elronor.wego_framework.im.constants;

/**
 * im 请求数据模型
 */
public interface ImSendRoute {

    String login = "login";//聊天服登陆
    String enterWithOpenChatRoom = "enterWithOpenChatRoom";//进入房间
    String exitChatRoom = "exitChatRoom";//退出房间
    String sendMessage = "sendMessage";//发送个人沟通消息
    String updateQueue = "updateQueue";//排麦队列更新
    String pollQueue = "pollQueue";//排麦队列轮循
    String heartbeat = "heartbeat";
}
