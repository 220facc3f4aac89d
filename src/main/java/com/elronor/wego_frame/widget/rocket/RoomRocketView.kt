/*
 * Shows the in-room rocket widget and keeps it in step with rocket events. While the view is
 * attached it listens for RoomRocketEvent messages and filters them by timestamp, room and grade.
 * The events that pass become one of three statuses applied by updateStatus: hide the view, show a
 * progress bar, or run a countdown that may play a blow-up effect. rocketModel, canDraw,
 * countdownTime and lastTimeStamp are shared by the event path, the countdown handler and the
 * touch path. A tap either asks the room presenter to claim the reward while canDraw is set, or
 * opens a rocket details web page.
 */
package com.elronor.wego_frame.widget.rocket

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEventHandler
import com.dylanc.longan.getCompatDrawable
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.dragger.DraggableHelper
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.frame.bean.rocket.RoomRocketModel
import com.elronor.wego_core.im.event.rocket.RoomRocketEvent
import com.elronor.wego_core.initial.BlastRocket
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.uri.BaseUrl
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment
import com.elronor.wego_framework.dialog.showWaitDialog
import com.calvenor.android.R
import app.binding2.RocketAnimationBinding
import gifteffect.GiftEffectInfo
import kotlinx.coroutines.Job

/**
 *房间内的火箭控件
 */
class RoomRocketView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    /**
     * Static helpers that take the target view as a parameter, so the event subscription can call
     * them with this view.
     */
    companion object {
        const val ZERO = 0
        /**
         * Only sets the view to GONE; the model, the countdown and the timestamp filter are left
         * as they are.
         */
        fun hideRocketView(view: RoomRocketView) {
            view.setupRocketViewVisibility(false)
        }

        /**用于判断是否丢弃通道过来的数据，如果传入的数据比回调的一条时间还要早的话，则不接受此条数据
         * @param [value] 新传入的数据
         *
         */
        fun RoomRocketView.acceptTimeStamp(value: Long): Boolean {
            //lastTimeStamp用于大于0时，判断是否需要更新[value]
            return if (lastTimeStamp == 0L || value == 0L || value >= lastTimeStamp) {
                // A zero on either side always passes. For example, with lastTimeStamp 0 and value
                // 500, 500 is stored; a later 400 is rejected, while 500 or 600 is accepted and
                // stored. An accepted zero is stored too, so the next event passes whatever its
                // time.
                lastTimeStamp = value
                true
            } else {
                false
            }
        }

        /**
         *
         * 处理通道发来的火箭事件
         * @param [event]
         *
         */
        fun handleRocketEvent(view: RoomRocketView, event: RoomRocketEvent) {
            // Dispatches on the event's type string; any other type is ignored.
            when (event.type) {
                "roomRocketGet" -> {
                    // The model is stored before any filtering, so an event that is dropped below
                    // still replaces rocketModel.
                    val model = event.roomRocketModel ?: return
                    view.rocketModel = model
                    // A rocket that has not blown up only shows its progress bar; no avatar is
                    // needed.
                    if (!model.isBeBlast) {
                        view.updateStatus(RocketStatus.EXP_UP, isBoom = false, avatar = "")
                        return
                    }

                    // If canDraw is already true, the short-circuit skips acceptTimeStamp, so
                    // lastTimeStamp is not advanced by events that are ignored during a running
                    // countdown.
                    if (view.canDraw || !view.acceptTimeStamp(view.rocketModel.timeStampNotNull)) {
                        return
                    }

                    // Blast grades outside 1..7 have no animation here, so those events stop
                    // before any UI change.
                    if (view.rocketModel.blastGrade2Int !in 1..7) {
                        return
                    }

                    // countdownTime must be set before updateStatus, because the COUNTDOWN branch
                    // only starts when it is zero or more.
                    view.countdownTime = view.rocketModel.rocketTimeNotNull
                    // isBoom comes from the model's comparison with the configured time, so the
                    // blow-up effect plays only when that check returns true.
                    view.updateStatus(
                        RocketStatus.COUNTDOWN,
                        model.getRocketTime2IntCompareTime(view.mRocketConfigure.time),
                        view.rocketModel.avatar.orEmpty()
                    )
                }

                "roomRocketDel" -> { //火箭被删除，则隐藏对应的火箭
                    // Goes through updateStatus so the countdown messages and the progress bar are
                    // cleared as well as the view being hidden.
                    view.updateStatus(RocketStatus.RESET, false, "")
                }

                "roomRocketBlowUp" -> {
                    val rewardModel = event.roomRocketBlowUpRewardModel ?: return
                    // Keeps the reward only when its room uid equals the uid of the current room
                    // info.
                    val model = rewardModel.takeIf {
                        it.roomUid?.toLong() == AvRoomDataManager.get().getCurrentRoomInfo()?.uid
                    }
                    model ?: return
                    // The timestamp check runs after the room check, so events for other rooms
                    // never move lastTimeStamp.
                    if (!view.acceptTimeStamp(rewardModel.timeStampNotNull)) {
                        return
                    }

                    if (rewardModel.grade2Int !in 1..7) {
                        return
                    }
                    // Changes the existing model in place, so later updateProgress calls and the
                    // animation choice use the reward's time and grade.
                    val modelRocketModel = view.rocketModel
                    modelRocketModel.rocketTime = model.time
                    modelRocketModel.blastGrade = model.grade
                    view.countdownTime = model.timeNotNull
                    // Blow-up events always request the effect, with the avatar from the reward.
                    view.updateStatus(
                        RocketStatus.COUNTDOWN,
                        isBoom = true,
                        avatar = model.avatar.orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Cast to BaseRoomDetailFragment when tapped and when the effect is played; it is cleared on
     * detach.
     */
    var roomDetailFragment: RocketCallback? = null

    /**最后一条数据的时间戳，如果小于此时间的则不接收这条数据，用于纠正收到的数据顺序混乱的问题*/
    private var lastTimeStamp: Long = 0L
    /**
     * The event subscription; it is created on attach and cancelled on detach.
     */
    private var attachJob: Job? = null
    private var mRocketModel: RoomRocketModel = RoomRocketModel()

    var rocketModel: RoomRocketModel
        get() = mRocketModel
        set(value) {
            mRocketModel = value
        }

    //用于标识是否处于倒计时状态，此时点击会请求领取
    var canDraw: Boolean = false

    //倒计时需要使用的变量
    var countdownTime: Long = -1L

    //上一次更新的icon 类型
    private var lastIconRes: Int = 0

    /**
     * Fraction of the current grade's range, set by updateProgress; values of 0.01 or less are
     * stored as 0.
     */
    var progress: Float = 0.0f

    //倒计时显示处理handle
    private val countdownHandler: Handler = object : Handler(Looper.getMainLooper()) {
        // Each message shows countdownTime and then decrements it, then schedules itself one
        // second later. Example: updateStatus shows 3 and leaves 2, then the handler shows 2, 1
        // and 0, and at -1 it stops.
        override fun handleMessage(msg: Message) {
            if (countdownTime >= 0) {
                val secToTime = TimeKit.secToTime(countdownTime--)
                binding.timeTextView.setText(secToTime)
                sendEmptyMessageDelayed(0, 1000)
            } else {
                // Clears any pending messages, which ends the loop.
                removeCallbacksAndMessages(null)
            }
        }
    }

    //拖动处理
    private val dragHelper by lazy(LazyThreadSafetyMode.NONE) { DraggableHelper(this) }

    /**
     * Read once, on first use; if no client configuration is cached, a default BlastRocket is
     * used. Later configuration changes are not seen by this view.
     */
    private val mRocketConfigure by lazy(LazyThreadSafetyMode.NONE) {
        DemoCache.readClientConfigure()?.blastRocket ?: BlastRocket()
    }

    private
    /**
     * The layout is inflated with this view as its parent, so the binding's children are already
     * attached.
     */
    val binding = RocketAnimationBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.layout_widget_room_rocket, this
        )
    )

    private fun RocketAnimationBinding.handleCommonUi() {
        context.resources.configuration.layoutDirection
    }

    init {
        binding.handleCommonUi()

        // Loads the looping flash animation from a local asset; updateProgress shows or hides it.
        binding.animationViewFront.loadLocal(
            "rocket/rocket_flash.svga",
            svgaConfigNoCacheLoop
        )
    }

    private
    /**
     * Picks the progress drawable for the rocket grade; grades outside 1..7 fall back to the grade
     * 1 drawable.
     */
    fun getRocketLevelProgressRes(): Int {
        return when (rocketModel.rocketGrade2Int) {
            1 -> R.drawable.room_rocket_progress_1_bg
            2 -> R.drawable.room_rocket_progress_2_bg
            3 -> R.drawable.room_rocket_progress_3_bg
            4 -> R.drawable.room_rocket_progress_4_bg
            5 -> R.drawable.room_rocket_progress_5_bg
            6 -> R.drawable.room_rocket_progress_6_bg
            7 -> R.drawable.room_rocket_progress_7_bg
            else -> R.drawable.room_rocket_progress_1_bg
        }
    }

    private fun setupRocketViewVisibility(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }

    fun shouldShowRocket(): Boolean {
        val showRocket = rocketModel.isShowEggBotNull

        // All three conditions must hold. Example: with a show threshold of 100, a rocket with
        // value 150 and grade 3 is shown, but one with value 90 is not.
        return showRocket && rocketModel.rocketWater2Double >= mRocketConfigure.show && (rocketModel.rocketGrade2Int in 0..7 || rocketModel.blastGrade2Int in 0..7)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each attach starts a new subscription, and every event is sent to the companion's
        // handleRocketEvent.
        attachJob = receiveEventHandler<RoomRocketEvent> { event ->
            handleRocketEvent(this@RoomRocketView, event)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the job and removing the handler's messages stops events and countdown ticks
        // from reaching a detached view.
        attachJob?.cancel(null)
        attachJob = null
        roomDetailFragment = null
        countdownHandler.removeCallbacksAndMessages(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(motionEvent: MotionEvent): Boolean {
        // The lambda is passed to the drag helper; when it runs, it uses the blast grade as the
        // level for the claim request.
        return dragHelper.onTouchEvent(motionEvent) {
            roomDetailFragment?.apply {
                val rocketLevel = rocketModel.blastGrade2Int

                (this as BaseRoomDetailFragment<*, *>).apply {
                    // Nothing happens unless the presenter has current room info.
                    val currRoomInfo = (mvpPresenter as BaseRoomDetailsPresenter<*>?)?.currRoomInfo
                    if (currRoomInfo != null) {
                        //如果可以点击爆炸，则处理对应的爆炸的api，否则跳转webView
                        if (canDraw) {
                            // During a countdown, shows a wait dialog and asks the presenter to
                            // claim the reward for this blast level.
                            showWaitDialog()
                            (mvpPresenter as BaseRoomDetailsPresenter<*>?)?.requestRoomRocketDraw(rocketLevel)
                        } else {
                            // Otherwise opens the transparent web view route with the details URL
                            // for this room's uid and type.
                            ARouter.getInstance().build("/webView/activity/transparent")
                                .withString(
                                    "webUrl", BaseUrl.getRoomRocketDetails(
                                        currRoomInfo.uid, currRoomInfo.type.value
                                    )
                                )
                                .navigation()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each grade maps the rocket's value onto the span between the previous threshold and that
     * grade's threshold. Example: with show 100 and grade1 500, a value of 300 at grade 1 gives
     * (300-100)/(500-100) = 0.5.
     */
    fun updateProgress() {
        progress = 0.0f

        progress = when (rocketModel.rocketGrade2Int) {
            1 -> {
                (rocketModel.rocketWater2Double - mRocketConfigure.show).toFloat() / (mRocketConfigure.grade1 - mRocketConfigure.show).toFloat()
            }

            2 -> {
                (rocketModel.rocketWater2Double - mRocketConfigure.grade1).toFloat() / (mRocketConfigure.grade2 - mRocketConfigure.grade1).toFloat()
            }

            3 -> {
                (rocketModel.rocketWater2Double - mRocketConfigure.grade2).toFloat() / (mRocketConfigure.grade3 - mRocketConfigure.grade2).toFloat()
            }

            4 -> {
                (rocketModel.rocketWater2Double - mRocketConfigure.grade3).toFloat() / (mRocketConfigure.grade4 - mRocketConfigure.grade3).toFloat()
            }

            5 -> {
                (rocketModel.rocketWater2Double - mRocketConfigure.grade4).toFloat() / (mRocketConfigure.grade5 - mRocketConfigure.grade4).toFloat()
            }

            6 -> {
                (rocketModel.rocketWater2Double - mRocketConfigure.grade5).toFloat() / (mRocketConfigure.grade6 - mRocketConfigure.grade5).toFloat()
            }

            7 -> {
                (rocketModel.rocketWater2Double - mRocketConfigure.grade6).toFloat() / (mRocketConfigure.grade7 - mRocketConfigure.grade6).toFloat()
            }

            else -> {
                0.0f
            }
        }

        // Negative results and values up to 0.01 become 0.
        progress = if (progress > 0.01) progress else 0.0f

        if (shouldShowRocket()) {
            setupRocketViewVisibility(true)

            binding.run {
                // The blast grade is used for the icon unless it is -1; then the rocket grade is
                // used.
                val rocketLevel = if (rocketModel.blastGradeNotNull != -1) {
                    rocketModel.blastGrade2Int
                } else {
                    rocketModel.rocketGrade2Int
                }

                animationViewFront.apply {
                    // A rocket that has blown up hides the flash animation; otherwise the
                    // animation is shown.
                    if (rocketModel.isBeBlast) {
                        k()
                        setGone()
                    } else {
                        j()
                        setVisible()
                    }
                }

                //根据等级设置火箭图标
                var rocketResId = 0
                // Levels outside 1..7 leave rocketResId at 0.
                when (rocketLevel) {
                    1 -> {
                        rocketResId = R.drawable.ic_room_rocket_1
                    }

                    2 -> {
                        rocketResId = R.drawable.ic_room_rocket_2
                    }

                    3 -> {
                        rocketResId = R.drawable.ic_room_rocket_3
                    }

                    4 -> {
                        rocketResId = R.drawable.ic_room_rocket_4
                    }

                    5 -> {
                        rocketResId = R.drawable.ic_room_rocket_5
                    }

                    6 -> {
                        rocketResId = R.drawable.ic_room_rocket_6
                    }

                    7 -> {
                        rocketResId = R.drawable.ic_room_rocket_7
                    }
                }

                // The background is set only when the icon changes. A 0 still updates lastIconRes
                // but keeps the previous background.
                if (rocketResId != lastIconRes) {
                    lastIconRes = rocketResId
                    if (rocketResId != 0) {
                        animationView.setBackgroundResource(rocketResId)
                    }
                }
            }
        } else {
            setupRocketViewVisibility(false)
        }
    }

    /**
     * Every status first clears the claim flag, the countdown text, pending ticks and the progress
     * bar, so only the chosen branch shows anything afterwards.
     */
    fun updateStatus(status: RocketStatus, isBoom: Boolean, avatar: String) {
        canDraw = false
        val binding1 = binding
        binding1.timeTextView.setGone()
        countdownHandler.removeCallbacksAndMessages(null) //关闭倒计时
        binding1.progressBar.setGone()//隐藏进度

        when (status) {
            RocketStatus.RESET -> {
                setupRocketViewVisibility(false)
                LogUtil.i("RoomRocketView", "RocketStatus=RESET : mRocketLevel >> ${rocketModel.rocketGrade2Int}")
            }

            RocketStatus.EXP_UP -> {
                updateProgress()
                if (shouldShowRocket()) {
                    // Converts the fraction to a percentage, for example 0.5 becomes 50.
                    val progressValue = (progress * 100).toInt()

                    binding1.progressBar.apply {
                        setProgress(progressValue)
                        progressDrawable = this@RoomRocketView.getCompatDrawable(getRocketLevelProgressRes())
                        if (visibility == View.GONE) {
                            setVisible()
                        }
                    }
                }
            }

            RocketStatus.COUNTDOWN -> {
                // canDraw was cleared at the top of this method, so this branch runs whenever
                // countdownTime is zero or more.
                if (!canDraw && countdownTime >= 0) {
                    canDraw = true
                    updateProgress()

                    // Chooses the blow-up animation by blast grade; any other grade uses the grade
                    // 1 file.
                    val boom = when (rocketModel.blastGrade2Int) {
                        2 -> "rocket/rocket_blow_up_2.svga"
                        3 -> "rocket/rocket_blow_up_3.svga"
                        4 -> "rocket/rocket_blow_up_4.svga"
                        5 -> "rocket/rocket_blow_up_5.svga"
                        6 -> "rocket/rocket_blow_up_6.svga"
                        7 -> "rocket/rocket_blow_up_7.svga"
                        else -> {
                            "rocket/rocket_blow_up_1.svga"
                        }
                    }

                    // Shows the first value at once and decrements it; the handler continues one
                    // second later.
                    binding1.timeTextView.apply {
                        setVisible()
                        setText(TimeKit.secToTime(countdownTime--))
                        countdownHandler.sendEmptyMessageDelayed(0, 1000)
                    }

                    LogUtil.i("RoomRocketView", "roomRocketViewDelegateRocketPlay,boom=$boom")

                    // The effect is queued only when isBoom is true and a callback is attached.
                    roomDetailFragment?.takeIf { isBoom }?.apply {
                        (this as BaseRoomDetailFragment<*, *>).apply {
                            val giftLazyView = this.getGiftLazyView()
                            val entranceViewModel =
                                GiftEffectInfo(
                                    boom,
                                    2,
                                    urgent = true,
                                    instant = true,
                                    avatar = avatar
                                )
                            // If the lazy gift view or its binding is null, no effect is queued.
                            giftLazyView?.binding?.giftEffectView?.enqueueEffect(entranceViewModel)
                        }
                    }

                }

                // Logs both grades on every COUNTDOWN call, even when no countdown is started.
                LogUtil.i("RoomRocketView", "RocketStatus=COUNTDOWN : rocketLevel >> ${rocketModel.rocketGrade2Int} blastLevel >> ${rocketModel.blastGrade2Int}")
            }

            else -> Unit
        }
    }
}
