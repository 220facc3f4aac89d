/*
 * Shows a pager of banner activities fetched from the server as soon as the view is constructed.
 * init inflates the layout, sets the pager's indicator sizes and click callback, and creates it
 * empty. It then requests banners of type "2" for the current uid and ticket, and refreshes the
 * pager with the result on the main thread. Errors are shown as a short toast. The request's
 * subscription goes into a CompositeDisposable that is disposed on detach.
 */
package com.elronor.wego_frame.widget.games

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.GamesBannerPagerBinding
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.frame.bean.BannerActivityQuery
import com.elronor.wego_core.http.manager.RxNet
import com.elronor.wego_core.kit.addTo
import com.elronor.wego_core.kit.observeOnMainThread
import com.elronor.wego_core.kit.unwrap
import com.elronor.wego_frame.activity.MultiTargetCallback
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.elronor.wego_framework.params.ParamsProvider
import com.calvenor.android.R
import io.reactivex.disposables.CompositeDisposable
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils

class GamesBannerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(
    context,
    attrs,
    0
) {
    private val delegateHolder = WeakReferenceDelegate<GamesCallback>()
    var delegate by delegateHolder;

    private val disposables = CompositeDisposable()

    /**
     * Holds the latest fetched list. It is written only by the success callback below.
     */
    private var banners: List<BannerActivityQuery>? = null

    val binding: GamesBannerPagerBinding;

    init {

        LayoutInflater.from(context).inflate(R.layout.layout_widget_games_banner, this)
        binding = GamesBannerPagerBinding.bind(this)

        val bannerViewPager = binding.gamesBannerViewPager

        bannerViewPager.apply {
            setAdapter(BannerItemDelegate(0))
            setIndicatorSliderWidth(SizeUtils.dp2px(7.0f))
            setIndicatorHeight(SizeUtils.dp2px(5.0f))
            setIndicatorSliderGap(SizeUtils.dp2px(4.0f))
            setIndicatorMargin(0, 0, 0, 0)
            // Page clicks are routed to this view through MultiTargetCallback.
            setOnPageClickListener(MultiTargetCallback(this@GamesBannerView, 1))

            delegate?.let {
                setLifecycleRegistry((it as AudioRoomDetailsFragment).lifecycle)
            }
            // Created with an empty list so the pager is usable before the asynchronous result
            // arrives.
            create(arrayListOf<BannerActivityQuery>())
        }

        val serverApi = RxNet.get().serverApi;

        val param = ParamsProvider.getDefaultParam();
        // uid and ticket are read once, at construction time.
        param["uid"] = CoreManager.getCore(IAuthCore::class.java).currentUid.toString()
        param["ticket"] = CoreManager.getCore(IAuthCore::class.java).ticket
        param["type"] = "2"

        // The result is a list of BannerActivityQuery that replaces the pager's pages wholesale.
        serverApi.fetchBannerActivityQuery(params = param).unwrap()
            .observeOnMainThread({
                banners = it
                bannerViewPager.refreshData(it)
            }, {
                ToastUtils.showShort(it.message)
            }).addTo(disposables)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The fetch runs only in init, so attaching again does not reload the banners. Anything
        // added to a disposed CompositeDisposable is disposed at once.
        disposables.dispose()
    }
}
