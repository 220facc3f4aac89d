/*
 * Shows a panel of room reset options and turns the chosen option into a reset request for the
 * room in roomInfo. A click passes an operation code to performResetRoomInfo. That method hides
 * the panel, runs callback, then sends roomId and the code through RoomModel. The result is shown
 * as a toast, and a success is also posted as a RoomEvent.
 */
package com.elronor.wego_main.widget.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ResetRoomBinding
import com.blankj.utilcode.util.ToastUtils
import com.dylanc.longan.getString
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.frame.fragment.RoomModel
import com.elronor.wego_core.frame.bean.RoomResetInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.im.event.room.RoomEvent
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.calvenor.android.R
import com.drake.channel.sendEvent

class HomeLiveItemMoreView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    var roomInfo: LiveRoomInfo? = null
    var callback: (() -> Unit)? = null

    /**
     * Created on the first reset request. LazyThreadSafetyMode.NONE takes no lock, so this must
     * only be reached from one thread, as click handlers are.
     */
    private val roomModel by lazy(LazyThreadSafetyMode.NONE) { RoomModel() }

    /**
     * Forwards a click to performResetRoomInfo with the operation code fixed at construction.
     */
    private class MoreItemClickListener(private val homeView: HomeLiveItemMoreView, private val opType: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            homeView.performResetRoomInfo(opType)
        }
    }

    /**
     * The panel is hidden and callback runs before the request and whatever its result. This
     * happens even when roomInfo is null and no request is sent. The outcome arrives later through
     * the HTTP callback.
     */
    fun performResetRoomInfo(opType: Int) {
        setGone()
        callback?.invoke()
        roomInfo?.let {
            val roomId = it.roomId
            roomModel.externalResetRoomInfoV2(
                roomId, opType,
                object : HttpRequestCallBack<RoomResetInfo?>() {
                    override fun onSuccess(msg: String?, data: RoomResetInfo?) {
                        ToastUtils.showShort(this@HomeLiveItemMoreView.getString(com.elronor.wego_core.R.string.black_operate_success))
                        // data is posted as received, so listeners of the reset event may get
                        // null.
                        sendEvent(RoomEvent.roomReset(data))
                    }

                    override fun onFinish() {
                    }

                    override fun onFailure(code: Int, error: String?) {
                        // Shows the raw code and server message, not a localized string.
                        ToastUtils.showShort("code : $code , error : $error")
                    }
                })
        }
    }

    init {
        // Inflates into this view first, because the binding is then taken from this view's
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_widget_home_live_item_more, this)
        val binding = ResetRoomBinding.bind(this)
        // Cancel (0) hides the view; room name (1) and cover (2) ask for confirmation before the
        // reset request.
        binding.cancelText.setOnClickListener(com.elronor.wego_main.widget.live.MoreItemClickListener(binding.cancelText, this, 0))
        binding.resetRoomNameText.setOnClickListener(com.elronor.wego_main.widget.live.MoreItemClickListener(binding.resetRoomNameText, this, 1))
        binding.resetRoomCoverText.setOnClickListener(com.elronor.wego_main.widget.live.MoreItemClickListener(binding.resetRoomCoverText, this, 2))
    }
}
