/*
 * Builds the JSON request envelopes the client sends to the IM server. Each builder fills a Json
 * payload with the fields one ImSendRoute route needs, then hands it to createRequestData, which
 * wraps it as route plus req_data. The only state is the shared instance, so the builders can be
 * called in any order.
 */
package com.elronor.wego_framework.im.factory;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.AppUtils;
import com.elronor.wego_framework.im.constants.ImKey;
import com.elronor.wego_framework.im.constants.ImSendRoute;
import com.elronor.wego_framework.im.constants.ReconnectState;
import com.elronor.wego_framework.params.ParamsProvider;
import com.elronor.wego_framework.parse.Json;

/**
 * @Description: 数据模型管理
 */
public class ImModelFactory {

    /**
     * Shared instance, created lazily by get().
     */
    private static ImModelFactory factory;

    public static ImModelFactory get() {
        // The outer check skips the lock once the instance exists; the inner one, under the class
        // lock, stops two threads that both saw null from each creating one.
        if (factory == null) {
            synchronized (ImModelFactory.class) {
                if (factory == null) {
                    factory = new ImModelFactory();
                }
            }
        }
        return factory;
    }


    /**
     * 创建请求数据模型
     */
    public Json createRequestData(String route, Json reqData) {
        Json json = Json.parse();
        // The result looks like {route: "login", req_data: {...}}; with a null reqData only the
        // route key is set, so a route can be sent with no payload.
        json.set(ImKey.route, route);
        if (reqData != null)
            json.set(ImKey.req_data, reqData);
        return json;
    }

    /**
     * 构建 Im 登陆数据 model
     */
    public Json createLoginModel(String appTicket, String uid) {
        Json ticket = new Json();
        ticket.set("ticket", appTicket);
        ticket.set("uid", uid);
        ticket.set("page_name", 2);
        // Version name and code are read from the installed app package via AppUtils, so they
        // reflect the running build.
        ticket.set("appVersion", AppUtils.getAppVersionName());
        ticket.set("appCode", AppUtils.getAppVersionCode());
        return createRequestData(ImSendRoute.login, ticket);
    }

    /**
     * 创建进入房间请请求数据模型
     */
    public Json enterWithOpenChatRoom(long uid, long roomUid, int roomType, String roomPassword,
                                      String title, String avatar, ReconnectState reconnect,
                                      String appTicket,
                                      boolean isSendProtobuf) {
        Json enterRoom = new Json();
        // uid is sent as a string while room_uid stays a number; reconnect must be non-null,
        // because getState() is called on it.
        enterRoom.set("uid", String.valueOf(uid));
        enterRoom.set("room_uid", roomUid);
        enterRoom.set("room_type", roomType);
        enterRoom.set("room_pwd", roomPassword);
        enterRoom.set("reconnect", reconnect.getState());
        enterRoom.set("tagId", 0);
        enterRoom.set("title", title);
        enterRoom.set("avatar", avatar);
        enterRoom.set("ticket", appTicket);
        enterRoom.set("protobuf", isSendProtobuf ? 1 : 0);

        // Device and network fields are copied from the default HTTP headers under snake-case
        // keys, e.g. appVersion becomes app_version and deviceId becomes device_id.
        ArrayMap<String, String> headers = ParamsProvider.getDefaultHeaders();
        enterRoom.set("os", headers.get("os"));
        enterRoom.set("app_version", headers.get("appVersion"));
        enterRoom.set("net_type", headers.get("netType"));
        enterRoom.set("channel", headers.get("channel"));
        enterRoom.set("device_id", headers.get("deviceId"));
        enterRoom.set("os_version", headers.get("osVersion"));
        enterRoom.set("model", headers.get("model"));
        enterRoom.set("isp_type", headers.get("ispType"));
        enterRoom.set("app_code", headers.get("appCode"));
        return createRequestData(ImSendRoute.enterWithOpenChatRoom, enterRoom);
    }

    /**
     * 创建退出房间数据模型
     */
    public Json createExitRoom(long roomId) {
        Json json = new Json();
        // Unlike the queue builders, the room id here is a long, so the JSON value is numeric.
        json.set("room_id", roomId);
        return createRequestData(ImSendRoute.exitChatRoom, json);
    }


    public Json createPollQueue(String roomId, int key) {
        Json json = new Json();
        json.set("room_id", roomId);
        json.set("key", key);
        return createRequestData(ImSendRoute.pollQueue, json);
    }


    /**
     * 创建排麦队列更新数据模型
     * 下麦、排麦取消、排麦
     */
    public Json createUpdateQueue(String roomId, int audioChannel, int key, String uid, int position, String invitedUid) {
        Json json = new Json();
        json.set("room_id", roomId);
        json.set("key", key);
        json.set(ImKey.uid, uid);
        // The position argument is sent under the beInvited key; initiative and micType are fixed
        // at 0 and 1 on every call.
        json.set("beInvited", position);
        json.set("initiative", 0);
        json.set("micType", 1);
        json.set("audioChannel", audioChannel);
        // invitedUid is added only when non-empty, so both null and "" leave the key out.
        if (!TextUtils.isEmpty(invitedUid)) {
            json.set("invitedUid", invitedUid);
        }
        return createRequestData(ImSendRoute.updateQueue, json);
    }

}
