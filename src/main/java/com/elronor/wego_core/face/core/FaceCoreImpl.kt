/*
 * Keeps the room's face list, sends a face with result frames rolled in advance over the room
 * socket, and plays received faces before they reach the public screen. Face data flows from
 * onReceiveOnlineFaceJson into faceListInfo. A background thread then fetches and unpacks the
 * image package and replaces faceInfos with copies that point at its directory. showingFace blocks
 * a second send from the start of a send until the send fails or setShowingFace clears it;
 * receiving your own face sets it again. timerHandler posts the message to the public screen once
 * the animation time has passed.
 */
package com.elronor.wego_core.face.core

import android.os.Message
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.face.bean.FaceInfo
import com.elronor.wego_core.face.bean.FaceListInfo
import com.elronor.wego_core.face.bean.FaceReceiveInfo
import com.elronor.wego_core.frame.bean.FaceAttach
import com.elronor.wego_core.gift.event.FaceEvent
import com.elronor.wego_core.http.client.OkHttpClientProvider
import com.elronor.wego_core.im.attachment.custom.FaceAttachment
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.initial.FaceComponent
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.room.IMNetEaseManager
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_framework.constants.GlobalConfig
import com.elronor.wego_framework.im.listener.ImCallback
import java.io.File
import java.util.zip.ZipInputStream
import kotlin.random.Random
import okhttp3.Request

/**
 * 房间表情：表情配置来自 /client/init 的 FaceComponent（json 为 FaceListInfo），图片包 zipUrl 下载解压到
 * filesDir/face/<version>；发送时随机出结果帧，经房间 IM 发出（first 9），收到后播放动画，动画结束再上公屏。
 */
class FaceCoreImpl : AbstractBaseCore(), IFaceCore {

    /**
     * Replaced whole by the loader thread rather than changed in place, so callers holding an
     * earlier list keep the old faces.
     */
    private var faceInfos: MutableList<FaceInfo> = ArrayList()
    private var faceListInfo: FaceListInfo? = null
    private var showingFace = false
    private val timerHandler = TimerHandler(this)

    fun setShowingFace(showing: Boolean) {
        showingFace = showing
    }

    override fun isShowingFaceInfo(): Boolean = showingFace

    override fun getFaceInfos(): MutableList<FaceInfo> = faceInfos

    override fun findFaceInfoById(faceId: Int): FaceInfo? = faceInfos.firstOrNull { it.id == faceId }

    override fun sendFace(faceInfo: FaceInfo, callback: () -> Unit) {
        val roomInfo = AvRoomDataManager.get().getRoomInfo() ?: return
        // A face is already playing or being sent, so this send is dropped without calling
        // callback.
        if (showingFace) return
        val uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // The result frames are rolled here by the sender and travel in the message, so the
        // outcome is fixed before the message leaves.
        val receiveInfo = FaceReceiveInfo(uid = uid, faceId = faceInfo.id, resultIndexes = randomResults(faceInfo))
        val attachment = FaceAttachment(FACE_FIRST, FACE_SECOND)
        attachment._faceAttach = FaceAttach(uid = uid, faceReceiveInfo = receiveInfo)
        val message = ChatRoomMessage()
        message.roomId = roomInfo.roomId.toString()
        message.attachment = attachment
        // Set before sending, so a second tap during the round trip is refused; here only onError
        // clears it.
        showingFace = true
        ReUsedSocketFactory.sendCustomMessage(message.roomId, message, object : ImCallback<String>() {
            override fun onResponse(response: String) {
                callback()
            }

            override fun onError(code: Int, message: String) {
                showingFace = false
            }
        })
    }

    override fun sendLorradorGameMatchFace(faceInfo: FaceInfo, callback: () -> Unit) {
        sendFace(faceInfo, callback)
    }

    /**
     * resultCount random frames between resultIndexStart and resultIndexEnd; none when the face
     * has no result.
     */
    private fun randomResults(faceInfo: FaceInfo): List<Int> {
        // A zero count or a reversed range gives no frames. With start 3, end 5 and count 2, it
        // gives two values, each from 3 to 5, because nextInt excludes its upper bound.
        if (faceInfo.resultCount <= 0 || faceInfo.resultIndexEnd < faceInfo.resultIndexStart) return emptyList()
        return List(faceInfo.resultCount) { Random.nextInt(faceInfo.resultIndexStart, faceInfo.resultIndexEnd + 1) }
    }

    override fun getOnlineFaceJsonOrZip() {
        // There is nothing to fetch until the face json has arrived.
        if (faceListInfo == null) return
        getOnlineFaceZipFile()
    }

    override fun onReceiveOnlineFaceJson(onlineFaceComponent: FaceComponent) {
        val info = MoshiKit.fromJson<FaceListInfo>(FaceListInfo::class.java, onlineFaceComponent.json) ?: return
        faceListInfo = info
        getOnlineFaceZipFile()
    }

    /**
     * Unpacks the face package once per version, then publishes the faces with their directory.
     */
    override fun getOnlineFaceZipFile() {
        val info = faceListInfo ?: return
        // One directory per version, so a new version is unpacked afresh while an existing one is
        // reused.
        val dir = File(GlobalConfig.appContext.filesDir, "face/${info.version}")
        Thread {
            try {
                val zipUrl = info.zipUrl
                // The package is unpacked into a .tmp directory and renamed only at the end, so an
                // existing directory is a complete package.
                if (!dir.isDirectory && !zipUrl.isNullOrEmpty()) {
                    val tmp = File(dir.path + ".tmp")
                    OkHttpClientProvider.getOkHttpClient().newCall(Request.Builder().url(zipUrl).build()).execute().use { response ->
                        val body = response.body
                        // An HTTP failure leaves faceInfos unchanged and sends no reload event.
                        if (!response.isSuccessful || body == null) return@Thread
                        unzip(ZipInputStream(body.byteStream()), tmp)
                    }
                    tmp.renameTo(dir)
                }
                // Each face is copied with the directory, so getFacePath can find its frame files.
                faceInfos = (info.faces ?: emptyList()).map { it.copy(picturesRootDirectory = dir.path) }.toMutableList()
                // Tells listeners to reload the faces; this is sent from the loader thread.
                sendTag(FaceEvent.TAG_RELOAD_FACE)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun unzip(zip: ZipInputStream, target: File) {
        target.mkdirs()
        zip.use {
            var entry = it.nextEntry
            while (entry != null) {
                val file = File(target, entry.name)
                // Entries whose resolved path falls outside target, such as names with ../, are
                // skipped.
                if (file.canonicalPath.startsWith(target.canonicalPath)) {
                    if (entry.isDirectory) file.mkdirs() else {
                        file.parentFile?.mkdirs()
                        // copyTo reads only the current entry, since ZipInputStream ends each
                        // entry's stream at its boundary.
                        file.outputStream().use { out -> it.copyTo(out) }
                    }
                }
                entry = it.nextEntry
            }
        }
    }

    /**
     * Plays the face, then puts the message on the public screen when the animation is over.
     */
    override fun onReceiveChatRoomMessages(message: ChatRoomMessage, faceReceiveCustom: FaceReceiveInfo) {
        val faceInfo = findFaceInfoById(faceReceiveCustom.faceId)
        // An unknown face, for example before the list is loaded, goes straight to the public
        // screen with no animation.
        if (faceInfo == null) {
            IMNetEaseManager.get().addMessagesImmediately(message)
            return
        }
        // Marks your own face as playing, so sendFace refuses new faces while it runs.
        if (faceReceiveCustom.uid == CoreManager.getCore(IAuthCore::class.java).currentUid) {
            showingFace = true
        }
        sendEvent(FaceEvent.init(faceReceiveCustom, faceInfo), null)
        // Animation time times the repeats (at least one), plus the result time: 1000ms, 3 repeats
        // and 500ms give 3500ms before the message reaches the public screen.
        val duration = faceInfo.animationDuration.toLong() * maxOf(faceInfo.repeatCount, 1) + faceInfo.resultDuration
        timerHandler.sendMessageDelayed(Message.obtain(timerHandler, TimerHandler.SHOW_PUBLIC_SCREEN, message), duration)
    }

    companion object {
        private const val FACE_FIRST = 9
        private const val FACE_SECOND = 91
    }
}
