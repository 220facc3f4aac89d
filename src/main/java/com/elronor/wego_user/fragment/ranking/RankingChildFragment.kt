/*
 * Shows one ranking list, chosen by rankingType and timeType, and asks the presenter for it on
 * first show, on pull-to-refresh and on layout-state reload. Both lateinit fields must be set from
 * the fragment's arguments before onVisibleFirst reads them. Results come back through
 * onGetRankingListResult, which stops the refresh spinner, restarts the countdown timer, fills the
 * adapter and the user's own detail view. A tap on a list row or on the adapter's delegate item
 * routes to "/user/activity/info" with that item's uid.
 */
package com.elronor.wego_user.fragment.ranking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.qualerix.library_utils.log.LogUtil
import com.calvenor.android.R
import com.elronor.wego_component.adapter.AdapterEmptyView
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.ranking.RankingInfo
import com.elronor.wego_core.ranking.RankingItemInfo
import com.elronor.wego_frame.fragment.frame.NavigationClickListener
import com.elronor.wego_user.adapter.ranking.RankingChildAdapter
import app.databinding2.RankingChildBinding
import app.ui.countdown.ViewCountDownTimer
import mvp.BindPresenter
import app.layoutstate.LayoutStateViewDelegateProvider
import com.elronor.wego_user.adapter.ranking.RankingChildAdapterDelegate

@BindPresenter(UserPresenter::class)
@Route(path = "/user/fragment/ranking/child")
class RankingChildFragment :
    Hilt_RankingChildFragment<IUserMvpView, UserPresenter>(),
    IUserMvpView,
    OnItemClickListener,
    LayoutStateViewDelegateProvider, RankingChildAdapterDelegate {

    companion object {
        /**
         * Countdown fallback when the result or its countdown is null, so the timer starts from
         * 0L.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Filled from the "bundle_key_type" argument; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rankingType: String

    lateinit var timeType: String

    /**
     * Assigned in onBindView, so every use must come after the view is created.
     */
    lateinit var _binding: RankingChildBinding

    /**
     * Built on first access with no locking; the adapter gets this fragment as both its row click
     * listener and its delegate.
     */
    val adapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        RankingChildAdapter().apply {
            setOnItemClickListener(this@RankingChildFragment)
            delegate = this@RankingChildFragment
        }
    }

    /**
     * Replaced on every result, and the old one is cancelled first so only one runs.
     */
    var countDownTimer: ViewCountDownTimer? = null


    val rankingAdapter by adapterLazy


    override fun initiate() {
    }

    override fun onBindView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = RankingChildBinding.bind(
            inflater.inflate(
                R.layout.fragment_ranking_child,
                container,
                false
            )
        )

        return _binding.root
    }

    override fun onInvisible() {
        super.onInvisible()
        rankingAdapter.onVisibleStateChanged(false)
    }

    /**
     * The first showing goes to onVisibleFirst instead, so the adapter is only told it is visible
     * again on later returns.
     */
    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
        rankingAdapter.onVisibleStateChanged(true)
    }

    override fun onVisibleFirst() {
        super.onVisibleFirst()

        // Set before the adapter is attached so rows bound from the first result already know the
        // ranking type.
        rankingAdapter.rankType = rankingType

        _binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // 设置不开启变更动画
            (itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            adapter = rankingAdapter
            setHasFixedSize(true)
        }

        // Refresh repeats the same request; onGetRankingListResult clears the spinner.
        _binding.refreshLayout.setOnRefreshListener {
            mvpPresenter.requestRankingList(rankingType, timeType)
        }

        _binding.rankDetailsView.setOnClickListener(
            NavigationClickListener(19, _binding.rankDetailsView)
        )

        // Shown by the adapter when setList leaves it with no rows.
        rankingAdapter.setEmptyView(AdapterEmptyView(requireContext()))
        mvpPresenter.requestRankingList(rankingType, timeType)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        LogUtil.d("RankingChildFragment.kt-->", "onItemClick -> 83 -> position:$position")

        // Only items of type 0 open the user's info page
        val itemInfo = rankingAdapter.getItemOrNull(position)?.takeIf { it.itemType == 0 }
        // Null when the position has no item or the row type is not 0, and then the tap does
        // nothing.
        if (itemInfo != null) {
            ARouter.getInstance()
                .build("/user/activity/info")
                .withString("userId", itemInfo.uid.toString())
                .navigation()
        }
    }

    /**
     * A tap on one of the top three opens that user's profile.
     */
    override fun onRankingItemClick(item: RankingItemInfo, index: Int) {
        // The index is not used; only the item's uid matters.
        openUserInfo(item)
    }

    fun openUserInfo(rankingItemInfo: RankingItemInfo) {
        LogUtil.d("RankingChildFragment.kt-->", "headClick -> 84 -> ")
        ARouter.getInstance()
            .build("/user/activity/info")
            .withString("userId", rankingItemInfo.uid.toString())
            .navigation()
    }


    override fun onGetRankingListResult(
        info: RankingInfo?,
        rankingType: String,
        timeType: String,
    ) {
        // Cleared even when info is null, so a failed load still ends the spinner.
        _binding.refreshLayout.isRefreshing = false

        // For example, a null info or countdown gives 0L, while a countdown of 90 starts the timer
        // at 90.
        val initCountDownTime = info?.countdown ?: DEFAULT_VALUE.toLong()
        countDownTimer?.cancel()
        countDownTimer = ViewCountDownTimer(initCountDownTime, this)
        countDownTimer?.start()

        // A null rankVoList leaves the adapter with no rows, which brings up the empty view.
        rankingAdapter.setList(info?.rankVoList)
        _binding.rankDetailsView.setupUserRankDetailsView(info?.me)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer that onGetRankingListResult started, since it was given this fragment.
        countDownTimer?.cancel()
    }

    /**
     * Retry sends the same request as the first load, with the current rankingType and timeType.
     */
    override fun layoutStateViewDelegateReload() {
        mvpPresenter.requestRankingList(rankingType, timeType)
    }

}
