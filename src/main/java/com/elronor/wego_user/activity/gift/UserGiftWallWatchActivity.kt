/*
 * Shows a user's gift wall: the avatar, the total count of received gifts, a grid of displayed
 * gifts and a paged grid of received gifts. initiate sets up both three-column grids, loads the
 * avatar through IUserCore and asks the presenter for page 1. onGetUserGiftWallsResult fills the
 * views, and onLoadMore raises the shared page counter before it asks for the next page. Tapping a
 * gift in either grid opens the details route with that gift and the userId. userId must be set by
 * the syringe before initiate runs, because requireUserId throws otherwise.
 */
package com.elronor.wego_user.activity.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.gift.bean.UserGiftWalls
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.adapter.gift.UserWatchAllGiftWallsAdapter
import app.databinding2.UserGiftWallWatchBinding
import mvp.BindPresenter
import com.drake.channel.sendEvent
import coil.load

@Route(path = "/user/activity/watch/gift/wall")
@BindPresenter(UserPresenter::class)
class UserGiftWallWatchActivity
    : Hilt_UserGiftWallWatchActivity<IUserMvpView, UserPresenter>(),
    IUserMvpView,
    OnLoadMoreListener,
    OnItemClickListener {
    private lateinit var binding: UserGiftWallWatchBinding

    // Filled from the "userId" extra by the ARouter syringe.
    @JvmField
    var userId: String? = null
    // Page numbers start at 1; onLoadMore raises this before each further request, and the result
    // handler reads it to choose between replacing and appending.
    private var page: Int = 1

    // This grid shows one unpaged list, so only item clicks are wired.
    private val displayGiftAdapter: UserWatchAllGiftWallsAdapter = UserWatchAllGiftWallsAdapter().apply {
            setOnItemClickListener(this@UserGiftWallWatchActivity)
        }

    // Only the received-gift grid pages: reaching its end calls onLoadMore on this activity.
    private val receiveGiftAdapter: UserWatchAllGiftWallsAdapter = UserWatchAllGiftWallsAdapter().apply {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener(this@UserGiftWallWatchActivity)
            setOnItemClickListener(this@UserGiftWallWatchActivity)
        }

    // Throws when the extra was missing, so setup and later requests stop instead of querying with
    // a null uid.
    private fun requireUserId(): String =
        userId ?: throw UninitializedPropertyAccessException("lateinit property _userId has not been initialized")

    override fun onBindView(inflater: LayoutInflater): View {
        binding = UserGiftWallWatchBinding.inflate(inflater)
        return binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
        binding.lightedGiftRecyclerView.apply {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            layoutManager = GridLayoutManager(this@UserGiftWallWatchActivity, 3)
            adapter = displayGiftAdapter
            setHasFixedSize(true)
        }

        binding.watchAllGiftRecyclerView.apply {
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            layoutManager = GridLayoutManager(this@UserGiftWallWatchActivity, 3)
            adapter = receiveGiftAdapter
            setHasFixedSize(true)
        }

        // toLong() throws NumberFormatException if userId is not numeric.
        CoreManager.getCore(IUserCore::class.java).asyncQueryUsers(requireUserId().toLong()) { user ->
            binding.avatar.load(user?.avatar)
        }

        showWaitDialog()
        mvpPresenter!!.getUserGiftWalls(queryUid = requireUserId(), page = page)
    }

    override fun onGetUserGiftWallsResult(userGiftWalls: UserGiftWalls?) {
        // A null result counts as zero received gifts and also hides the displayed-gift section
        // below.
        val receiveGiftCount = userGiftWalls?.receiveGiftCount ?: 0
        binding.detailsTotalTextView.text = receiveGiftCount.toString()

        val displayGiftVoArrays = userGiftWalls?.displayGiftVoArrays
        if (displayGiftVoArrays.isNullOrEmpty()) {
            binding.lightedGiftDividerView.setGone()
            binding.lightedGiftRecyclerView.setGone()
        } else {
            binding.lightedGiftDividerView.setVisible()
            binding.lightedGiftRecyclerView.setVisible()
            val newList = displayGiftVoArrays.toMutableList()
            displayGiftAdapter.setList(newList)
            // Each non-empty displayed list is sent as a UserUpdateEvent for this user, using the
            // same list the adapter holds.
            sendEvent(UserUpdateEvent.userGiftWallEditUpdate(requireUserId().toLong(), newList))
        }

        val receiveGiftVos = userGiftWalls?.receiveGiftVos
        // page still holds the number of the request being answered, because onLoadMore raises it
        // before requesting.
        val nextPage = page
        receiveGiftAdapter.apply {
            // Page 1 replaces the list; an empty page 1 clears it and leaves the load-more state
            // unchanged.
            if (nextPage == 1) {
                if (receiveGiftVos.isNullOrEmpty()) {
                    setList(null)
                } else {
                    setList(receiveGiftVos)
                    // 20 is treated as the full page size: 20 items call loadMoreComplete so
                    // another page can load, while 13 items call loadMoreEnd(true), which stops
                    // loading and hides the footer.
                    if (receiveGiftVos.size < 20) {
                        loadMoreModule.loadMoreEnd(true)
                    } else {
                        loadMoreModule.loadMoreComplete()
                    }
                }
            } else {
                // An empty later page ends paging and keeps the items already shown.
                if (receiveGiftVos.isNullOrEmpty()) {
                    loadMoreModule.loadMoreEnd(true)
                } else {
                    addData(receiveGiftVos)
                    if (receiveGiftVos.size < 20) {
                        loadMoreModule.loadMoreEnd(true)
                    } else {
                        loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
    }

    override fun onLoadMore() {
        page++
        mvpPresenter!!.getUserGiftWalls(queryUid = requireUserId(), page = page)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast holds for both grids because both adapters are UserWatchAllGiftWallsAdapter;
        // getItemOrNull returns null for a position outside the list.
        val item = (adapter as UserWatchAllGiftWallsAdapter).getItemOrNull(position)
        if (item != null) {
            // The details route gets the tapped gift as a Parcelable under "userGiftWallsGift",
            // along with the same userId.
            ARouter.getInstance()
                .build("/user/activity/gift/wall/details")
                .withParcelable("userGiftWallsGift", item)
                .withString("userId", requireUserId())
                .navigation()
        }
    }
}
