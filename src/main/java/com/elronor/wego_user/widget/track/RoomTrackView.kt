/*
 * A clickable view that loops a local SVGA animation and reports taps to a delegate.
 */
package com.elronor.wego_user.widget.track

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import databinding.LayoutWidgetRoomTrackViewBinding

class RoomTrackView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Held through WeakReferenceDelegate and read with a safe call, so taps before a delegate is
     * set are ignored.
     */
    var delegate: RoomTrackViewDelegate? by WeakReferenceDelegate()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_room_track_view, this)
        // Only the init block uses the binding, so it is kept as a local and not stored.
        val binding = LayoutWidgetRoomTrackViewBinding.bind(this)
        ARouter.getInstance().inject(this)

        binding.root.setOnClickListener {
            //点击事件
            delegate?.onClicked()
        }
        //循环播放本地svga动画
        binding.svgaImage.loadLocal("room_tracking.svga", svgaConfigNoCacheLoop)
    }

}
