package ui.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elronor.wego_core.frame.micro.RoomQueueInfo
import com.elronor.wego_frame.widget.micro.MicroItemClickListener

/**
 * A mic seat of the room's seat list: binds the seat's queue entry and hands clicks and long
 * presses to the room screen set as [listener].
 */
abstract class BaseSeatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener, View.OnLongClickListener {

    @JvmField
    var listener: MicroItemClickListener? = null

    fun setListener(listener: MicroItemClickListener?) {
        this.listener = listener
    }

    abstract fun bindQueueInfo(queueInfo: RoomQueueInfo?)

    abstract fun bindUserInfo(queueInfo: RoomQueueInfo?)

    abstract fun bindMicState(queueInfo: RoomQueueInfo?)
}
