/*
 * Floating, draggable red-packet button for a room. A packet arrives through initLuckyRedPacket or
 * a create event while the view is attached; either path stores it in redPackageInfo and starts a
 * ViewCountDownTimer. A destroy event, or detaching, clears that state and hides the view. A tap
 * reads the same state. It shows a cooldown toast, opens the records screen for a packet already
 * grabbed, or fills and reveals a receive dialog through the delegate fragment's stub.
 */
package com.elronor.wego_frame.widget.redpacket

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.appcompat.app.SingleTargetClickListener
import app.binding2.LuckyBagReceiveDialogBinding
import app.binding2.RedPacketFloatBinding
import app.dialog.ActionClickListener
import app.ui.countdown.ViewCountDownTimer
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEventHandler
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.obdarel.sdk.pri_mini.addTo
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.util.ButtonUtils
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.im.event.redpacket.RedPackageEvent
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import jobs.JobRegistry
import ui.touch.DraggableFrameLayout
import java.util.concurrent.TimeUnit
import com.blankj.utilcode.util.ToastUtils

/**
 * Only the (context, attrs) constructor exists, with defStyle fixed at 0, so the view is meant to
 * be created from XML.
 */
class RoomLuckyRedPacketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : DraggableFrameLayout(context, attrs, 0) {

    companion object {
        private const val TAG = "RoomLuckyRedPacketView"
    }

    init {
        // Init blocks and property initializers run in declaration order, so this inflation must
        // stay above binding; otherwise bind(this) would find no children.
        LayoutInflater.from(context).inflate(R.layout.layout_room_lucky_red_packet_view, this)
    }

    // The fields below are read by ViewCountDownTimer (Java), the packet's cooldown timer.
    @JvmField
    val binding = RedPacketFloatBinding.bind(this)
    /**
     * The click handler casts this callback to BaseRoomDetailFragment, so assigning any other
     * implementation throws ClassCastException on tap.
     */
    var delegate: RedPacketCallback? by WeakReferenceDelegate()
    @JvmField
    var countDownTimer: ViewCountDownTimer? = null

    /**
     * Collects the event receiver registered in onAttachedToWindow so that onDetachedFromWindow
     * can cancel it with cancelAll.
     */
    private val receiverHandle = JobRegistry()
    /**
     * The current packet. A null value makes taps do nothing. ROBBED and detach both reset it to
     * null.
     */
    @JvmField
    var redPackageInfo: RedPackageInfo? = null

    /**
     * This class only reads this flag. While it is true, a tap shows the cooldown toast and
     * nothing else.
     */
    @JvmField
    var cooldownActive: Boolean = false
    /**
     * Formatted into after_second_receive as the number of seconds left before the packet can be
     * received again.
     */
    @JvmField
    var cooldownSeconds: Long = 0L

    /**
     * 请求红包倒计时：拉取到倒计时信息时，刷新显示页面
     */
    fun initLuckyRedPacket(redPackageInfo: RedPackageInfo) {
        this.redPackageInfo = redPackageInfo
        LogUtil.d(TAG, "initLuckyRedPacket: $redPackageInfo")
        updateLuckyRedPacketValues(Status.COUNT_DOWN, redPackageInfo)
        visible(true)
    }


    /**
     * This class never starts this animator; it only cancels it on stop, ROBBED and detach.
     */
    @JvmField
    var shakeAnimator: ObjectAnimator? = null
    fun stopShakeAnimation() {
        LogUtil.d(TAG, "stopShakeAnimation: ")
        // Setting hadGrab makes the next tap route to the records screen instead of the receive
        // dialog.
        redPackageInfo?.hadGrab = true
        shakeAnimator?.cancel()
        binding.redPacketImageView.clearAnimation()
    }

    /**
     * Only COUNT_DOWN and ROBBED have effects; NONE and WAIT_ROB fall into the empty else branch.
     */
    fun updateLuckyRedPacketValues(status: Status, redPackageInfo: RedPackageInfo) {
        when (status) {
            Status.COUNT_DOWN -> {
                LogUtil.d(TAG, "updateLuckyRedPacketValues 开始倒计时: $redPackageInfo")
                visible(true)
                val remainSecond = redPackageInfo.requireRemainSecond()
                // The old timer is cancelled before being replaced, so only one timer drives the
                // view. For example, remainSecond 30 starts a 30000 ms timer.
                countDownTimer?.cancel()
                countDownTimer = ViewCountDownTimer(
                    this,
                    TimeUnit.SECONDS.toMillis(remainSecond)
                ).apply { start() }
            }

            Status.ROBBED -> {
                LogUtil.d(TAG, "updateLuckyRedPacketValues 抢过了: $redPackageInfo")
                // Clearing the packet makes later taps no-ops until a new packet arrives.
                this.redPackageInfo = null
                visible(false)
                shakeAnimator?.cancel()
            }

            else -> {}
        }
    }

    override fun onAttachedToWindow() {
        // Events with a null packet are dropped. Any other event stores its packet before the type
        // is checked, so even unrecognised types replace redPackageInfo.
        receiveEventHandler<RedPackageEvent> { event ->
            val info = event.redPackageInfo ?: return@receiveEventHandler
            redPackageInfo = info
            val type = event.type
            if (type == "ROOM_CREATE_RED_PACKAGE_EVENT") {
                LogUtil.d(TAG, "onReceiveLuckyBagEvent 创建红包: $redPackageInfo")
                event.redPackageInfo?.let { updateLuckyRedPacketValues(Status.COUNT_DOWN, it) }
            } else if (type == "ROOM_DESTROY_RED_PACKAGE_BAG_EVENT") {
                LogUtil.d(TAG, "onReceiveLuckyBagEvent 销毁红包: $redPackageInfo")
                event.redPackageInfo?.let { updateLuckyRedPacketValues(Status.ROBBED, it) }
            }
        }.addTo(receiverHandle)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach nothing is shown again until initLuckyRedPacket or a create event arrives
        // while attached.
        receiverHandle.cancelAll()
        countDownTimer?.cancel()
        redPackageInfo = null
        visible(false)
        shakeAnimator?.cancel()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener {
            if (visibility == View.VISIBLE) {
                val redPackageInfo = redPackageInfo
                // Both a fast repeat tap and a missing packet lead to the else branch, although
                // its log mentions only the fast tap.
                if (!ButtonUtils.isFastDoubleClick(id) && redPackageInfo != null) {
                    if (cooldownActive) {
                        val message = context.getString(
                            com.elronor.wego_core.R.string.after_second_receive,
                            cooldownSeconds
                        )
                        ToastUtils.showShort(message)
                        return@setOnClickListener
                    }
                    val callback = delegate
                    if (callback != null) {
                        val fragment = callback as BaseRoomDetailFragment<*, *>
                        // hadGrab is nullable, so a packet with null or false hadGrab opens the
                        // receive dialog.
                        if (redPackageInfo.hadGrab == true) {
                            ARouter.getInstance().build("/frame/activity/room/luckyBagRecords")
                                .withParcelable("redPackageInfo", redPackageInfo).navigation()
                        } else {
                            // If the fragment provides no stub, the tap does nothing.
                            val stub = fragment.getRedPacketStub()
                            if (stub != null) {
                                // Inflate the receive dialog stub on first use
                                if (stub.root == null) {
                                    (stub.viewStub as ViewStub?)?.inflate()
                                }
                                // stub.root is expected to be set once inflate has run, or to
                                // exist from an earlier tap.
                                val dialogBinding = LuckyBagReceiveDialogBinding.bind(stub.root as View)
                                dialogBinding.nickText.text = redPackageInfo.nick
                                dialogBinding.goldText.text = redPackageInfo.requireTotalGold()
                                val openView = dialogBinding.openText
                                if (openView != null) {
                                    openView.setOnClickListener(
                                        ActionClickListener(openView, redPackageInfo, dialogBinding, fragment, 2)
                                    )
                                }
                                // The receive-details entry is shown only when the packet's uid
                                // belongs to the logged-in user.
                                val mySelf = CoreManager.getCore(IAuthCore::class.java).isMySelf(redPackageInfo.uid)
                                val ownerView = dialogBinding.receiveDetailsText
                                ownerView.visible(mySelf)
                                if (ownerView != null) {
                                    ownerView.setOnClickListener(
                                        ActionClickListener(ownerView, redPackageInfo, dialogBinding, redPackageInfo, 3)
                                    )
                                }
                                dialogBinding.closeImage.setOnClickListener(SingleTargetClickListener(dialogBinding, 2))
                                // The dialog becomes visible only after all its text and listeners
                                // are set.
                                dialogBinding.root.setVisible()
                            }
                        }
                    }
                } else {
                    LogUtil.d(TAG, "onFinishInflate: 快速点击红包")
                }
            }
        }
    }

}
