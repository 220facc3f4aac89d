/*
 * Shows a user's gift wall as a three-column grid and opens the detail page for a tapped gift. The
 * caller sets userId and then passes the gift list to setupUserCenterGiftWallView. A null or empty
 * list hides the whole view and clears the adapter. The adapter reports item clicks back to this
 * view, which routes to the details screen with the tapped gift and the current userId.
 */
package com.elronor.wego_user.widget.gift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.SingleTargetClickListener
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.gift.bean.UserGiftWallsGift
import com.elronor.wego_user.adapter.gift.UserWatchAllGiftWallsAdapter
import com.calvenor.android.R
import app.databinding2.GiftWallEntranceBinding

class UserCenterGiftWallView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0), OnItemClickListener {

    /**
     * Sent unchanged with every detail navigation, so it must be set before the user can tap a
     * gift; otherwise the empty default is sent.
     */
    var userId: String = ""

    // 礼物墙 Adapter
    private val giftWallAdapter =
        UserWatchAllGiftWallsAdapter().apply {
            setOnItemClickListener(this@UserCenterGiftWallView)
        }
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_widget_user_center_gifl_wall_view, this)
        GiftWallEntranceBinding.bind(this).apply {
            giftWallEntranceRecyclerView.run {

                (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                layoutManager = GridLayoutManager(context, 3)
                adapter = giftWallAdapter
                setHasFixedSize(true)
            }
            giftWallEntranceTextView.setOnClickListener(SingleTargetClickListener(this@UserCenterGiftWallView, 7))
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull returns null for a position outside the adapter's data, so a click on an
        // index that is no longer valid does nothing.
        val itemOrNull = (adapter as UserWatchAllGiftWallsAdapter).getItemOrNull(position)
        if (itemOrNull != null) {
            ARouter.getInstance().build("/user/activity/gift/wall/details")
                .withParcelable("userGiftWallsGift",itemOrNull)
                .withString("userId",userId).navigation()
        }
    }

    fun setupUserCenterGiftWallView(list : List<UserGiftWallsGift>?) {
        // Null and an empty list are treated the same: the view is gone and the adapter holds no
        // items.
        val isEmpty = list.isNullOrEmpty()
        giftWallAdapter.run {
            if (isEmpty) {
                this@UserCenterGiftWallView.setGone()
                setList(null)
            } else {
                this@UserCenterGiftWallView.setVisible()
                setList(list)
            }
        }
    }
}
