/*
 * Shared string keys for fields of IM JSON messages: route, request and response payloads, error
 * number and text, user, room and content fields. Values are the literal wire names, so roomInfo
 * reads room_info.
 */
package com.elronor.wego_framework.im.constants;

public interface ImKey {

    String route = "route";
    String id = "id";
    String type = "type";
    String data = "data";

    String errno = "errno";
    String errmsg = "errmsg";

    String req_data = "req_data";
    String res_data = "res_data";
    String uid = "uid";
    String position = "position";

    String room_id = "room_id";
    String imageMsgResult = "imageMsgResult";
    String content = "content";
    String message = "message";
    String aitResult = "aitResult";

    String barrage = "barrage";
    String custom = "custom";

    String roomInfo = "room_info";
    String roomUid = "roomUid";

    String member = "member";
}
