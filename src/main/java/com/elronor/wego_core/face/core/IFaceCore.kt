/*
 * Declares the face service: sending faces with a completion callback that does nothing by
 * default, fetching face JSON and zip packages, handling a received face message, and looking up
 * loaded faces by list or id.
 */
package com.elronor.wego_core.face.core

import com.lanvovo.core.event.IBaseCore
import com.elronor.wego_core.face.bean.FaceInfo
import com.elronor.wego_core.face.bean.FaceReceiveInfo
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.initial.FaceComponent

/**
 * description: 表情下载、展示逻辑接口
 */
interface IFaceCore : IBaseCore {

    /**
     * 发在线表情
     *
     * @param faceInfo
     */
    fun sendFace(faceInfo: FaceInfo, callback: () -> Unit = {})

    /**
     * 发送表情消息
     *
     * @param faceInfo
     */
    fun sendLorradorGameMatchFace(faceInfo: FaceInfo, callback: () -> Unit = {})

    /**
     * 获取云信聊天室的表情json、zip
     *
     */
    fun getOnlineFaceJsonOrZip()

    /**
     * 从云信获取最新的表情列表的json文件
     *
     * @param onlineFaceComponent
     */
    fun onReceiveOnlineFaceJson(onlineFaceComponent: FaceComponent)

    /**
     * Has no documentation and returns nothing, so any result must come back through the
     * implementation's own state.
     */
    fun getOnlineFaceZipFile()

    /**
     * 接收聊天室公屏消息，用于表情的点击和消息的公屏
     *
     * @param message
     * @param faceReceiveCustom
     */
    fun onReceiveChatRoomMessages(message: ChatRoomMessage, faceReceiveCustom: FaceReceiveInfo)

    /**
     * 是否正在展示表情
     *
     * @return
     */
    fun isShowingFaceInfo(): Boolean

    /**
     * 获取全部有效的表情包
     *
     * @return
     */
    fun getFaceInfos(): MutableList<FaceInfo>

    /**
     * 通过ID获取对应的表情包
     *
     * @param faceId
     * @return
     */
    fun findFaceInfoById(faceId: Int): FaceInfo?

}
