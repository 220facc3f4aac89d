/*
 * A side panel dialog that shows room action icons and a paged list of recommended rooms fetched
 * from the server. onCreate inflates the binding, styles the window and wires the adapter and
 * click listeners. onAttachedToWindow creates a fresh CompositeDisposable, sets icon visibility
 * from room ownership and admin flags, and requests page 1. onDetachedFromWindow disposes that
 * container, dropping any pending request. Each response goes from fetchRoomRecommends to
 * handleRecommendResult, which fills or extends the list and drives the load-more footer, while
 * onLoadMore advances the shared pageNum.
 */
package com.elronor.wego_frame.dialog.exit

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ExitFrameDialogBinding
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import androidx.appcompat.app.SingleTargetClickListener
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_core.main.live.LiveRoomInfo
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_frame.adapter.ExitRoomFrameAdapter
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_framework.params.ParamsProvider
import com.calvenor.android.R
import io.reactivex.disposables.CompositeDisposable
import kotlin.LazyThreadSafetyMode

/**
 * 退出房间弹框
 */
class ExitRoomFrameDialog(context: Activity) : AppCompatDialog(context, R.style.mateDialogStyle), OnItemClickListener, OnLoadMoreListener {
    /**
     * Held through WeakReferenceDelegate, so it reads back as nullable, and the background tap
     * only dismisses while a host is still set.
     */
    var _delegate: ExitDialogHost? by WeakReferenceDelegate()
    private lateinit var _binding: ExitFrameDialogBinding
    private lateinit var _compositeDisposable: CompositeDisposable
    /**
     * Built lazily on first use in onCreate, and NONE skips locking. Load more is not offered when
     * the first page does not fill the screen.
     */
    private val _exitRoomFrameAdapter: ExitRoomFrameAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ExitRoomFrameAdapter().apply {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener(this@ExitRoomFrameDialog)
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            setOnItemClickListener(this@ExitRoomFrameDialog)
        }
    }

    /**
     * A 1-based page counter shared by onAttachedToWindow, onLoadMore and the offline failure
     * branch of handleRecommendResult.
     */
    private var pageNum = 1
    fun fetchRoomRecommends(pagerNum: Int) {
        // Uses room 0 when there is no current room.
        val roomId = AvRoomDataManager.get().currentRoomInfo?.roomId ?: 0L
        val params = ParamsProvider.getDefaultParam().apply {
            put("uid", CoreManager.getCore(IAuthCore::class.java).currentUid.toString())
            put("ticket", CoreManager.getCore(IAuthCore::class.java).ticket)
            put("roomId", roomId.toString())
            put("pageNum", pagerNum.toString())
            put("country", CoreManager.getCore(IUserCore::class.java)?.syncLoginUserInfo()?.country ?: "")
            // The page size of 20 must match the `< 20` check in handleRecommendResult that
            // decides whether the first page is also the last.
            put("pageSize", "20")
        }
        // Adding to _compositeDisposable needs onAttachedToWindow to have run first, since that
        // lateinit field is only set there.
        RxNet.get().serverApi
            .fetchRoomRecommends(params = params)
            .unwrap()
            .observeOnMainThread(
                { info ->
                    handleRecommendResult(pagerNum, info?.roomRecommendVos)
                },
                {
                    // A failed request is passed on as a null list, so it takes the same branches
                    // as an empty result.
                    handleRecommendResult(pagerNum, null)
                },
            ).also { _compositeDisposable.add(it) }
    }

    /**
     * For example, a first page of 12 rooms sets the list and ends loading. A first page of 20
     * completes, so scrolling asks for page 2. An empty page 3 while online ends the list. An
     * empty page 3 while offline steps pageNum back so the retry asks for page 3 again.
     */
    private fun handleRecommendResult(pagerNum: Int, list: List<LiveRoomInfo>?) {
        val isFirstPage = pagerNum == 1
        val loadMoreModule = _exitRoomFrameAdapter.loadMoreModule
        if (list.isNullOrEmpty()) {
            if (isFirstPage) {
                // An empty first page clears the rows left from an earlier attach.
                _exitRoomFrameAdapter.setList(null)
            } else if (NetworkUtils.isConnected()) {
                loadMoreModule.loadMoreEnd(true)
            } else {
                // Undoes the increment made in onLoadMore so that a retry requests the same page.
                pageNum--
                loadMoreModule.loadMoreFail()
            }
        } else if (isFirstPage) {
            _exitRoomFrameAdapter.setList(list)
            if (list.size < 20) {
                loadMoreModule.loadMoreEnd(true)
            } else {
                loadMoreModule.loadMoreComplete()
            }
        } else {
            _exitRoomFrameAdapter.addData(list)
            loadMoreModule.loadMoreComplete()
        }
    }

    override fun dismiss() {
        // Any exception from super.dismiss is printed instead of reaching the caller.
        try {
            super.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun show() {
        // Any exception from super.show is printed, and the dialog simply does not appear.
        try {
            super.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val userInfo = CoreManager.getCore(IUserCore::class.java).syncLoginUserInfo()
        // A new container is made on each attach because the previous one was disposed on detach,
        // and a disposed CompositeDisposable disposes anything added to it later.
        _compositeDisposable = CompositeDisposable()
        val isRoomOwner = AvRoomDataManager.get().isRoomOwner
        with(_binding) {
            reportImageView.visible(!isRoomOwner)
            resetRoomNameImageView.visible(
                (userInfo?.isGlobalAdmin ?: false) || (userInfo?.isSuperAdmin ?: false),
            )
            resetRoomCoverImageView.visible(
                (userInfo?.isGlobalAdmin ?: false) || (userInfo?.isSuperAdmin ?: false),
            )
        }
        // Starts again from page 1 on each attach.
        pageNum = 1
        fetchRoomRecommends(pageNum)
        // Counts the visible icons. For example, a non-owner admin sees report, rename and cover,
        // which with visible exit and minimize makes 5. Any count above 3 makes the flow wrap at
        // three per row.
        var num = 0
        with(_binding) {
            if (reportImageView.isVisible) {
                num++
            }
            if (resetRoomNameImageView.isVisible) {
                num++
            }
            if (resetRoomCoverImageView.isVisible) {
                num++
            }
            if (exitImageView.isVisible) {
                num++
            }
            if (minimizeImageView.isVisible) {
                num++
            }
            if (num > 3) {
                topListFlow.setMaxElementsWrap(3)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        _binding = ExitFrameDialogBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        window?.apply {
            // The cutout mode field only exists from API 28 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            // Anchors the panel to the end edge in left-to-right layouts and to the start edge in
            // right-to-left ones, with the matching animation style set below.
            setGravity(if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) Gravity.START else Gravity.END)
            attributes.dimAmount = 0f
            setWindowAnimations(if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) R.style.WindowFrameExitAnimationStyleRlt else R.style.WindowFrameExitAnimationStyle)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The panel is 270dp wide and spans the full height.
            setLayout(Dimens.dp2px(270f), ViewGroup.LayoutParams.MATCH_PARENT)
        }

        with(_binding) {
            with(followRecyclerView) {
                adapter = _exitRoomFrameAdapter
                layoutManager = LinearLayoutManager(context)
                (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
                setHasFixedSize(true)
            }

            reportImageView.setOnClickListener(SingleTargetClickListener(this@ExitRoomFrameDialog, 3))
            minimizeImageView.setOnClickListener(ExitDialogClickListener(this@ExitRoomFrameDialog, 0))
            exitImageView.setOnClickListener(ExitDialogClickListener(this@ExitRoomFrameDialog, 1))
            resetRoomNameImageView.setOnClickListener(ExitDialogClickListener(this@ExitRoomFrameDialog, 2))
            resetRoomCoverImageView.setOnClickListener(ExitDialogClickListener(this@ExitRoomFrameDialog, 3))
            // A tap on the root layout closes the dialog only while _delegate still refers to a
            // host.
            layout.setOnClickListener {
                _delegate?.let {
                    dismiss()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any request still in flight so that its callback cannot touch the adapter after
        // detach.
        _compositeDisposable.dispose()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull skips positions that are no longer in the list.
        _exitRoomFrameAdapter.getItemOrNull(position)?.let {
            ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java).launch(
                it.uid,
                it.type,
            )
            dismiss()
        }
    }

    override fun onLoadMore() {
        // The pre-increment stores the next page in pageNum before the request is made, which is
        // why the offline failure branch steps it back.
        fetchRoomRecommends(++pageNum)
    }
}
