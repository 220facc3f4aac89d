/*
 * Hall-of-fame screen, routed by its path, that inflates its layout binding and wires the left
 * arrow image. It then shows a wait dialog and asks the presenter for the last four weeks' top
 * ranks. The result comes back through the ILorraDorGameView callback and fills the recycler view
 * with a TopThreeRankAdapter.
 */
package com.caltevex.activity.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.lorrador.ILorraDorGameView
import com.elronor.wego_component.lorrador.LorraDorGamePresenter
import com.elronor.wego_core.lorrador.bean.LorradorRankWeekListBean
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_main.widget.live.ViewClickHandler
import com.caltevex.adapter.TopThreeRankAdapter

import lorrador.binding.LorradorHallOfFameBinding

import mvp.BindPresenter

@BindPresenter(LorraDorGamePresenter::class)
@Route(path = "/lorrador/game/activity/hall/of/fame")
class LorradorHallOfFameActivity : Hilt_LorradorHallOfFameActivity<ILorraDorGameView, LorraDorGamePresenter>(), ILorraDorGameView {
    companion object{
        const val  DEFAULT_INDEX = 0
    }
    /**
     * Any access before onBindView assigns it throws, so initiate depends on onBindView having
     * already run.
     */
    lateinit var binding: LorradorHallOfFameBinding

    /**
     * The wait dialog is shown first because the rank list arrives later in
     * onGetLorradorGameRankLastFourWeekTopResult.
     */
    override fun initiate(savedInstanceState: Bundle?) {
        binding.arrowLeftImageView.setOnClickListener(ViewClickHandler(this@LorradorHallOfFameActivity, 19))
        showWaitDialog()
        mvpPresenter.lorradorGameRankLastFourWeekTop()
    }

    override fun onBindView(inflater: LayoutInflater): View {
        binding = LorradorHallOfFameBinding.inflate(inflater)
        return binding.rootView
    }

    /**
     * A null list takes the same placeholder path as an empty one, so the adapter always receives
     * at least one item.
     */
    override fun onGetLorradorGameRankLastFourWeekTopResult(list: List<LorradorRankWeekListBean>?) {
        // An empty result still shows one placeholder entry
        val adapter = TopThreeRankAdapter(
            list?.takeIf { it.isNotEmpty() } ?: listOf(LorradorRankWeekListBean())
        )
        binding.rankWeekListRecyclerView.adapter = adapter

    }

}
