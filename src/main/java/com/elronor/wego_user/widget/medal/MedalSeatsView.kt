/*
 * Shows fifteen medal seats in a five-column grid and lets the user open, fill or remove medals.
 * Each call to updateSeats builds a new seat list, in which seats 7 to 14 carry a VIP seat
 * drawable, and places each worn medal at its pit number minus one. That list is then diffed
 * against the adapter's current data. Edit mode, set through setEditMode, controls adding and
 * removing. Click handlers call the delegate and cast it to UserMedalDetailsActivity; when the
 * delegate is null, they do nothing.
 */
package com.elronor.wego_user.widget.medal

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.decoration.SpacingDecoration
import com.elronor.wego_component.dialogX.custom.applyCenterStyle
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.medal.MedalSeatData
import com.elronor.wego_core.medal.MedalSeatItemType
import com.elronor.wego_core.medal.MedalWearInfo
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.vip.VipLevel
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_frame.activity.DialogViewBinder
import com.elronor.wego_user.activity.medal.UserMedalDetailsActivity
import com.elronor.wego_user.adapter.medal.MedalSeatsAdapter
import com.calvenor.android.R
import app.medal.seat.MedalSeatDiffCallback
import java.util.Collections
import kotlin.LazyThreadSafetyMode

class MedalSeatsView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle),
    OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Created on first access from init, on the thread that builds the view, so the lazy value
     * needs no locking.
     */
    private val seatsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MedalSeatsAdapter().apply {
            addChildClickViewIds(R.id.iv_remove)
            setOnItemClickListener(this@MedalSeatsView)
            setOnItemChildClickListener(this@MedalSeatsView)
        }
    }

    /**
     * Read through WeakReferenceDelegate. Every handler reaches it with ?.run, so a null value
     * means the click is ignored.
     */
    var delegate: MedalSeatsViewDelegate? by WeakReferenceDelegate()

    init {
        layoutManager = GridLayoutManager(context, 5)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        adapter = seatsAdapter
        overScrollMode = OVER_SCROLL_NEVER
        setHasFixedSize(true)
        val space = Dimens.dp2px(20.0f)
        addItemDecoration(SpacingDecoration(space, space, true))
    }

    fun setEditMode(editable: Boolean) {
        // Returns early when the mode is unchanged, which avoids re-binding every seat for
        // nothing.
        if (seatsAdapter.editable == editable) return
        seatsAdapter.editable = editable
        // Every seat is re-bound, so each one redraws its remove icon and state for the new mode.
        seatsAdapter.notifyItemRangeChanged(0, seatsAdapter.itemCount)
    }

    fun updateSeats(info: UserInfo?, wearsInfo: List<MedalWearInfo>) {
        // A null user falls back to VipLevel0, which also limits the seats that can be filled in
        // onItemClick.
        seatsAdapter.vipLevel = info?.vipLevel ?: VipLevel.VipLevel0
        // nCopies only provides fifteen indexes: 0 to 6 have no drawable, and 7 to 14 map to the
        // vip1 to vip8 seat images.
        val seats = Collections.nCopies(15, 0).mapIndexed { index, _ ->
            val res = when (index) {
                7 -> R.drawable.ic_user_medal_seat_vip1
                8 -> R.drawable.ic_user_medal_seat_vip2
                9 -> R.drawable.ic_user_medal_seat_vip3
                10 -> R.drawable.ic_user_medal_seat_vip4
                11 -> R.drawable.ic_user_medal_seat_vip5
                12 -> R.drawable.ic_user_medal_seat_vip6
                13 -> R.drawable.ic_user_medal_seat_vip7
                14 -> R.drawable.ic_user_medal_seat_vip8
                else -> null
            }
            MedalSeatData(
                index,
                res,
                itemType = MedalSeatItemType.MEDAL_EMPTY.ordinal,
            )
        }

        // Copies the owner's avatar, number and nick onto each worn-medal object, changing the
        // caller's list items. A null user gives an empty avatar, "0" and a null nick.
        wearsInfo.forEach {
            it.avatar = info?.avatar.orEmpty();
            it.erbanNo = (info?.erbanNo ?: 0L).toString()
            it.nick = info?.nick;
        }

        seats.forEachIndexed { index, any ->
            any.takeIf { index <= 15 }?.run {
                val wearInfo = wearsInfo.find {
                    (it.pit ?: 0) - 1 == index
                }
                if (wearInfo == null) {
                    itemType = MedalSeatItemType.MEDAL_EMPTY.ordinal
                    medalWearInfo = null
                } else {
                    itemType = MedalSeatItemType.MEDAL_FILL.ordinal
                    medalWearInfo = wearInfo
                }
            }
        }
        seatsAdapter.run {
            val oldData = data
            // The diff must be taken against the old data before setList replaces it. The new list
            // is copied so the callback keeps its own list.
            val diffUtilResult = DiffUtil.calculateDiff(MedalSeatDiffCallback(oldData, ArrayList(seats)))
            setList(seats)
            diffUtilResult.dispatchUpdatesTo(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-binds every seat on re-attach so the items redraw with the adapter's current state.
        seatsAdapter.run { notifyItemRangeChanged(0, itemCount) }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as MedalSeatData
        // Only taps on the remove icon, and only in edit mode, open the removal dialog.
        if (view.id != R.id.iv_remove) return
        if (!seatsAdapter.editable) return
        // show the medal seat remove dialog
        delegate?.run {
            val activity = this as UserMedalDetailsActivity
            // No dialog is shown until the activity has loaded its userInfo.
            if (activity.userInfo == null) return@run
            CustomDialog.show(DialogViewBinder(R.layout.dialog_layout_medal_seat_remove, activity, item, 4))
                .setCancelable(true)
                .applyCenterStyle()
                .show()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as MedalSeatData
        when (item.itemType) {
            MedalSeatItemType.MEDAL_EMPTY.ordinal -> {
                if (!seatsAdapter.editable) return
                // The number of seats that can be filled is the VIP grade plus seven. Grade 0
                // opens seats 0 to 6, and grade 3 opens seats 0 to 9, which matches the vip1 image
                // on seat 7.
                val availableSeats = seatsAdapter.vipLevel.vipGrade + 7
                if (availableSeats <= position) return
                delegate?.run {
                    (this as UserMedalDetailsActivity).showMedalSelectDialog(position)
                }
            }

            MedalSeatItemType.MEDAL_FILL.ordinal -> {
                delegate?.run {
                    val activity = this as UserMedalDetailsActivity
                    // A missing medal id becomes 0, and then nothing happens.
                    val medalId = (item.medalWearInfo?.id ?: 0L)
                    if (medalId == 0L) return@run
                    // Shows a wait dialog and then asks the activity's presenter for this medal's
                    // details.
                    activity.showWaitDialog()
                    activity.mvpPresenter.getMedalDetailInfo(medalId)
                }
            }
        }
    }
}
