/*
 * Handles taps on the room cover's follow button. It disables the button and, if there is a
 * current room, sends a like-state change for the room's uid. The type of change depends on
 * whether RoomCoverView's attention image is selected. On success it shows a toast and posts a
 * UserLikeStateEvent, which RoomCoverView receives to swap the icon and selection. The request's
 * subscription is added to roomCover.disposables, so detaching the cover clears it. The button is
 * re-enabled after the delay whether or not a request was made.
 */
package com.elronor.wego_frame.widget.cover

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.addTo
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.user.event.UserLikeStateEvent
import com.elronor.wego_frame.activity.ViewEnablingRunnable
import com.elronor.wego_framework.params.ParamsProvider
import com.drake.channel.sendEvent
import com.blankj.utilcode.util.ToastUtils

class AttentionClickListener(private val view: AppCompatImageView, private val roomCover: RoomCoverView) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The button stays disabled until ViewEnablingRunnable runs, which blocks repeat requests.
        view.disabled()
        val avRoomDataManager = AvRoomDataManager.get()
        val currentRoomInfo = avRoomDataManager.getCurrentRoomInfo()
        // With no current room, no request is sent, but the re-enable below is still scheduled.
        currentRoomInfo?.let { roomInfo ->
            val params = ParamsProvider.getDefaultParam()
            params["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
            params["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
            params["likedUid"] = roomInfo.uid.toString()
            // The selection is read once, at click time, and that captured value drives the type,
            // the toast and the event.
            val selected = roomCover._binding.attentionImageView.isSelected
            // A selected button sends type "1" and an unselected one sends "2".
            params["type"] = (if (selected) 1 else 2).toString()
            // The chain is added to roomCover.disposables, so RoomCoverView.onDetachedFromWindow
            // clears it and pending callbacks are dropped.
            RxNet.get().serverApi.modifyUserLikeState(params = params)
                .unwrap()
                .observeOnMainThread({
                    ToastUtils.showShort(if (selected) R.string.pay_attention_success
                        else R.string.cancel_attention_success)
                    // The click-time value, as the request sent. For example, selected=true sends
                    // isLike=true, and RoomCoverView then sets selected=false.
                    sendEvent(
                        UserLikeStateEvent.init(
                            roomInfo.uid, selected
                        ), null
                    )
                }, {
                    // On failure, the button's state is left alone and only the error message is
                    // shown.
                    ToastUtils.showShort(it.message)
                }).addTo(roomCover.disposables)
        }
        // 防止用户快速点击，延迟500毫秒恢复点击
        view.postDelayed(ViewEnablingRunnable(view, 14), 500)
    }
}
