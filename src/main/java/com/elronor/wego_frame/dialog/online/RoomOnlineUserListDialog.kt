/*
 * Shows the current room's online members in a bottom sheet with two sections, an honour header
 * and a regular member list. onCreate inflates and sizes the window, wires both section views'
 * delegates and the swipe refresh, then requests page 1; onRefresh resets pageNumber to 1 and
 * requests again. Every request goes through RxNet's server API, and both its success and its
 * failure end in updateOnlineMembers on the main thread, which replaces or appends data depending
 * on pageNumber. Requests are tracked in compositeDisposable, which is disposed on detach.
 */
package com.elronor.wego_frame.dialog.online

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.annotation.MainThread
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.im.bean.member.ImOnlineMember
import com.elronor.wego_core.im.bean.member.ImOnlineMembers
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_frame.widget.online.OnlineDataCallback
import com.elronor.wego_frame.widget.online.OnlineStateCallback
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_framework.params.ParamsProvider
import com.calvenor.android.R
import io.reactivex.disposables.CompositeDisposable
import app.binding2.RoomOnlineUserListBinding

/**
 * 房间在线用户列表 Dialog
 */
class RoomOnlineUserListDialog(activity: FragmentActivity) :
    BottomSheetDialog(activity, R.style.mateDialogStyle), SwipeRefreshLayout.OnRefreshListener,
    OnlineDataCallback, OnlineStateCallback {

    /**
     * Both section views receive this dialog as their _delegate in onCreate.
     */
    var _delegate: RoomOnlineUserListDialogDelegate? by WeakReferenceDelegate()

    private lateinit var binding: RoomOnlineUserListBinding

    // region 分页
    var pageNumber = 1

    // endregion

    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Decides between replacing and appending from the pageNumber field, not from the page that
     * was requested. A null argument, which the error path passes, counts as empty for both lists.
     */
    @MainThread
    private fun updateOnlineMembers(onlineMembers: ImOnlineMembers?) {
        val honourMembers = onlineMembers?.honourMemberList
        val vips = onlineMembers?.vipMemberList

        // Stops the spinner on every outcome, including errors and empty pages.
        binding.refreshLayout.isRefreshing = false

        // region 榮耀用戶
        val headerView = binding.onlineUserHeaderView
        val headerAdapter = headerView.headerAdapter
        // Page 1 replaces the header data. For example, 3 honour members and no vips show a header
        // with 3 rows and hide the regular list.
        if (pageNumber == 1) {
            if (honourMembers.isNullOrEmpty()) {
                headerView.setGone()
                headerAdapter.setList(null)
            } else {
                headerView.setVisible()
                headerAdapter.setList(
                    honourMembers.map { ImOnlineMember.init(it) }
                )
            }
        } else {
            // On later pages an empty result keeps whatever the header already holds; it is hidden
            // only if nothing was loaded before.
            if (honourMembers.isNullOrEmpty()) {
                if (headerAdapter.data.isEmpty()) {
                    headerView.setGone()
                    headerAdapter.setList(null)
                }
            } else {
                headerView.setVisible()
                headerAdapter.addData(
                    honourMembers.map { ImOnlineMember.init(it) }
                )
            }
        }
        // endregion


        // region 常規用戶
        val contentView = binding.onlineUserContentView
        val contentAdapter = contentView.contentAdapter
        if (pageNumber == 1) {
            if (vips.isNullOrEmpty()) {
                contentView.setGone()
                contentAdapter.setList(null)
            } else {
                contentView.setVisible()
                contentAdapter.setList(
                    vips.map { ImOnlineMember.init(it) }
                )
            }
        } else {
            // If earlier pages filled the list, an empty page marks paging as finished instead of
            // hiding the list.
            if (vips.isNullOrEmpty()) {
                if (contentAdapter.data.isEmpty()) {
                    contentView.setGone()
                    contentAdapter.setList(null)
                } else {
                    // The true argument is passed to BaseQuickAdapter's load-more module when
                    // paging ends.
                    contentAdapter.loadMoreModule.loadMoreEnd(true)
                }
            } else {
                contentView.setVisible()
                contentAdapter.addData(
                    vips.map { ImOnlineMember.init(it) }
                )
                // Ends the loading state so the adapter can ask for another page.
                contentAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        // endregion
    }

    /**
     * The parameter shadows the pageNumber field, so calling this does not change which mode
     * updateOnlineMembers uses.
     */
    @SuppressLint("CheckResult")
    fun loadOnlineUsers(pageNumber: Int) {
        // Without a current room no request is sent, and only the refresh spinner is cleared.
        val roomInfo = AvRoomDataManager.get().getCurrentRoomInfo()
        if (roomInfo == null) {
            binding.refreshLayout.isRefreshing = false
            return
        }

        // 开始请求在线成员列表
        compositeDisposable.add(RxNet.get().serverApi
            .fetchRoomOnlineUsers(
                params = ParamsProvider.getDefaultParam().apply {
                    put("uid", "${CoreManager.getCore(IAuthCore::class.java).getCurrentUid()}")
                    put("ticket", CoreManager.getCore(IAuthCore::class.java).getTicket())
                    put("pageNumber", "$pageNumber")
                    // Page size is fixed at 20 per request.
                    put("pageSize", "20")
                    put("roomId", "${roomInfo.roomId}")
                }
            )
            .unwrap()
            .observeOnMainThread(
                { updateOnlineMembers(it) },
                { updateOnlineMembers(null) }
            ))
    }

    /**
     * A new CompositeDisposable is created on attach when the previous one was disposed at
     * detach, so requests started in onCreate before attach stay tracked.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (compositeDisposable.isDisposed) compositeDisposable = CompositeDisposable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // binding must be set here before any other member touches it, since it is lateinit.
        binding = RoomOnlineUserListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.run {
            setGravity(Gravity.BOTTOM)
            attributes?.dimAmount = 0.0f
            setWindowAnimations(R.style.WindowScaleAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The sheet spans the full width and is a fixed 490dp high, converted to pixels.
            setLayout(MATCH_PARENT, Dimens.dp2px(490f).toInt())
        }

        // region 基礎設置
        binding.onlineUserHeaderView._delegate = this
        // Both section views must get their delegate before the first load fills them.
        binding.onlineUserContentView._delegate = this

        binding.refreshLayout.run {
            setOnRefreshListener(this@RoomOnlineUserListDialog)
            setColorSchemeResources(com.elronor.wego_core.R.color.black)
            // Shows the spinner until the first response or an early return clears it.
            isRefreshing = true
        }

        // Starts with the initial field value, page 1.
        loadOnlineUsers(pageNumber)
        // endregion
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels in-flight requests so no callback updates views after detach.
        compositeDisposable.dispose()
    }

    @MainThread
    override fun onRefresh() {
        // A pull-to-refresh always starts again from page 1, so the next response replaces both
        // lists.
        pageNumber = 1
        loadOnlineUsers(pageNumber)
    }
}
