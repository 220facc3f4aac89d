/*
 * Shows one room red package: a header row followed by rows of who received it. The package record
 * arrives as a route extra. Refresh and state-view reload send it, with the current page, to the
 * presenter's getRoomLuckyDetailList. Results return through onGetRoomLuckyDetailListResult into
 * the base class's list handling. Each record's itemType picks its layout and its branch in
 * convert. Tapping any row opens the user info route for that record's uid.
 */
package com.elronor.wego_frame.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.calvenor.android.R
import com.elronor.wego_core.R as CoreR
import app.binding2.RedPackageRecordBinding
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

/**
 * 房间红包细页
 */
@AndroidEntryPoint
@Route(path = "/frame/activity/room/luckyBagRecords")
@BindPresenter(BaseRoomDetailsPresenter::class)
class RoomRedPackageRecordActivity : Hilt_RoomRedPackageRecordActivity<RedPackageInfo, IRoomDetailView, BaseRoomDetailsPresenter<IRoomDetailView>>(),
    IRoomDetailView, OnItemClickListener {

    /**
     * Must be injected from the route before the first refresh, since onRefreshRequested reads it.
     */
    lateinit var redPackageInfo: RedPackageInfo

    // 1: 头部, 0: 领取记录
    override fun bindItemTypesToLayouts(): MutableMap<Int, Int> {
        // These keys must match the itemType values that convert handles: 1 for the header, 0 for
        // a receipt.
        return mutableMapOf(
            1 to R.layout.activity_room_lucky_bag_record_list_item_header,
            0 to R.layout.activity_room_lucky_bag_record_list_item,
        )
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        // The screen's content view is the root of the inflated RedPackageRecordBinding.
        return RedPackageRecordBinding.inflate(layoutInflater).root
    }

    override fun configAppToolBar(appToolBar: AppToolBar) {
        // The title and back arrow are white, and the arrow closes the screen.
        appToolBar.setTitleColor(ContextCompat.getColor(this, CoreR.color.white))
        appToolBar.setLeftImgRes(R.drawable.arrow_left_white)
        appToolBar.setOnLeftImgBtnClickListener { finish() }
    }

    override fun convert(holder: BaseViewHolder, item: RedPackageInfo) {
        // Its itemType decides which layout's views are filled, and other values leave the row
        // unfilled.
        item as RedPackageInfo
        when (item.itemType) {
            0 -> {
                // Receipt rows format requireRecordTime() through TimeKit.getDateTimeStrByMoscow
                // as "yyyy-MM-dd HH:mm:ss". They put gold into the receive_lucky_bag_count string.
                holder.setText(R.id.tv_nick, item.nick)
                    .setText(R.id.tv_time, TimeKit.getDateTimeStrByMoscow(item.requireRecordTime(), "yyyy-MM-dd HH:mm:ss"))
                    .setText(R.id.tv_gold, getString(CoreR.string.receive_lucky_bag_count, item.gold))
                    .getView<ImageView>(R.id.iv_avatar)
                    .load(item.avatar)
            }

            1 -> {
                // A "ROOM" bag shows both bag count and total gold. Any other bagType shows only
                // total gold.
                val totalTextString = if (item.bagType == "ROOM") {
                    getString(CoreR.string.lucky_bag_room_record_total, item.bagNum, item.totalGold)
                } else {
                    getString(CoreR.string.lucky_bag_word_record_total, item.totalGold)
                }
                // The header also shows the sender's nick and how many bags were grabbed.
                holder.setText(R.id.tv_total_count, totalTextString)
                    .setText(R.id.tv_nick, getString(CoreR.string.send_lucky_bag, item.nick))
                    .setText(R.id.tv_receive_count, getString(CoreR.string.lucky_bag_record_received, item.grabBagNum))
                    .getView<ImageView>(R.id.iv_avatar)
                    .load(item.avatar)
            }
        }

    }

    override fun onRefreshRequested() {
        // _currentPage is held by the base class, so this call does not reset the page itself.
        this.mvpPresenter.getRoomLuckyDetailList(redPackageInfo, _currentPage)
    }

    override fun setOnListener() {
        this._genericQuickAdapter.setOnItemClickListener(this)
    }

    override fun setBarTitle(): String {
        return getString(CoreR.string.lucky_bag_detail)
    }

    override fun layoutStateViewDelegateReload() {
        // Reloading from the state view repeats the same request as a refresh.
        onRefreshRequested()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (this._genericQuickAdapter.getItemOrNull(position) as RedPackageInfo?)?.also {
            // Header rows navigate too, because they are RedPackageInfo items with a uid. The uid
            // is sent as a string under "userId".
            ARouter.getInstance().build("/user/activity/info").withString("userId", it.uid.toString())
                .navigation()
        }
    }

    /** The presenter's records go to the list (IRoomDetailView's default drops them). */
    override fun onGetRoomLuckyDetailListResult(data: List<RedPackageInfo>?) {
        // The super<...> qualifier is required because the member is inherited from both the class
        // and the interface. It selects the class's implementation.
        super<Hilt_RoomRedPackageRecordActivity>.onGetRoomLuckyDetailListResult(data)
    }
}
