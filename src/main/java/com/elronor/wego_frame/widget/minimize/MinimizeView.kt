/*
 * Floating bubble for a minimized room. It can be dragged, and while shown it spins the room
 * avatar and loops an SVGA animation. Its close icon exits the room, and a tap reopens the current
 * room, or exits when no room info exists. It starts near the bottom-right corner, or at the left
 * edge in right-to-left layouts, and onRtlPropertiesChanged moves it again when the direction
 * changes. Attaching loads the current room's avatar, while detaching or hide stops both
 * animations.
 */
package com.elronor.wego_frame.widget.minimize

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.dragger.DraggableHelper
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.main.home.MainPresenter
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.lifecycle.RoomFrameMinimizeLifecycleCallbacks
import com.elronor.wego_frame.service.RoomFrameServiceImpl
import com.calvenor.android.R
import app.binding2.FloatingStateBinding
import kotlin.LazyThreadSafetyMode

class MinimizeView(context: Context) : ConstraintLayout(context, null, 0) {
    companion object {
        private const val DEFAULT_VALUE = 0
    }
    /**
     * Not synchronized. In this class it is only used from touch handling, on the first tap.
     */
    private val _roomFrameServiceProvider: RoomFrameServiceImpl by lazy(LazyThreadSafetyMode.NONE) {
        RoomFrameServiceImpl()
    }
    private val binding: FloatingStateBinding
    /**
     * Holds the last seen direction (LTR 0, RTL 1) so that onRtlPropertiesChanged reacts only to a
     * real change.
     */
    private var layoutDirection = context.resources.configuration.layoutDirection
    private var rotateAnimator: ObjectAnimator? = null
    internal val presenter: MainPresenter = MainPresenter()

    /**
     * The animator is built once and reused, so hide and detach can cancel the same instance that
     * loadAvatar starts. It spins the avatar 0 to 360 degrees every 10 s without end, and the
     * linear interpolation keeps the speed even across each turn.
     */
    private fun getRotateAnimation(): ValueAnimator {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(binding.avatarImage, "rotation", 0f, 360f).apply {
                duration = 10000 // 旋转一周的时间
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
            }
        }
        return rotateAnimator!!
    }
    private val _helper: DraggableHelper by lazy(LazyThreadSafetyMode.NONE) { DraggableHelper(this) }
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_minimize, this)
        binding = FloatingStateBinding.bind(this)
        ARouter.getInstance().inject(this)
        // In a right-to-left layout the view starts at x = 0. Otherwise it starts dp_104 in from
        // the right edge.
        x = if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) {
            DEFAULT_VALUE.toFloat()
        } else {
            (Dimens.screenWidth - context.resources.getDimensionPixelSize(R.dimen.dp_104)).toFloat()
        }
        // For example, a 2000 px screen with dp_64 = 168 px and 118 dp = 310 px gives y = 1522.
        y = (Dimens.screenHeight - context.resources.getDimensionPixelSize(R.dimen.dp_64) - Dimens.dp2px(
            118f
        )).toFloat()
        with(binding) {
            roomCloseIcon.setOnClickListener {
                presenter.exitRoom()
            }
            floatingStateSvga.loadLocal("minimizeState/audio.svga", svgaConfigNoCacheLoop)
        }
    }

    fun hide() {
        binding.floatingStateSvga.k()
        // The animator is kept, so a later loadAvatar restarts the spin.
        rotateAnimator?.cancel()
        setGone()
    }

    fun loadAvatar(avatar: String?) {
        // Before attachment the call does nothing. onAttachedToWindow later reloads from the
        // current room info, so an early call is covered only when that info is set.
        if (!isAttachedToWindow) {
            return
        }
        setVisible()
        binding.avatarImage.clearAnimation()
        getRotateAnimation().start()
        binding.floatingStateSvga.j()
        binding.avatarImage.load(avatar) {
            placeholder(R.drawable.nim_avatar_default)
            error(R.drawable.nim_avatar_default)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AvRoomDataManager.get().currentRoomInfo?.let {
            loadAvatar(it.avatar)
        }
    }

    override fun onDetachedFromWindow() {
        rotateAnimator?.cancel()
        binding.avatarImage.clearAnimation()
        binding.floatingStateSvga.k()
        super.onDetachedFromWindow()
    }

    /**
     * Only a real direction change resizes the drag helper and resets x, using the same rule as
     * init. y is left unchanged.
     */
    override fun onRtlPropertiesChanged(i: Int) {
        super.onRtlPropertiesChanged(i)
        val layoutDir = if (i == View.LAYOUT_DIRECTION_RTL) 1 else 0
        if (layoutDir != layoutDirection) {
            layoutDirection = layoutDir
            _helper.updateSize()
            x = if (i == View.LAYOUT_DIRECTION_RTL) {
                DEFAULT_VALUE.toFloat()
            } else {
                (Dimens.screenWidth - context.resources.getDimensionPixelSize(R.dimen.dp_104)).toFloat()
            }
        }
    }
    /**
     * Dragging goes through the helper. In the block, nothing happens when topActivity is null.
     * Otherwise the current room is launched by uid and type, and when currentRoomInfo is null
     * exitRoom runs instead.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return _helper.onTouchEvent(event){
            if(RoomFrameMinimizeLifecycleCallbacks.topActivity!=null){
                AvRoomDataManager.get().currentRoomInfo?.let {
                    _roomFrameServiceProvider.launch(it.uid,it.type)
                }?:presenter.exitRoom()//没有房间信息尝试调用退出房间接口
            }
        }
    }

    /**
     * Follows loadAvatar's rules, so it is ignored while the view is not attached.
     */
    fun setTempRoomState(roomInfo: RoomInfo) {
        loadAvatar(roomInfo.avatar)
    }

}
