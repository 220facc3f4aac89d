/*
 * Room service registered with ARouter at "/frame/service/impl". create() reads the cached room
 * list and either opens the room-creation route or launches the current user's voice room.
 * launch() first works out whether the requested room is already on screen. If it is not, launch()
 * releases or keeps the room data held in AvRoomDataManager and then navigates to
 * "/frame/activity/room" with a preload model.
 */
package com.elronor.wego_frame.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.activity.RoomFrameActivity

@Route(path = "/frame/service/impl")
class RoomFrameServiceImpl : RoomFrameServiceProvider {

    override fun init(context: Context?) {
        LogUtil.d("RoomFrameServiceImpl", "init --> context --> ${context == null}")
    }

    /**
     * A null or empty cache goes straight to the create page. Otherwise only VOICE entries are
     * acted on, and a list without one does nothing.
     */
    override fun create() {
        LogUtil.d("RoomFrameServiceImpl.kt-->", "create -> 38 -> ")
        val list = DemoCache.readPowerRoomInfo()

        if (list == null || list.isEmpty()) {
            LogUtil.d("RoomFrameServiceImpl.kt-->", "create -> 41 -> ")
            ARouter.getInstance().build("/frame/activity/room/create").navigation()
        } else {
            LogUtil.d("RoomFrameServiceImpl.kt-->", "create -> 45 -> ")
            for (lightROoom in list) {
                if (lightROoom.type == RoomType.VOICE) {
                    // The first time, the entry is marked open and the whole list is saved back.
                    // As a result, a later create() launches the room instead of opening the
                    // create page.
                    if (!lightROoom.isOpen) {
                        ARouter.getInstance().build("/frame/activity/room/create").navigation()
                        lightROoom.isOpen = true
                        LogUtil.d("RoomFrameServiceImpl.kt-->", "create -> 55 -> ")
                        DemoCache.savePowerRoomInfo(list)
                    } else {
                        launch(CoreManager.getCore(IAuthCore::class.java).getCurrentUid(), RoomType.VOICE)
                    }
                }
            }
        }
    }

    override fun launch(
        uid: Long,
        roomType: RoomType,
        channel: String?,
        bgImg: String?,
        title: String?
    ) {
        // When the room page is on top, the request counts as the same room if the owner is on the
        // mic, whatever uid or type was passed in.
        val isSameRoom =
            if (ActivityUtils.getTopActivity()?.javaClass == RoomFrameActivity::class.java) {
                if (AvRoomDataManager.get().isRoomOwner() && AvRoomDataManager.get().isOwnerOnMic()) {
                    true
                } else {
                    AvRoomDataManager.get().isSameRoom(uid, roomType)
                }
            } else {
                // With no room page on top, minimized room data is kept only when the uid and type
                // match. Example: minimized in uid 5 VOICE, launching uid 5 VOICE keeps the data.
                // Launching uid 6 clears the minimize flag and releases it.
                AvRoomDataManager.get().currentRoomInfo?.apply {
                    if (AvRoomDataManager.get().isMinimize) {
                        if (this.uid != uid || this.type != roomType) {
                            AvRoomDataManager.get().isMinimize = false
                            AvRoomDataManager.get().release()
                        }
                    } else {
                        AvRoomDataManager.get().release()
                    }
                } ?: run {
                    AvRoomDataManager.get().release()
                }
                // This branch always yields false, so the room is reopened even when the minimized
                // room matches.
                false
            }

        if (isSameRoom) {
            return
        }

        // All five arguments are packed into the parcelable that the room page receives under
        // "roomInfoPreloadModel".
        ARouter.getInstance()
            .build("/frame/activity/room")
            .withParcelable(
                "roomInfoPreloadModel",
                RoomInfoPreloadModel.init(uid, roomType, channel, bgImg, title)
            )
            .navigation()
    }

}
