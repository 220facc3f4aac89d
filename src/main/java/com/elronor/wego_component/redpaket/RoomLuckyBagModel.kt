/*
 * Builds request parameters for room lucky-bag (red packet) endpoints and sends them through
 * BaseMvpModel's get and post helpers. Each method starts from getDefaultParams() and adds room
 * and bag identifiers. createRoomLuckyBag takes the room from AvRoomDataManager's current room
 * instead of taking a room id as a parameter. getRedPackageDetailsList wraps the caller's callback
 * so that page 1 gets a header entry built from the response and the given packet, while later
 * pages pass the raw records through.
 */
package com.elronor.wego_component.redpaket

import android.util.ArrayMap

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_core.redpacket.RedRecordInfo
import com.elronor.wego_core.uri.UriProvider

class RoomLuckyBagModel : BaseMvpModel() {


    /**
     * 创建红包
     * @param back 回调
     */
    fun createRoomLuckyBag(
        totalGold: String,
        bagNum: String,
        isRoom: Boolean,
        back: HttpRequestCallBack<Any?>?
    ) {
        val params = getDefaultParams()
        // This value is null when there is no current room or room id.
        params["roomId"] = AvRoomDataManager.get()?.currentRoomInfo?.roomId?.toString()
        params["totalGold"] = totalGold
        // The bag count applies only to room bags; for example, isRoom=false sends bagNum "" and
        // bagType "ALL", whatever count was passed.
        params["bagNum"] = if (isRoom) bagNum else ""
        params["bagType"] = if (isRoom) "ROOM" else "ALL" //房间外所有人发的都是类型都是：ALL的
        post(UriProvider.createRoomRedPackage(), params, back)
    }

    /**
     * 红包雨/红包详情和列表
     * @param callBack 回调
     */
    fun getRedPackageDetailsList(
        roomId: Long,
        redPackageInfo: RedPackageInfo,
        pageNum: Int,
        callBack: HttpRequestCallBack<List<RedPackageInfo>>
    ) {
        val params: ArrayMap<String, String> = getDefaultParams()
        params["roomId"] = roomId.toString()
        params["pageNum"] = pageNum.toString()
        // Pages are a fixed 20 records, and pageNum is treated as 1-based by the header check
        // below.
        params["pageSize"] = "20"
        params["luckyBagsId"] = redPackageInfo.luckyBagsId.toString()

        get(
            UriProvider.getRoomRedPackageDetailsList(),
            params,
            object : HttpRequestCallBack<RedRecordInfo?>() {
                // Failures are forwarded unchanged; only success results are reshaped.
                override fun onFailure(code: Int, msg: String) {
                    callBack.onFailure(code, msg)
                }

                override fun onSuccess(message: String, info: RedRecordInfo?) {
                    if (pageNum == 1) {
                        // A null response or null records list becomes a new empty list, so page 1
                        // always delivers at least the header entry.
                        val list = info?.records ?: mutableListOf()

                        // Both branches put the header first. Three records give four items with
                        // the header at index 0, and no records give a list holding only the
                        // header.
                        if (list.isNotEmpty()) {

                            //添加抬头数据
                            list.add(
                                0,
                                RedPackageInfo.buildRedPackageHeader(info, redPackageInfo)
                            )
                            callBack.onSuccess(message, list)
                        } else {
                            //添加抬头数据
                            list.add(RedPackageInfo.buildRedPackageHeader(info, redPackageInfo))

                            callBack.onSuccess(message, list)
                        }
                    } else {
                        // Later pages get no header, and the list can be null when the response or
                        // its records are null.
                        callBack.onSuccess(message, info?.records)
                    }
                }
            })
    }

    /**
     * 抢指定红包
     */
    fun grabRoomRedPackage(
        roomId: Long,
        redPackageInfo: RedPackageInfo,
        back: HttpRequestCallBack<Int?>?
    ) {
        val params: ArrayMap<String, String> = getDefaultParams()
        params["roomId"] = roomId.toString()
        // Only the room and bag ids identify the grab target; the result type is passed straight
        // to the caller's callback.
        params["luckyBagsId"] = redPackageInfo.luckyBagsId.toString()
        post(UriProvider.grabRoomRedPackage(), params, back)
    }


    /**
     * 初始化房间红包数据
     */
    fun initRoomRedPackage(
        roomId: Long,
        back: HttpRequestCallBack<RedPackageInfo?>?
    ) {
        val params: ArrayMap<String, String> = getDefaultParams()
        params["roomId"] = roomId.toString()
        get(UriProvider.initRoomRedPackage(), params, back)
    }


}
