/*
 * Shows the senders of one gift on a user's gift wall in a two-column grid. initiate depends on
 * binding from onBindView and on the injected userId and wallsGift. It shows a wait dialog and
 * asks UserPresenter for details by wallsGift.id and userId. The result comes back through
 * onGetUserGiftWallsDetailsResult, which fills the adapter. Tapping a sender opens the user info
 * route, and the header row ignores taps.
 */
package com.elronor.wego_user.activity.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.gift.bean.SenderHeader
import com.elronor.wego_core.gift.bean.SenderUserInfo
import com.elronor.wego_core.gift.bean.UserGiftWallDetails
import com.elronor.wego_core.gift.bean.UserGiftWallsGift
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.adapter.gift.UserGiftWallDetailsAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.UserGiftWallsDetailsBinding
import mvp.BindPresenter

/**
 * 用户礼物墙详情
 */
@AndroidEntryPoint
@Route(path = "/user/activity/gift/wall/details")
@BindPresenter(UserPresenter::class)
class UserGiftWallsDetailsActivity : Hilt_UserGiftWallsDetailsActivity<IUserMvpView, UserPresenter>(), IUserMvpView,
    OnItemClickListener {
    lateinit var binding: UserGiftWallsDetailsBinding

    @Autowired
    lateinit var userId: String

    @Autowired(name = "userGiftWallsGift") // 礼物墙数据
    lateinit var wallsGift: UserGiftWallsGift

    /**
     * The adapter is created with the activity, and the activity is its item click listener.
     */
    private val adapter =
        UserGiftWallDetailsAdapter().apply {
            setOnItemClickListener(this@UserGiftWallsDetailsActivity)
        }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = UserGiftWallsDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
        binding.detailsRecyclerView.apply {
            (itemAnimator as? DefaultItemAnimator)?.also { it.supportsChangeAnimations = false }
            layoutManager = GridLayoutManager(this@UserGiftWallsDetailsActivity, 2)
            adapter = this@UserGiftWallsDetailsActivity.adapter
            setHasFixedSize(true)
        }

        showWaitDialog() // 加载列表数据
        mvpPresenter.getUserGiftWallsDetails(wallsGift.id, userId)
    }

    /**
     * With senders [A, B], the adapter gets [header (type 2), A (type 1), B]. Null or empty
     * senders clear the list instead.
     */
    override fun onGetUserGiftWallsDetailsResult(userGiftWallDetails: UserGiftWallDetails) {
        val userList: List<SenderUserInfo>? = userGiftWallDetails.senderInfos
        if (userList.isNullOrEmpty()) {
            adapter.setList(null) // 空数据
        } else {
            // toMutableList copies only the list, so setting the type on element 1 also changes A
            // in the result's own list.
            val userList1: MutableList<SenderUserInfo> = userList.toMutableList()
            val user0 = SenderUserInfo(senderHeader = SenderHeader.init(userGiftWallDetails), itemType = 2)
            userList1.add(0, user0)
            (userList1[1]).itemType = 1
            adapter.setList(userList1)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position counts the header too. An out-of-range position yields null and is ignored.
        val user = this.adapter.getItemOrNull(position) as SenderUserInfo?
        user?.let {
            if (it.itemType == 2) return // 头部项不跳转
            ARouter.getInstance()
                .build("/user/activity/info")
                .withString("userId", user.uid.toString())
                .navigation()
        }
    }
}
